/*
 * Forwards a Function3 call (scope, Composer, Integer) to one of two MainActivity content methods,
 * carrying one captured object whose type depends on kind. Kind 0 expects target to be the
 * MainActivity and obj to be a BoxScope. Every other kind expects a MutableState and an
 * AnimatedVisibilityScope.
 */
package echo.music;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

public final class BoxScopeLambda implements Function3<Object, Object, Object, Object> {
    // Selects the call that invoke() makes.
    public final int kind;
    public final Object target;

    public BoxScopeLambda(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return MainActivity.boxContent((MainActivity) this.target, (BoxScope) obj, (Composer) obj2, (Integer) obj3);
            // A target of the wrong type shows up only here, when the lambda is called, as a
            // ClassCastException.
            default:
                return MainActivity.animatedStateContent((MutableState) this.target, (AnimatedVisibilityScope) obj, (Composer) obj2, (Integer) obj3);
        }
    }
}
