/*
 * Maps an int slot to one of thirty fixed composable bodies drawn from several
 * ComposableSingletons classes, so one Function3 class can stand in for any of them. Each instance
 * holds only its slot. invoke casts the first argument to the receiver scope that slot's body
 * needs, the second to the Composer and the third to an int, then returns the body's result.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import app.echo.music.ui.menu.ComposableSingletons$AddToPlaylistDialogKt;
import app.echo.music.ui.menu.ComposableSingletons$AddToPlaylistDialogOnlineKt;
import app.echo.music.ui.menu.ComposableSingletons$AlbumMenuKt;
import app.echo.music.ui.menu.ComposableSingletons$ArtistMenuKt;
import app.echo.music.ui.menu.ComposableSingletons$LyricsMenuKt;
import app.echo.music.ui.menu.ComposableSingletons$PlayerMenuKt;
import app.echo.music.ui.menu.ComposableSingletons$PlaylistMenuKt;

public final class SingletonComposableDispatch implements Function3<Object, Object, Object, Object> {
    // Selects which singleton composable body invoke forwards to.
    public final int slot;

    /**
     * The slot also fixes which scope type the caller must pass to invoke. For example, slot 2
     * expects a BoxScope and slot 7 expects a LazyItemScope; a mismatch throws ClassCastException.
     */
    public SingletonComposableDispatch(int slot) {
        this.slot = slot;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The scope for each slot is as follows. Slots 0, 1 and 22 take a ColumnScope, and slot 2
        // takes a BoxScope. Slots 7, 11, 12, 16, 20, 21 and 23 take a LazyItemScope. Every other
        // slot, including the default, takes a RowScope.
        switch (slot) {
            // Slots 0 to 3 use singleton classes that are not imported, so Java resolves them in
            // this same package. Slots 4 onward come from the imported menu classes.
            case 0: return ComposableSingletons$LyricsKt.lyricsColumnContent((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1: return ComposableSingletons$LyricsKt.lyricsColumnFooter((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2: return ComposableSingletons$Material3SettingsGroupKt.settingsGroupBoxContent((BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3: return ComposableSingletons$PreferenceKt.preferenceRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Several classes expose label functions with the same name, such as
            // confirmButtonLabel in slots 4, 8, 17 and 24. The slot, not the function name,
            // decides which class renders.
            case 4: return ComposableSingletons$AddToPlaylistDialogKt.confirmButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5: return ComposableSingletons$AddToPlaylistDialogKt.dismissButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6: return ComposableSingletons$AddToPlaylistDialogKt.newPlaylistRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7: return ComposableSingletons$AddToPlaylistDialogOnlineKt.playlistItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8: return ComposableSingletons$AddToPlaylistDialogOnlineKt.confirmButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9: return ComposableSingletons$AddToPlaylistDialogOnlineKt.dismissButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10: return ComposableSingletons$AddToPlaylistDialogOnlineKt.newPlaylistRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11: return ComposableSingletons$AlbumMenuKt.albumItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12: return ComposableSingletons$AlbumMenuKt.albumHeaderItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13: return ComposableSingletons$AlbumMenuKt.albumRowContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14: return ComposableSingletons$ArtistMenuKt.artistListItemLeadingEmpty((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15: return ComposableSingletons$ArtistMenuKt.artistListItemEmpty((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16: return ComposableSingletons$LyricsMenuKt.lyricsMenuItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17: return ComposableSingletons$LyricsMenuKt.confirmButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18: return ComposableSingletons$LyricsMenuKt.dismissButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19: return ComposableSingletons$LyricsMenuKt.actionButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20: return ComposableSingletons$PlayerMenuKt.playerMenuItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21: return ComposableSingletons$PlayerMenuKt.playerMenuHeaderItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22: return ComposableSingletons$PlayerMenuKt.playerMenuColumnContent((ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23: return ComposableSingletons$PlayerMenuKt.playerMenuFooterItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24: return ComposableSingletons$PlayerMenuKt.confirmButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25: return ComposableSingletons$PlayerMenuKt.dismissButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26: return ComposableSingletons$PlaylistMenuKt.cancelButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27: return ComposableSingletons$PlaylistMenuKt.okDialogButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 28: return ComposableSingletons$PlaylistMenuKt.cancelDialogButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // The default branch covers slot 29 and any out-of-range value, negative or above 29.
            // A bad slot therefore renders this label instead of failing.
            default: return ComposableSingletons$PlaylistMenuKt.okButtonLabel((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
