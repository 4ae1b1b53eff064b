/*
 * Stores two untyped values and, when invoked, casts them to the types one of three bottom-sheet
 * handlers expects: drag cancel, page drag stop or menu dismissal. What the pair means depends
 * entirely on the variant, so whoever constructs this must supply objects that match it.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.input.pointer.util.VelocityTracker;

import kotlin.jvm.functions.Function0;

public final class BottomSheetPairInvoker implements Function0<Object> {
    public final Object first;
    public final Object second;
    public final int variant;

    public BottomSheetPairInvoker(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Casts run only at invoke time, so a mismatched pair fails with ClassCastException then,
        // not at construction; null values pass the casts.
        switch (this.variant) {
            case 0:
                return BottomSheetKt$BottomSheet$3$1.onDragCancel((VelocityTracker) this.first, (BottomSheetState) this.second);
            case 1:
                return BottomSheetPageKt$BottomSheetPage$4$1$1.onDragStopped((BottomSheetPageState) this.first, (MutableFloatState) this.second);
            default:
                return BottomSheetMenuKt.dismissMenu((FocusManager) this.first, (MenuState) this.second);
        }
    }
}
