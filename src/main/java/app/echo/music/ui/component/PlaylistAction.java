/*
 * Binds a playlist and a NavController to a no-argument action. Kind 0 calls
 * LibraryKt.openPlaylist and any other kind calls LibraryKt.navigateToPlaylist, and the result is
 * returned unchanged.
 */
package app.echo.music.ui.component;

import belbedex.echo.music.db.entities.Playlist;

public final class PlaylistAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Set from the first constructor argument, so callers choose the target explicitly.
     */
    public final int kind;
    public final Playlist playlist;
    public final androidx.navigation.NavController navigator;

    public PlaylistAction(int i, Playlist playlist, androidx.navigation.NavController navigator) {
        this.kind = i;
        this.playlist = playlist;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LibraryKt.openPlaylist(this.playlist, this.navigator);
            default:
                return LibraryKt.navigateToPlaylist(this.playlist, this.navigator);
        }
    }
}
