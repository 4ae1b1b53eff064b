/*
 * Binds a MutableState, a State and an Android Context into a no-argument callback. It calls the
 * auto screen's header action for variant 0 and the top screen's for any other value.
 */
package belbedex.echo.music.ui.screens.playlist;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import functions.NoArgFunction;

public final class PlaylistHeaderInvoker implements NoArgFunction {
    // Picks which screen's header action runs.
    public final int variant;
    public final MutableState state;
    public final State state1;
    public final Context context;

    /**
     * Parameters arrive as variant, context, mutable state, state, but each handler receives
     * mutable state, state, context. The types differ, so a misplaced argument fails to compile
     * rather than passing silently.
     */
    public PlaylistHeaderInvoker(int i10, Context context, MutableState mutableState, State state) {
        this.variant = i10;
        this.state = mutableState;
        this.state1 = state;
        this.context = context;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState mutableState = this.state;
                State state = this.state1;
                Context context = this.context;
                return AutoPlaylistScreenKt.onAutoPlaylistHeaderAction(mutableState, state, context);
            default:
                MutableState mutableState2 = this.state;
                State state2 = this.state1;
                Context context2 = this.context;
                return TopPlaylistScreenKt.onTopPlaylistHeaderAction(mutableState2, state2, context2);
        }
    }
}
