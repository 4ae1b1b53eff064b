/*
 * Captures an Android Context and a State, and on each invoke passes them to one of four context
 * actions chosen by caseIndex. Indices 0 and 1 go to AutoPlaylistScreenKt and the rest to
 * TopPlaylistScreenKt. The context always comes first and the state second.
 */
package belbedex.echo.music.ui.screens.playlist;

import android.content.Context;

import androidx.compose.runtime.State;

public final class PlaylistContextStateSupplier implements kotlin.jvm.functions.Function0<Object> {
    // Selects which screen's lambda body invoke() runs.
    public final int caseIndex;
    public final State state;
    public final Context context;

    /**
     * Unlike the other suppliers in this package, caseIndex is the first constructor parameter
     * here, followed by context and then state.
     */
    public PlaylistContextStateSupplier(final int caseIndex, Context context, State state) {
        this.caseIndex = caseIndex;
        this.state  = state;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // 0 and 1 are the auto playlist's primary and secondary actions and 2 is the top
        // playlist's primary action. Any other value, including negatives, gives the top
        // playlist's secondary action.
        switch (this.caseIndex) {
            case 0:
                State state = this.state;;
                return AutoPlaylistScreenKt.primaryContextAction(this.context, state);
            case 1:
                State state1 = this.state;;
                return AutoPlaylistScreenKt.secondaryContextAction(this.context, state1);
            case 2:
                State state2 = this.state;;
                return TopPlaylistScreenKt.primaryContextAction(this.context, state2);
            default:
                State state3 = this.state;;
                return TopPlaylistScreenKt.secondaryContextAction(this.context, state3);
        }
    }
}
