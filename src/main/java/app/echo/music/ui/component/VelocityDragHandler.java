/*
 * Captures two untyped values and becomes a two-argument lambda whose arguments change meaning
 * with the variant: for 0 they are a pointer change and a Float fed to the bottom-sheet vertical
 * drag handler, otherwise a Composer and changed flags for the dialog content.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.util.VelocityTracker;

import kotlin.jvm.functions.Function2;

public final class VelocityDragHandler implements Function2<Object, Object, Object> {
    public final Object first;
    public final Object second;
    public final int variant;

    public VelocityDragHandler(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.variant) {
            case 0:
                return BottomSheetKt$BottomSheet$3$1.onVerticalDrag((VelocityTracker) this.first, (BottomSheetState) this.second, (PointerInputChange) firstArg, (Float) secondArg);
            default:
                // Here first must be a ColumnScope and second the inner content lambda; any
                // mismatch throws ClassCastException when the lambda is invoked.
                return DialogKt.dialogContent((ColumnScope) this.first, (Function2<Object, Object, Object>) this.second, (Composer) firstArg, (Integer) secondArg);
        }
    }
}
