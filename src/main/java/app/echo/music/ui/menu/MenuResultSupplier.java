/*
 * Supplies a value on demand from one of thirty screen and dialog initialisers, selected by kind.
 * Cases that produce an object return it directly. The LibraryPlaylistsScreenKt helpers named for
 * titles and icons return ints, which are collected in result and returned boxed as an Integer.
 */
package app.echo.music.ui.menu;

import functions.NoArgFunction;

import belbedex.echo.music.ui.player.PlayerKt;
import belbedex.echo.music.ui.player.QueueKt;
import belbedex.echo.music.ui.player.ThumbnailKt;
import app.echo.music.ui.screens.HistoryScreenKt;
import belbedex.echo.music.ui.screens.artist.ArtistAlbumsScreenKt;
import belbedex.echo.music.ui.screens.artist.ArtistScreenKt;
import app.echo.music.ui.screens.library.LibraryPlaylistsScreenKt;

public final class MenuResultSupplier implements NoArgFunction {
    // Selects which screen lambda invoke() forwards to.
    public final int kind;

    /**
     * The kind is not range-checked, so any value outside 0 to 28 ends up in the default branch.
     */
    public MenuResultSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // Only the int-returning branches assign this; every object branch returns before reaching
        // the shared return below.
        int result;
        int i = this.kind;
        switch (i) {
            case 0:
                return YouTubeAlbumMenuKt.createAlbumPlaylistDialogState();
            case 1:
                return YouTubeAlbumMenuKt.createAlbumArtistDialogState();
            case 2:
                return YouTubePlaylistMenuKt.createPlaylistChooserState();
            case 3:
                return YouTubePlaylistMenuKt.createPlaylistImportState();
            case 4:
                return YouTubePlaylistMenuKt.createPlaylistSelectionState();
            case 5:
                return YouTubePlaylistMenuKt.createPlaylistDownloadState();
            case 6:
                return YouTubeSongMenuKt.createSongPlaylistDialogState();
            case 7:
                return YouTubeSongMenuKt.createSongArtistDialogState();
            case 8:
                return YouTubeSongMenuKt.createSongDetailsDialogState();
            case 9:
                return PlayerKt.createPlayerMenuState();
            case 10:
                return PlayerKt.createPlayerQueueState();
            case 11:
                return PlayerKt.createPlayerLyricsState();
            case 12:
                return QueueKt.createQueueDialogState();
            case 13:
                return ThumbnailKt.createThumbnailState();
            case 14:
                return HistoryScreenKt.createHistoryFilterState();
            case 15:
                return HistoryScreenKt.createHistorySearchState();
            case 16:
                return ArtistAlbumsScreenKt.createArtistAlbumsMenuState();
            case 17:
                return ArtistAlbumsScreenKt.createArtistAlbumsSortState();
            case 18:
                return ArtistScreenKt.createArtistScreenState();
            case 19:
                // Cases 19 to 23 call the title helpers, while 24 to 26, 28 and the default call
                // the icon helpers. For example, kind 24 calls likedPlaylistIconRes() and the
                // caller receives that int as an Integer.
                result = LibraryPlaylistsScreenKt.likedPlaylistTitleRes();
                break;
            case 20:
                result = LibraryPlaylistsScreenKt.downloadedPlaylistTitleRes();
                break;
            case 21:
                result = LibraryPlaylistsScreenKt.topPlaylistTitleRes();
                break;
            case 22:
                result = LibraryPlaylistsScreenKt.cachedPlaylistTitleRes();
                break;
            case 23:
                result = LibraryPlaylistsScreenKt.uploadedPlaylistTitleRes();
                break;
            case 24:
                result = LibraryPlaylistsScreenKt.likedPlaylistIconRes();
                break;
            case 25:
                result = LibraryPlaylistsScreenKt.downloadedPlaylistIconRes();
                break;
            case 26:
                result = LibraryPlaylistsScreenKt.topPlaylistIconRes();
                break;
            case 27:
                // Case 27 interrupts the run of int cases and returns an object directly, so it
                // never touches result.
                return LibraryPlaylistsScreenKt.createPlaylistsScreenState();
            case 28:
                result = LibraryPlaylistsScreenKt.cachedPlaylistIconRes();
                break;
            // Kinds from 29 upward, and negative kinds, also reach this branch.
            default:
                result = LibraryPlaylistsScreenKt.uploadedPlaylistIconRes();
                break;
        }
        // Autoboxing turns the int into an Integer because invoke() returns Object.
        return result;
    }
}
