/*
 * Zero-argument callback that forwards a captured menu state, snapshot selection list and mutable
 * selection state to the selection-menu function of one of six screens, picked by the variant. The
 * six are album, auto playlist, cache playlist, local playlist, online playlist and top playlist.
 * Every branch takes the same three arguments in the same order, so one field layout serves all
 * six.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.ui.screens.playlist.AutoPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.CachePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.LocalPlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.OnlinePlaylistScreenKt;
import belbedex.echo.music.ui.screens.playlist.TopPlaylistScreenKt;

public final class PlaylistMenuLambda implements kotlin.jvm.functions.Function0<Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final MenuState menuState;
    public final SnapshotStateList selection;
    public final MutableState selectionState;

    /**
     * Constructor order is variant, selectionState, selection, menuState, the reverse of the order
     * in which invoke passes the three values.
     */
    public PlaylistMenuLambda(int variant, MutableState selectionState, SnapshotStateList selection, MenuState menuState) {
        this.variant = variant;
        this.menuState = menuState;
        this.selection = selection;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AlbumScreenKt.albumSelectionMenu(this.menuState, this.selection, this.selectionState);
            case 1:
                return AutoPlaylistScreenKt.autoPlaylistSelectionMenu(this.menuState, this.selection, this.selectionState);
            case 2:
                return CachePlaylistScreenKt.cachePlaylistSelectionMenu(this.menuState, this.selection, this.selectionState);
            case 3:
                return LocalPlaylistScreenKt.localPlaylistSelectionMenu(this.menuState, this.selection, this.selectionState);
            case 4:
                return OnlinePlaylistScreenKt.onlinePlaylistSelectionMenu(this.menuState, this.selection, this.selectionState);
            // Variant 5 and every value outside 0 to 4, such as 9 or -1, reach the top-playlist
            // menu.
            default:
                return TopPlaylistScreenKt.topPlaylistSelectionMenu(this.menuState, this.selection, this.selectionState);
        }
    }
}
