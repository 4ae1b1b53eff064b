/*
 * Provides a shared dispatcher for thirty fixed composable pieces used on the artist, library and
 * playlist screens: icons, titles, subtitles, and empty or header list items. It captures only
 * classId, so each instance always draws the same piece. invoke takes a scope, a Composer and an
 * Integer, casts the scope to the type the chosen piece needs, and forwards the Composer and
 * Integer unchanged.
 */
package belbedex.echo.music.ui.screens.artist;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.ui.screens.library.ComposableSingletons$LibraryAlbumsScreenKt;
import belbedex.echo.music.ui.screens.library.ComposableSingletons$LibraryArtistsScreenKt;
import belbedex.echo.music.ui.screens.library.ComposableSingletons$LibraryPlaylistsScreenKt;
import belbedex.echo.music.ui.screens.playlist.ComposableSingletons$AutoPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.ComposableSingletons$CachePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.ComposableSingletons$LocalPlaylistScreenKt;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonsArtistLambda implements Function3 {
    /**
     * Indexes the switch below; any value not listed, whether above 28 or negative, falls through
     * to localPlaylistMoreIcon.
     */
    public final int classId;

    public ComposableSingletonsArtistLambda(int i) {
        this.classId = i;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        // Only the Composer and Integer are converted before the switch. The scope is cast inside
        // each case because the expected type varies among ColumnScope, RowScope, LazyItemScope
        // and LazyGridItemScope.
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (i) {
            // Cases 0 to 4 cover the artist items screen. Passing, for example, a RowScope to case
            // 0 fails with ClassCastException, because that case expects a ColumnScope.
            case 0:
                return ComposableSingletons$ArtistItemsScreenKt.itemsTitle((ColumnScope) obj, composer, intValue);
            case 1:
                return ComposableSingletons$ArtistItemsScreenKt.itemsCloseIcon((ColumnScope) obj, composer, intValue);
            case 2:
                return ComposableSingletons$ArtistItemsScreenKt.itemsEmptyItem((LazyItemScope) obj, composer, intValue);
            case 3:
                return ComposableSingletons$ArtistItemsScreenKt.itemsColumnContent((ColumnScope) obj, composer, intValue);
            case 4:
                return ComposableSingletons$ArtistItemsScreenKt.itemsEmptyGridItem((LazyGridItemScope) obj, composer, intValue);
            // Cases 5 to 7 are the artist screen's shuffle, play and more icons, all drawn in a
            // RowScope.
            case 5:
                return ComposableSingletons$ArtistScreenKt.artistShuffleIcon((RowScope) obj, composer, intValue);
            case 6:
                return ComposableSingletons$ArtistScreenKt.artistPlayIcon((RowScope) obj, composer, intValue);
            case 7:
                return ComposableSingletons$ArtistScreenKt.artistMoreIcon((RowScope) obj, composer, intValue);
            // Cases 8 to 13 alternate list and grid empty items for the library albums, artists
            // and playlists screens: even cases take a LazyItemScope and odd cases a
            // LazyGridItemScope.
            case 8:
                return ComposableSingletons$LibraryAlbumsScreenKt.albumsEmptyItem((LazyItemScope) obj, composer, intValue);
            case 9:
                return ComposableSingletons$LibraryAlbumsScreenKt.albumsEmptyGridItem((LazyGridItemScope) obj, composer, intValue);
            case 10:
                return ComposableSingletons$LibraryArtistsScreenKt.artistsEmptyItem((LazyItemScope) obj, composer, intValue);
            case 11:
                return ComposableSingletons$LibraryArtistsScreenKt.artistsEmptyGridItem((LazyGridItemScope) obj, composer, intValue);
            case 12:
                return ComposableSingletons$LibraryPlaylistsScreenKt.playlistsEmptyItem((LazyItemScope) obj, composer, intValue);
            case 13:
                return ComposableSingletons$LibraryPlaylistsScreenKt.playlistsEmptyGridItem((LazyGridItemScope) obj, composer, intValue);
            // Cases 14 to 17 are the auto playlist's title, subtitle, play icon and shuffle icon,
            // each in a RowScope.
            case 14:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistTitle((RowScope) obj, composer, intValue);
            case 15:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistSubtitle((RowScope) obj, composer, intValue);
            case 16:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistPlayIcon((RowScope) obj, composer, intValue);
            case 17:
                return ComposableSingletons$AutoPlaylistScreenKt.autoPlaylistShuffleIcon((RowScope) obj, composer, intValue);
            // Cases 18 to 21 belong to the cache playlist: two list items, then two row pieces.
            case 18:
                return ComposableSingletons$CachePlaylistScreenKt.cacheEmptyItem((LazyItemScope) obj, composer, intValue);
            case 19:
                return ComposableSingletons$CachePlaylistScreenKt.cacheHeaderItem((LazyItemScope) obj, composer, intValue);
            case 20:
                return ComposableSingletons$CachePlaylistScreenKt.cacheSubtitle((RowScope) obj, composer, intValue);
            case 21:
                return ComposableSingletons$CachePlaylistScreenKt.cacheDeleteIcon((RowScope) obj, composer, intValue);
            // Case 22 onward, including the default, belongs to the local playlist; case 28 is its
            // only piece that needs a LazyItemScope.
            case 22:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistTitle((RowScope) obj, composer, intValue);
            case 23:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistSubtitle((RowScope) obj, composer, intValue);
            case 24:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistPlayIcon((RowScope) obj, composer, intValue);
            case 25:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistShuffleIcon((RowScope) obj, composer, intValue);
            case 26:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistDeleteIcon((RowScope) obj, composer, intValue);
            case 27:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistEditIcon((RowScope) obj, composer, intValue);
            case 28:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistEmptyItem((LazyItemScope) obj, composer, intValue);
            // Catches every classId not matched above, for example 29 or -1, and casts the scope
            // to RowScope.
            default:
                return ComposableSingletons$LocalPlaylistScreenKt.localPlaylistMoreIcon((RowScope) obj, composer, intValue);
        }
    }
}
