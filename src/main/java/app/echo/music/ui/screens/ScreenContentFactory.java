/*
 * Holds only a selector and exposes a two-argument function that dispatches to one of thirty
 * screen helpers, none of which gets captured state. Most cases treat the pair as a Composer and
 * an Integer and return composable icons or titles for the stats, YouTube browse, artist and
 * library screens. Cases 3 to 6, 8 and 9 instead take an Integer position and an item and return a
 * key, and case 7 takes a SaverScope and a list. Because the argument types differ per case, the
 * caller must pass the shape that matches the selector.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;

import belbedex.echo.music.db.entities.Album;
import belbedex.echo.music.db.entities.Artist;
import belbedex.echo.music.db.entities.Song;
import belbedex.echo.music.db.entities.SongWithStats;
import belbedex.echo.music.ui.screens.artist.ArtistAlbumsScreenKt;
import belbedex.echo.music.ui.screens.artist.ArtistScreenKt;
import belbedex.echo.music.ui.screens.artist.ArtistSongsScreenKt;
import belbedex.echo.music.ui.screens.artist.ComposableSingletons$ArtistAlbumsScreenKt;
import belbedex.echo.music.ui.screens.artist.ComposableSingletons$ArtistItemsScreenKt;
import belbedex.echo.music.ui.screens.artist.ComposableSingletons$ArtistScreenKt;
import belbedex.echo.music.ui.screens.artist.ComposableSingletons$ArtistSongsScreenKt;
import belbedex.echo.music.ui.screens.library.ComposableSingletons$LibraryAlbumsScreenKt;
import belbedex.echo.music.ui.screens.library.ComposableSingletons$LibraryArtistsScreenKt;
import belbedex.echo.music.ui.screens.library.ComposableSingletons$LibraryMixScreenKt;
import app.echo.music.ui.screens.library.ComposableSingletons$LibrarySongsScreenKt;

import java.time.LocalDateTime;
import java.util.List;

// Two-argument callbacks of the screens, picked by selector.
public final class ScreenContentFactory implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Values 0 to 29 are meaningful. 29, and any value not matched including negatives, go to the
     * library songs close icon.
     */
    public final int selector;

    public ScreenContentFactory(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case does its own casts, so a mismatch surfaces as ClassCastException only for the
        // selected case. An Integer argument that is null throws NullPointerException when
        // unboxed.
        switch (this.selector) {
            case 0:
                return ComposableSingletons$StatsScreenKt.statsBackIcon((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposableSingletons$YouTubeBrowseScreenKt.moreVertIcon((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ComposableSingletons$YouTubeBrowseScreenKt.backIconLambda((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                // Key cases receive the item position first and the item second. For example,
                // selector 3 with (4, song) calls the stats songItemKey with 4 and that song. The
                // position is unboxed before the item is cast.
                return StatsScreenKt.songItemKey(((Integer) obj).intValue(), (SongWithStats) obj2);
            case 4:
                return StatsScreenKt.artistItemKey(((Integer) obj).intValue(), (Artist) obj2);
            case 5:
                return StatsScreenKt.albumItemKey(((Integer) obj).intValue(), (Album) obj2);
            case 6:
                return StatsScreenKt.dateItemKey(((Integer) obj).intValue(), (LocalDateTime) obj2);
            case 7:
                // The only case whose first argument is a SaverScope rather than a Composer or a
                // position. The second argument must be a List, and its element type is not
                // checked here.
                return ArtistAlbumsScreenKt.saveAlbumList((SaverScope) obj, (List) obj2);
            case 8:
                // Cases 8 and 9 call separate songItemKey functions of the artist and artist songs
                // screens. Both use the same (position, item) shape as case 3 but take a Song
                // rather than a SongWithStats.
                return ArtistScreenKt.songItemKey(((Integer) obj).intValue(), (Song) obj2);
            case 9:
                return ArtistSongsScreenKt.songItemKey(((Integer) obj).intValue(), (Song) obj2);
            case 10:
                // From case 10 on, every case is composable again and takes (Composer, Integer).
                return ComposableSingletons$ArtistAlbumsScreenKt.artistAlbumsBackIcon((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ComposableSingletons$ArtistItemsScreenKt.artistItemsBackIcon((Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ComposableSingletons$ArtistItemsScreenKt.artistItemsTitle((Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ComposableSingletons$ArtistScreenKt.artistBackIcon((Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return ComposableSingletons$ArtistScreenKt.artistShuffleIcon((Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ComposableSingletons$ArtistScreenKt.artistRadioIcon((Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ComposableSingletons$ArtistScreenKt.artistMoreIcon((Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ComposableSingletons$ArtistScreenKt.artistTitle((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ComposableSingletons$ArtistScreenKt.artistCloseIcon((Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ComposableSingletons$ArtistSongsScreenKt.artistSongsBackIcon((Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return ComposableSingletons$ArtistSongsScreenKt.artistSongsTitle((Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return ComposableSingletons$LibraryAlbumsScreenKt.albumsTitle((Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$LibraryAlbumsScreenKt.albumsCloseIcon((Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$LibraryArtistsScreenKt.artistsTitle((Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return ComposableSingletons$LibraryArtistsScreenKt.artistsCloseIcon((Composer) obj, ((Integer) obj2).intValue());
            case 25:
                // Cases 25 to 27 run in reverse: 25 is mixMoreIconThree and 27 is mixMoreIconOne,
                // so renumbering must keep that mapping.
                return ComposableSingletons$LibraryMixScreenKt.mixMoreIconThree((Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return ComposableSingletons$LibraryMixScreenKt.mixMoreIconTwo((Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return ComposableSingletons$LibraryMixScreenKt.mixMoreIconOne((Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return ComposableSingletons$LibrarySongsScreenKt.songsTitle((Composer) obj, ((Integer) obj2).intValue());
            default:
                return ComposableSingletons$LibrarySongsScreenKt.songsCloseIcon((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
