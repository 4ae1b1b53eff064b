/*
 * Binds a player connection, a playlist and its song list into a no-argument callback. It calls
 * onLocalPlaylistPlay for variant 0 and onLocalPlaylistShuffle for any other, with the same three
 * values.
 */
package belbedex.echo.music.ui.screens.playlist;

import belbedex.echo.music.db.entities.Playlist;
import belbedex.echo.music.playback.PlayerConnection;

import functions.NoArgFunction;

import java.util.List;

public final class PlaylistConnectionInvoker implements NoArgFunction {
    // Picks which playback action runs.
    public final int variant;
    public final PlayerConnection connection;
    public final Playlist playlist;
    public final List songs;

    /**
     * The list reference is stored as given, not copied, so the handler receives the same list
     * object the caller built this instance with.
     */
    public PlaylistConnectionInvoker(PlayerConnection playerConnection, Playlist playlist, List list, int i10) {
        this.variant = i10;
        this.connection = playerConnection;
        this.playlist = playlist;
        this.songs = list;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Playlist playlist = this.playlist;
                List list = this.songs;
                return LocalPlaylistScreenKt.onLocalPlaylistPlay(this.connection, playlist, list);
            default:
                Playlist playlist2 = this.playlist;
                List list2 = this.songs;
                return LocalPlaylistScreenKt.onLocalPlaylistShuffle(this.connection, playlist2, list2);
        }
    }
}
