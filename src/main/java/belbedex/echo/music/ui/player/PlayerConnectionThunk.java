/*
 * Captures a PlayerConnection and a MutableState and, on invoke, passes both to
 * PlayerKt.togglePlayerState for kind 0 or QueueKt.toggleQueueState for any other kind, returning
 * the result.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableState;

import belbedex.echo.music.playback.PlayerConnection;

public final class PlayerConnectionThunk implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final PlayerConnection connection;
    public final MutableState state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerKt.togglePlayerState(this.connection, this.state);
            default:
                return QueueKt.toggleQueueState(this.connection, this.state);
        }
    }

    /**
     * kind comes last; the connection and the state are stored as given.
     */
    public PlayerConnectionThunk(PlayerConnection playerConnection, MutableState mutableState, int kind) {
        this.kind = kind;
        this.connection = playerConnection;
        this.state = mutableState;
    }
}
