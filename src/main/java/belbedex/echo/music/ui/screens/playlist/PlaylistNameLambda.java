/*
 * Carries a player connection, a playlist name and a state into a no-argument callback. Kind 0
 * calls AutoPlaylistScreenKt.k and any other kind calls TopPlaylistScreenKt.n, each with the three
 * values in that order.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;

import kotlin.jvm.functions.Function0;

public final class PlaylistNameLambda implements Function0 {
    public final PlayerConnection playerConnection;
    /**
     * Fixed at construction, so a different name needs a new instance to reach the call.
     */
    public final String playlistName;
    public final State stateRef;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    public PlaylistNameLambda(PlayerConnection playerConnection, String playlistName, State stateRef, int kind) {
        this.kind = kind;
        this.playerConnection = playerConnection;
        this.playlistName = playlistName;
        this.stateRef = stateRef;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                String name = playlistName;
                State stateHandle = stateRef;
                return AutoPlaylistScreenKt.k(playerConnection, name, stateHandle);
            }
            default: {
                String name = playlistName;
                State stateHandle = stateRef;
                return TopPlaylistScreenKt.n(playerConnection, name, stateHandle);
            }
        }
    }
}
