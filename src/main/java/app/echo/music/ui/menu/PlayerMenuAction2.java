/*
 * Wraps a queue-related menu callback. It holds a dismiss callback, a player connection and a
 * mutable state, and invoke() passes all three, in that order, to playAlbumNext for kind 0,
 * addAlbumToQueue for kind 1, or playPlaylistNext for any other kind.
 */
package app.echo.music.ui.menu;

import androidx.compose.runtime.MutableState;

import belbedex.echo.music.playback.PlayerConnection;

import functions.NoArgFunction;

public final class PlayerMenuAction2 implements NoArgFunction {
    // Selects which menu callback invoke() forwards to.
    public final int kind;
    public final NoArgFunction onDismiss;
    public final PlayerConnection playerConnection;
    public final MutableState state;

    /**
     * Kind is the last parameter and is not range-checked.
     */
    public PlayerMenuAction2(NoArgFunction noArgFunction, PlayerConnection playerConnection, MutableState mutableState, int i) {
        this.kind = i;
        this.onDismiss = noArgFunction;
        this.playerConnection = playerConnection;
        this.state = mutableState;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AlbumMenuKt.playAlbumNext(this.onDismiss, this.playerConnection, this.state);
            case 1:
                return AlbumMenuKt.addAlbumToQueue(this.onDismiss, this.playerConnection, this.state);
            default:
                return PlaylistMenuKt.playPlaylistNext(this.onDismiss, this.playerConnection, this.state);
        }
    }
}
