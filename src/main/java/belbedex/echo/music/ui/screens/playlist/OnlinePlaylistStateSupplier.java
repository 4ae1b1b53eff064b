/*
 * Captures a PlayerConnection, a HomeGridItem and a State, and on each invoke passes all three to
 * one of two OnlinePlaylistScreenKt actions chosen by caseIndex. The result of the action is
 * returned as is.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;

public final class OnlinePlaylistStateSupplier implements kotlin.jvm.functions.Function0<Object> {
    // Selects which lambda body invoke() runs.
    public final int caseIndex;
    public final PlayerConnection connection;
    /**
     * argA is the middle argument to both actions, between the connection and the state.
     */
    public final innertube.serializers.HomeGridItem argA;
    public final State state;

    public OnlinePlaylistStateSupplier(
        final PlayerConnection connection,
        final innertube.serializers.HomeGridItem argA,
        final State state,
        final int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.connection = connection;
        this.argA = argA;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // 0 selects primaryConnectionAction. Any other value, including negatives, selects
        // secondaryConnectionAction.
        switch (caseIndex) {
            case 0:
                return OnlinePlaylistScreenKt.primaryConnectionAction(connection, argA, state);
            default:
                return OnlinePlaylistScreenKt.secondaryConnectionAction(connection, argA, state);
        }
    }
}
