/*
 * Passes a single incoming value to one of four handlers together with one captured object, which
 * is a callback for kinds 0 to 2 and a MutableIntState for any other kind.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.MutableIntState;

public final class ValueSetterThunk implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final Object captured;

    public ValueSetterThunk(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                // Boolean and Integer values stay boxed, so null reaches the handler rather than
                // failing in this class.
                return AccountSettingsKt.callbackBooleanLambda((kotlin.jvm.functions.Function1<Object, Object>) this.captured, (Boolean) p1);
            case 1:
                return ContentSettingsKt.callbackStringLambda1((kotlin.jvm.functions.Function1<Object, Object>) this.captured, (String) p1);
            case 2:
                return ContentSettingsKt.callbackStringLambda2((kotlin.jvm.functions.Function1<Object, Object>) this.captured, (String) p1);
            default:
                // Out-of-range kinds land here and require captured to be a MutableIntState, or
                // the cast throws ClassCastException.
                return BackupAndRestoreKt.intStateLambda((MutableIntState) this.captured, (Integer) p1);
        }
    }
}
