/*
 * Acts as a no-argument factory for the initial values of many UI state holders across lyrics,
 * preference, playlist, album, loading, player, selection and song screens; each instance is bound
 * to one target by the integer it was built with. Only the variant is stored, so a single class
 * covers thirty producers without capturing anything else.
 */
package app.echo.music.ui.component;

import app.echo.music.ui.menu.AddToPlaylistDialogKt;
import app.echo.music.ui.menu.AddToPlaylistDialogOnlineKt;
import app.echo.music.ui.menu.AlbumMenuKt;
import app.echo.music.ui.menu.LoadingScreenKt;
import app.echo.music.ui.menu.LyricsMenuKt;
import app.echo.music.ui.menu.PlayerMenuKt;
import app.echo.music.ui.menu.SelectionSongsMenuKt;
import app.echo.music.ui.menu.SongMenuKt;
import app.echo.music.ui.menu.YouTubeAlbumMenuKt;

import kotlin.jvm.functions.Function0;

public final class MenuEntrySupplier implements Function0<Object> {
    /**
     * Values 0 to 28 map to explicit cases; anything else, including negatives and numbers above
     * 28, yields the YouTubeAlbumMenuKt add-to-playlist initial value.
     */
    public final int variant;

    public MenuEntrySupplier(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Results come back as Object, so the caller must cast them to the type the chosen
        // function produces; a variant mixed up with a neighbouring one still compiles and only
        // fails, or quietly yields the wrong state, at runtime.
        switch (this.variant) {
            case 0:
                return LyricsKt.initialSelectionMode();
            case 1:
                return LyricsKt.initialSelectedLines();
            case 2:
                return LyricsKt.initialShowShareDialog();
            case 3:
                return LyricsKt.initialShowImageDialog();
            case 4:
                return LyricsKt.initialShowColorPicker();
            case 5:
                return LyricsKt.initialShareText();
            case 6:
                return LyricsKt.initialShowProgress();
            case 7:
                return PreferenceKt.initialShowDialog();
            case 8:
                // Cases 8 and 9 call functions of the same name in different classes, as do other
                // groups such as 11, 21, 23, 26 and the default; the owning class, not the name,
                // tells them apart.
                return AddToPlaylistDialogKt.initialShowCreateDialog();
            case 9:
                return AddToPlaylistDialogOnlineKt.initialShowCreateDialog();
            case 10:
                return AlbumMenuKt.initialShowSelectArtist();
            case 11:
                return AlbumMenuKt.initialShowAddToPlaylist();
            case 12:
                return AlbumMenuKt.initialShowErrorDialog();
            case 13:
                return LoadingScreenKt.initialProgress();
            case 14:
                return LyricsMenuKt.initialShowEditDialog();
            case 15:
                return LyricsMenuKt.initialShowSearchDialog();
            case 16:
                return LyricsMenuKt.initialShowSearchResults();
            case 17:
                return LyricsMenuKt.initialShowOffsetDialog();
            case 18:
                return LyricsMenuKt.initialShowTranslateDialog();
            case 19:
                return LyricsMenuKt.initialShowRomanization();
            case 20:
                return PlayerMenuKt.initialShowSleepTimer();
            case 21:
                return PlayerMenuKt.initialShowAddToPlaylist();
            case 22:
                return PlayerMenuKt.initialShowDetails();
            case 23:
                return SelectionSongsMenuKt.initialShowAddToPlaylist();
            case 24:
                return SelectionSongsMenuKt.initialShowRemoveDownload();
            case 25:
                return SongMenuKt.initialShowEditDialog();
            case 26:
                return SongMenuKt.initialShowAddToPlaylist();
            case 27:
                return SongMenuKt.initialShowSelectArtist();
            case 28:
                return SongMenuKt.initialShowErrorDialog();
            // The default case is the thirtieth target, so a new producer needs a new case number
            // and must not reuse the default.
            default:
                return YouTubeAlbumMenuKt.initialShowAddToPlaylist();
        }
    }
}
