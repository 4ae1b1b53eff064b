/*
 * Binds a playlist, its menu state and a coroutine scope to a no-argument action. Kind 0 calls
 * LibraryKt.openPlaylistMenu and any other kind calls LibraryKt.showPlaylistMenu, both with
 * menuState, playlist, actions in that order.
 */
package app.echo.music.ui.component;

import belbedex.echo.music.db.entities.Playlist;

public final class PlaylistMenuAction implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final MenuState menuState;
    public final Playlist playlist;
    public final kotlinx.coroutines.CoroutineScope actions;

    /**
     * Takes playlist before menuState, unlike the order of the forwarded calls.
     */
    public PlaylistMenuAction(int i, Playlist playlist, MenuState menuState, kotlinx.coroutines.CoroutineScope b) {
        this.kind = i;
        this.menuState = menuState;
        this.playlist = playlist;
        this.actions = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LibraryKt.openPlaylistMenu(this.menuState, this.playlist, this.actions);
            default:
                return LibraryKt.showPlaylistMenu(this.menuState, this.playlist, this.actions);
        }
    }
}
