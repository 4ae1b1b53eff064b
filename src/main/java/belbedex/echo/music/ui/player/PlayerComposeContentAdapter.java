/*
 * Adapts a two-argument composable lambda to one of three progress displays: the player's progress
 * content, its seek bar, or the mini player's progress. The fields hold a target, a progress state
 * and a visible state. invoke casts them to whatever the selected case needs, then forwards them
 * with the composer and the unboxed change flags.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import belbedex.echo.music.playback.PlayerConnection;

public final class PlayerComposeContentAdapter implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int selector;
    public final Object connection;
    public final State progressState;
    public final MutableState visibleState;

    /**
     * Three-argument form. It fixes the selector at 0 and takes a MutableFloatState, matching the
     * cast case 0 makes.
     */
    public PlayerComposeContentAdapter(PlayerConnection connection, MutableState visibleState, MutableFloatState progressState) {
        this.selector = 0;
        this.connection = connection;
        this.visibleState = visibleState;
        this.progressState = progressState;
    }

    /**
     * General form. For selectors 0 and 1 the target must be a PlayerConnection and the progress
     * state a MutableFloatState; for any other selector the target must be a State, or the casts
     * below throw.
     */
    public PlayerComposeContentAdapter(Object connection, State progressState, MutableState visibleState, int selector) {
        this.selector = selector;
        this.connection = connection;
        this.progressState = progressState;
        this.visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.selector;
        Object target = this.connection;
        State state = this.progressState;
        MutableState mutableState = this.visibleState;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changed;
        switch (i) {
            case 0:
                return PlayerKt.playerProgressContent((PlayerConnection) target, (MutableFloatState) state, mutableState, composer, intValue);
            case 1:
                return PlayerKt.playerSeekBarContent((PlayerConnection) target, (MutableFloatState) state, mutableState, composer, intValue);
            default:
                return MiniPlayerKt.miniPlayerProgressContent((State) target, state, mutableState, composer, intValue);
        }
    }
}
