/*
 * Captures an Android Context and a Compose State and, on a no-argument invoke, passes both to
 * PlayerKt.onShareClick for kind 0 or PlayerKt.onCopyClick for any other kind, returning that
 * call's result.
 */
package belbedex.echo.music.ui.player;

import android.content.Context;

import androidx.compose.runtime.State;

public final class ContextStateThunk implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Context context;
    public final State state;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerKt.onShareClick(this.context, this.state);
            default:
                return PlayerKt.onCopyClick(this.context, this.state);
        }
    }

    public ContextStateThunk(int kind, Context context, State state) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }
}
