/*
 * Packs thirty single-argument callbacks into one Function1 so that a single class serves several
 * library, search and about screens: grid span calculators, item keys, content types and one
 * graphics-layer block. Each instance fixes its body through variant at construction. invoke casts
 * the argument to the type that body expects and returns the result unchanged. No state beyond
 * variant is held, so one instance can be reused wherever the same body is needed.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

import innertube.serializers.ItemSource;

import belbedex.echo.music.db.entities.Artist;
import belbedex.echo.music.db.entities.LocalItem;
import belbedex.echo.music.db.entities.Playlist;
import belbedex.echo.music.db.entities.SearchHistory;
import belbedex.echo.music.ui.screens.search.LocalSearchScreenKt;
import belbedex.echo.music.ui.screens.search.OnlineSearchResultKt;
import belbedex.echo.music.ui.screens.search.OnlineSearchScreenKt;
import belbedex.echo.music.ui.screens.settings.AboutScreenKt;

/** Shared single-argument lambda for spans, keys and layers; {@code variant} selects which body runs. */
public final class LibraryItemSpanLambda implements Function1<Object, Object> {
    /**
     * Values 0 to 28 pick a listed case; every other value, negative or larger, falls to the
     * default graphics-layer body.
     */
    public final int variant;

    public LibraryItemSpanLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument type differs by case. Span cases take a LazyGridItemScope, and key and
        // content-type cases take an Artist, LocalItem or Playlist entity. Search keys take an
        // ItemSource, SearchHistory or String, and the default takes a GraphicsLayerScope. A
        // mismatch throws ClassCastException.
        switch (this.variant) {
            case 0:
                return LibraryAlbumsScreenKt.albumsHeaderSpan((LazyGridItemSpanScope) p1);
            case 1:
                return LibraryAlbumsScreenKt.albumsFilterSpan((LazyGridItemSpanScope) p1);
            case 2:
                return LibraryArtistsScreenKt.artistsHeaderSpan((LazyGridItemSpanScope) p1);
            case 3:
                return LibraryArtistsScreenKt.artistsFilterSpan((LazyGridItemSpanScope) p1);
            case 4:
                return LibraryArtistsScreenKt.artistsEmptySpan((LazyGridItemSpanScope) p1);
            // Cases 5 through 8 all cast to Artist. Swapping their variant numbers would still
            // pass the cast but return list keys where grid keys or content types are expected,
            // with no error raised.
            case 5:
                return LibraryArtistsScreenKt.artistListKey((Artist) p1);
            case 6:
                return LibraryArtistsScreenKt.artistListContentType((Artist) p1);
            case 7:
                return LibraryArtistsScreenKt.artistGridKey((Artist) p1);
            case 8:
                return LibraryArtistsScreenKt.artistGridContentType((Artist) p1);
            case 9:
                return LibraryMixScreenKt.mixListKey((LocalItem) p1);
            case 10:
                return LibraryMixScreenKt.mixListContentType((LocalItem) p1);
            case 11:
                return LibraryMixScreenKt.mixGridKey((LocalItem) p1);
            case 12:
                return LibraryMixScreenKt.mixHeaderSpan((LazyGridItemSpanScope) p1);
            case 13:
                return LibraryMixScreenKt.mixFilterSpan((LazyGridItemSpanScope) p1);
            case 14:
                return LibraryMixScreenKt.mixEmptySpan((LazyGridItemSpanScope) p1);
            case 15:
                return LibraryMixScreenKt.mixGridContentType((LocalItem) p1);
            case 16:
                return LibraryPlaylistsScreenKt.playlistGridKey((Playlist) p1);
            case 17:
                return LibraryPlaylistsScreenKt.playlistsHeaderSpan((LazyGridItemSpanScope) p1);
            case 18:
                return LibraryPlaylistsScreenKt.playlistListKey((Playlist) p1);
            case 19:
                return LibraryPlaylistsScreenKt.playlistListContentType((Playlist) p1);
            case 20:
                return LibraryPlaylistsScreenKt.playlistsFilterSpan((LazyGridItemSpanScope) p1);
            case 21:
                return LibraryPlaylistsScreenKt.playlistsEmptySpan((LazyGridItemSpanScope) p1);
            case 22:
                return LibraryPlaylistsScreenKt.playlistGridContentType((Playlist) p1);
            case 23:
                return LocalSearchScreenKt.localSearchItemKey((LocalItem) p1);
            case 24:
                return LocalSearchScreenKt.localSearchItemContentType((LocalItem) p1);
            // Cases 25 and 28 both take an ItemSource but call key functions from different search
            // screens.
            case 25:
                return OnlineSearchResultKt.onlineResultItemKey((ItemSource) p1);
            case 26:
                return OnlineSearchScreenKt.searchHistoryKey((SearchHistory) p1);
            case 27:
                return OnlineSearchScreenKt.suggestionKey((String) p1);
            case 28:
                return OnlineSearchScreenKt.onlineSuggestionItemKey((ItemSource) p1);
            // Only this body receives a GraphicsLayerScope rather than a list item or a span
            // scope.
            default:
                return AboutScreenKt.aboutLogoGraphicsLayer((GraphicsLayerScope) p1);
        }
    }
}
