/*
 * Wraps one of two MainActivity composable calls behind the two-argument Function2 interface, so
 * that a captured object can be handed over where a (Composer, Integer) callback is expected. The
 * constructor fixes kind and the target, and invoke() casts its arguments and forwards them.
 */
package echo.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;

public final class ActivityStateComposableLambda implements Function2<Object, Object, Object> {
    // Selects the call that invoke() makes.
    public final int kind;
    public final Object target;

    public ActivityStateComposableLambda(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return MainActivity.activityContent((MainActivity) this.target, (Composer) obj, (Integer) obj2);
            // Any kind other than 0 lands here, so target must then be a State, or the cast throws
            // ClassCastException.
            default:
                return MainActivity.stateContent((State) this.target, (Composer) obj, (Integer) obj2);
        }
    }
}
