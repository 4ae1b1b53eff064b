package app.echo.music.ui.component;

import belbedex.echo.music.db.entities.Playlist;

/**
 * Kind 0 calls openPlaylist and any other value navigateToPlaylist, each with the stored playlist
 * and navigator.
 */
public final class PlaylistAction implements e7.a_2 {
    public final int kind;
    public final Playlist playlist;
    public final l1.n_2 navigator;

    public PlaylistAction(int i, Playlist playlist, l1.n_2 navigator) {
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
