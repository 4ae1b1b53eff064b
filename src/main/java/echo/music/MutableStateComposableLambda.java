/*
 * Wraps one MutableState in a Function2 that, given a Composer and an Integer, composes a label
 * (kind 0) or an icon (any other kind) for it through MainActivity.
 */
package echo.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class MutableStateComposableLambda implements Function2<Object, Object, Object> {
    // Selects the call that invoke() makes.
    public final int kind;
    public final MutableState state;

    public MutableStateComposableLambda(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // The conversion happens before the switch, so a null or non-Integer second argument fails
        // for either kind.
        int integer = (Integer) obj2;
        switch (kind) {
            case 0:
                return MainActivity.stateLabel(state, composer, integer);
            default:
                return MainActivity.stateIcon(state, composer, integer);
        }
    }
}
