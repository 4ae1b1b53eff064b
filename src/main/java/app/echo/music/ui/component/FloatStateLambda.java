/*
 * Ties one MutableFloatState to one-argument callbacks. Kind 0 takes layout coordinates for
 * BigSeekBarKt, kind 2 takes a Density, and kind 1 and every value above 2 take a boxed Float.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.Density;

public final class FloatStateLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final MutableFloatState floatState;

    public FloatStateLambda(MutableFloatState floatState, int kind) {
        this.kind = kind;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                LayoutCoordinates layoutCoordinates = (LayoutCoordinates) p0;
                return BigSeekBarKt.onSeekBarPositioned(this.floatState, layoutCoordinates);
            case 1:
                // p0 is unboxed here, so a null Float throws NullPointerException.
                float f = ((Float) p0).floatValue();
                return ItemsKt.onItemFloatChanged(this.floatState, f);
            case 2:
                Density density = (Density) p0;
                return ItemsKt.itemDensityValue(this.floatState, density);
            // Every kind other than 0, 1 and 2 reaches onPreferenceSliderChanged.
            default:
                float f2 = ((Float) p0).floatValue();
                return PreferenceKt.onPreferenceSliderChanged(this.floatState, f2);
        }
    }
}
