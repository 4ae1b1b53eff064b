/*
 * Wraps one of two playlist actions as a no-argument callback. Mode 0 calls
 * PlaylistMenuKt.playPlaylist and any other mode calls queuePlaylist. Both receive the same
 * callback, player connection, playlist and state captured at construction. The fields are typed,
 * so no casts happen at invoke time.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.MutableState;

import functions.NoArgFunction;
import belbedex.echo.music.db.entities.Playlist;
import belbedex.echo.music.playback.PlayerConnection;

public final class PlaylistMenuAction implements NoArgFunction {
    public final int mode;
    public final NoArgFunction callback;
    public final PlayerConnection playerConnection;
    public final Playlist playlist;
    public final MutableState state;

    public PlaylistMenuAction(NoArgFunction noArgFunction, PlayerConnection playerConnection, Playlist playlist, MutableState mutableState, int mode) {
        this.mode = mode;
        this.callback = noArgFunction;
        this.playerConnection = playerConnection;
        this.playlist = playlist;
        this.state = mutableState;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // Only 0 is tested, so a mode of 1 or any other value queues the playlist rather than
        // playing it.
        switch (this.mode) {
            case 0:
                Playlist playlist = this.playlist;
                MutableState mutableState = this.state;
                return PlaylistMenuKt.playPlaylist(this.callback, this.playerConnection, playlist, mutableState);
            default:
                Playlist playlist2 = this.playlist;
                MutableState mutableState2 = this.state;
                return PlaylistMenuKt.queuePlaylist(this.callback, this.playerConnection, playlist2, mutableState2);
        }
    }
}
