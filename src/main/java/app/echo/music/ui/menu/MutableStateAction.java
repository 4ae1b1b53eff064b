/*
 * Turns a single MutableState into one of thirty no-argument actions, each a function named as a
 * show or hide step for a dialog in the add-to-playlist, album, lyrics, player or playlist menus.
 * The constructor's int fixes which function runs. invoke forwards the held state to it and
 * returns its result. Show and hide functions for the same dialog sit on adjacent kinds, so both
 * can be built over one state.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MutableStateAction implements Function0<Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * This is the only value each target receives, and the same field serves every kind whichever
     * dialog the target handles.
     */
    public final MutableState isThumbnailExpanded;

    public MutableStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.isThumbnailExpanded = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Up to 21, show sits on the even kind and hide on the next odd one, e.g. 12 calls
        // showLyricsEditDialog and 13 calls hideLyricsEditDialog.
        switch (this.kind) {
            case 0:
                return AddToPlaylistDialogKt.showCreatePlaylistDialog(this.isThumbnailExpanded);
            case 1:
                return AddToPlaylistDialogKt.hideCreatePlaylistDialog(this.isThumbnailExpanded);
            case 2:
                return AddToPlaylistDialogKt.showDuplicateDialog(this.isThumbnailExpanded);
            case 3:
                return AddToPlaylistDialogKt.hideDuplicateDialog(this.isThumbnailExpanded);
            case 4:
                return AddToPlaylistDialogOnlineKt.showCreateOnlinePlaylistDialog(this.isThumbnailExpanded);
            case 5:
                return AddToPlaylistDialogOnlineKt.hideCreateOnlinePlaylistDialog(this.isThumbnailExpanded);
            case 6:
                return AddToPlaylistDialogOnlineKt.showOnlineDuplicateDialog(this.isThumbnailExpanded);
            case 7:
                return AddToPlaylistDialogOnlineKt.hideOnlineDuplicateDialog(this.isThumbnailExpanded);
            case 8:
                return AlbumMenuKt.showAlbumPlaylistDialog(this.isThumbnailExpanded);
            case 9:
                return AlbumMenuKt.hideAlbumPlaylistDialog(this.isThumbnailExpanded);
            case 10:
                return AlbumMenuKt.showAlbumArtistDialog(this.isThumbnailExpanded);
            case 11:
                return AlbumMenuKt.hideAlbumArtistDialog(this.isThumbnailExpanded);
            case 12:
                return LyricsMenuKt.showLyricsEditDialog(this.isThumbnailExpanded);
            case 13:
                return LyricsMenuKt.hideLyricsEditDialog(this.isThumbnailExpanded);
            case 14:
                return LyricsMenuKt.showLyricsSearchDialog(this.isThumbnailExpanded);
            case 15:
                return LyricsMenuKt.hideLyricsSearchDialog(this.isThumbnailExpanded);
            case 16:
                return LyricsMenuKt.showLyricsResultDialog(this.isThumbnailExpanded);
            case 17:
                return LyricsMenuKt.hideLyricsResultDialog(this.isThumbnailExpanded);
            case 18:
                return PlayerMenuKt.showSleepTimerDialog(this.isThumbnailExpanded);
            case 19:
                return PlayerMenuKt.hideSleepTimerDialog(this.isThumbnailExpanded);
            case 20:
                return PlayerMenuKt.showPitchTempoDialog(this.isThumbnailExpanded);
            case 21:
                return PlayerMenuKt.hidePitchTempoDialog(this.isThumbnailExpanded);
            case 22:
                // Kind 22 has no hide partner among these cases, so from 23 on the pattern flips.
                // Show sits on the odd kind and hide on the next even one, e.g. 25 and 26 for the
                // delete playlist dialog.
                return PlayerMenuKt.showDetailsDialog(this.isThumbnailExpanded);
            case 23:
                return PlaylistMenuKt.showEditPlaylistDialog(this.isThumbnailExpanded);
            case 24:
                return PlaylistMenuKt.hideEditPlaylistDialog(this.isThumbnailExpanded);
            case 25:
                return PlaylistMenuKt.showDeletePlaylistDialog(this.isThumbnailExpanded);
            case 26:
                return PlaylistMenuKt.hideDeletePlaylistDialog(this.isThumbnailExpanded);
            case 27:
                return PlaylistMenuKt.showRemoveDownloadDialog(this.isThumbnailExpanded);
            case 28:
                return PlaylistMenuKt.hideRemoveDownloadDialog(this.isThumbnailExpanded);
            // Kinds 0 to 28 are matched exactly. 29 and every other value, negative ones included,
            // run showPlaylistImportDialog, which has no hide counterpart among these cases.
            default:
                return PlaylistMenuKt.showPlaylistImportDialog(this.isThumbnailExpanded);
        }
    }
}
