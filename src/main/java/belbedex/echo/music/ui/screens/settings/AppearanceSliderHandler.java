/*
 * Turns a new slider value into one of four AppearanceSettingsKt calls, each given the captured
 * MutableFloatState and the float. Kind 0 picks q, 1 picks C, 2 picks l and anything else picks y.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.MutableFloatState;

public final class AppearanceSliderHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final MutableFloatState floatState;

    public AppearanceSliderHandler(MutableFloatState mutableFloatState, int i) {
        this.kind = i;
        this.floatState = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // The argument is unboxed before the switch, so a non-Float fails with ClassCastException
        // whatever the kind.
        float floatValue = ((Float) obj).floatValue();

        switch (kind) {
            case 0:
                return AppearanceSettingsKt.q(this.floatState, floatValue);
            case 1:
                return AppearanceSettingsKt.C(this.floatState, floatValue);
            case 2:
                return AppearanceSettingsKt.l(this.floatState, floatValue);
            // Kind 3 and any out-of-range kind both reach y.
            default:
                return AppearanceSettingsKt.y(this.floatState, floatValue);
        }
    }
}
