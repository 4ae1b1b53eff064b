/*
 * Defers one of two actions that each receive the same pair of captured mutable states, chosen by
 * kind.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.MutableState;

public final class StatePairReaderThunk implements functions.NoArgFunction {
    /**
     * 0 selects the about-screen action and every other value selects the supporter-screen action.
     */
    public final int kind;
    public final MutableState firstState;
    public final MutableState secondState;

    public StatePairReaderThunk(MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AboutScreenKt.statePairLambda(this.firstState, this.secondState);
            default:
                return SupporterScreenKt.statePairLambda(this.firstState, this.secondState);
        }
    }
}
