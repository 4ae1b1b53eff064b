/*
 * Adapts three composable bodies that each take a column scope, a composer and an int to the
 * three-argument function interface, carrying one captured object with them. The constructor fixes
 * which body runs and what is captured, and invoke casts its untyped arguments and the captured
 * value to the types that body expects.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.platform.UriHandler;

public final class ColumnScopeComposableBinder implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * 0 and 1 select the two URI-handler column bodies, and every other value selects the
     * float-state body, so an out-of-range kind runs the float-state body rather than failing.
     */
    public final int kind;
    public final Object captured;

    public ColumnScopeComposableBinder(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * The captured object must match the kind: a UriHandler for 0 and 1, a MutableFloatState
     * otherwise. A mismatch throws ClassCastException, and a null third argument fails on
     * unboxing.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                return AboutScreenKt.uriColumnLambda1((UriHandler) this.captured, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return AboutScreenKt.uriColumnLambda2((UriHandler) this.captured, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return AppearanceSettingsKt.floatStateColumnLambda((MutableFloatState) this.captured, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
