/*
 * Wraps four no-argument callbacks over a player connection and a state. Kinds 0 and 1 target
 * AutoPlaylistScreenKt, and kind 2 and any other value target TopPlaylistScreenKt. Nothing is
 * computed here; the result is whatever the selected function returns.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;

import kotlin.jvm.functions.Function0;

public final class AutoPlaylistStateLambda implements Function0 {
    public final PlayerConnection playerConnection;
    public final State stateRef;
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;

    public AutoPlaylistStateLambda(PlayerConnection playerConnection, State stateRef, int kind) {
        this.kind = kind;
        this.playerConnection = playerConnection;
        this.stateRef = stateRef;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return AutoPlaylistScreenKt.f(playerConnection, stateRef);
            case 1:
                return AutoPlaylistScreenKt.B(playerConnection, stateRef);
            case 2:
                return TopPlaylistScreenKt.h(playerConnection, stateRef);
            // Reached for kind 3 and for any unlisted value.
            default:
                return TopPlaylistScreenKt.g(playerConnection, stateRef);
        }
    }
}
