/*
 * Captures a float, a mutable float state and a general mutable state, then on invoke forwards all
 * three to a slider apply or save function in PreferenceKt or AppearanceSettingsKt, chosen by the
 * variant.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import belbedex.echo.music.ui.screens.settings.AppearanceSettingsKt;

import kotlin.jvm.functions.Function0;

public final class FloatStateSupplier implements Function0<Object> {
    public final MutableFloatState floatState;
    public final MutableState state;
    public final float value;
    public final int variant;

    public FloatStateSupplier(float value, MutableFloatState floatState, MutableState state, int variant) {
        this.variant = variant;
        this.value = value;
        this.floatState = floatState;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variants 0 and 1 both call a function named applySliderValue but in different classes;
        // any value other than 0 or 1 calls the save function.
        switch (this.variant) {
            case 0:
                return PreferenceKt.applySliderValue(this.value, this.floatState, this.state);
            case 1:
                return AppearanceSettingsKt.applySliderValue(this.value, this.floatState, this.state);
            default:
                return AppearanceSettingsKt.saveSliderValue(this.value, this.floatState, this.state);
        }
    }
}
