/*
 * Takes one Float argument and forwards it, with a captured MutableFloatState, to updateFloatState
 * in PlayerKt for kind 0, or in QueueKt otherwise.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableFloatState;

public final class FloatStateConsumer implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final MutableFloatState floatState;

    @Override
    public final Object invoke(Object input) {
        // Unboxed before the switch, so a null or non-Float input throws whatever kind is set.
        float value = ((Float) input).floatValue();
        switch (this.kind) {
            case 0:
                return PlayerKt.updateFloatState(this.floatState, value);
            default:
                return QueueKt.updateFloatState(this.floatState, value);
        }
    }

    public FloatStateConsumer(MutableFloatState mutableFloatState, int kind) {
        this.kind = kind;
        this.floatState = mutableFloatState;
    }
}
