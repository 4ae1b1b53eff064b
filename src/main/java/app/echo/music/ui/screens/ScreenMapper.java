/*
 * Holds only a selector and exposes a one-argument function dispatching to one of thirty helpers
 * of the explore, home, navigation, new release, stats, artist and library album screens. The
 * helpers cover item keys and content types for lazy lists and grids, grid spans, slide offsets,
 * transitions, date mappings and rebuilding an album list. The argument type varies by case and is
 * cast only inside the selected branch, so a mismatch shows up at invoke time.
 */
package app.echo.music.ui.screens;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import belbedex.echo.music.db.entities.Album;
import belbedex.echo.music.db.entities.Song;
import belbedex.echo.music.ui.screens.artist.ArtistAlbumsScreenKt;
import belbedex.echo.music.ui.screens.artist.ArtistItemsScreenKt;
import belbedex.echo.music.ui.screens.artist.ArtistScreenKt;
import app.echo.music.ui.screens.library.LibraryAlbumsScreenKt;

import java.time.LocalDateTime;
import java.util.List;
import innertube.serializers.AlbumItem;
import innertube.serializers.HomeGridItem;
import innertube.serializers.ItemSource;
import innertube.serializers.SongItem;

// One-argument mappers used by the screens (keys, spans, transitions), picked by selector.
public final class ScreenMapper implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Values 0 to 28 are matched explicitly, and 29 and every other value reach
     * albumGridContentType.
     */
    public final int selector;

    public ScreenMapper(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return ExploreScreenKt.albumItemKey((AlbumItem) obj);
            case 1:
                return ExploreScreenKt.songItemKey((SongItem) obj);
            case 2:
                return ExploreScreenKt.songContentType((SongItem) obj);
            case 3:
                return HomeScreenKt.songKey((Song) obj);
            case 4:
                return HomeScreenKt.songContentType((Song) obj);
            case 5:
                return HomeScreenKt.homeItemKey((HomeGridItem) obj);
            case 6:
                // Cases 6 and 7 take a boxed Integer and unbox it, so a null argument throws
                // NullPointerException. The int passed on is exactly what the caller supplied.
                return NavigationBuilderKt.slideInOffset(((Integer) obj).intValue());
            case 7:
                return NavigationBuilderKt.slideOutOffset(((Integer) obj).intValue());
            case 8:
                // Cases 8 to 11 each take an AnimatedContentTransitionScope but call four separate
                // functions (enter, exit, pop enter, pop exit), so each selector must be used in
                // the matching slot.
                return NavigationBuilderKt.enterTransition((AnimatedContentTransitionScope) obj);
            case 9:
                return NavigationBuilderKt.exitTransition((AnimatedContentTransitionScope) obj);
            case 10:
                return NavigationBuilderKt.popEnterTransition((AnimatedContentTransitionScope) obj);
            case 11:
                return NavigationBuilderKt.popExitTransition((AnimatedContentTransitionScope) obj);
            case 12:
                return NewReleaseScreenKt.albumItemKey((AlbumItem) obj);
            case 13:
                // Cases 13 to 16 each pass one LocalDateTime to a different stats mapping
                // function, by day, week, month and year in that order.
                return StatsScreenKt.mapToDay((LocalDateTime) obj);
            case 14:
                return StatsScreenKt.mapToWeek((LocalDateTime) obj);
            case 15:
                return StatsScreenKt.mapToMonth((LocalDateTime) obj);
            case 16:
                return StatsScreenKt.mapToYear((LocalDateTime) obj);
            case 17:
                return ArtistAlbumsScreenKt.fullLineSpan((LazyGridItemSpanScope) obj);
            case 18:
                return ArtistAlbumsScreenKt.albumKey((Album) obj);
            case 19:
                return ArtistAlbumsScreenKt.albumContentType((Album) obj);
            case 20:
                // Takes a List whose element type is unchecked and returns whatever
                // restoreAlbumList builds from it.
                return ArtistAlbumsScreenKt.restoreAlbumList((List) obj);
            case 21:
                return ArtistItemsScreenKt.itemKey((ItemSource) obj);
            case 22:
                return ArtistItemsScreenKt.itemContentType((ItemSource) obj);
            case 23:
                return ArtistScreenKt.sectionKey((ItemSource) obj);
            case 24:
                return ArtistScreenKt.sectionContentType((ItemSource) obj);
            case 25:
                // The library albums screen has separate key and content type functions for list
                // and grid layouts: 26 and 27 serve the list, 28 and 29 the grid.
                return LibraryAlbumsScreenKt.fullLineSpan((LazyGridItemSpanScope) obj);
            case 26:
                return LibraryAlbumsScreenKt.albumListKey((Album) obj);
            case 27:
                return LibraryAlbumsScreenKt.albumListContentType((Album) obj);
            case 28:
                return LibraryAlbumsScreenKt.albumGridKey((Album) obj);
            default:
                return LibraryAlbumsScreenKt.albumGridContentType((Album) obj);
        }
    }
}
