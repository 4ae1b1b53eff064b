/*
 * Stores three untyped values and, when invoked, casts them for one of three handlers: a
 * bottom-sheet drag end, an account selection or a slider value confirmation.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.util.VelocityTracker;

import belbedex.echo.music.db.entities.AccountEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TripleArgInvoker implements Function0<Object> {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int variant;

    public TripleArgInvoker(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BottomSheetKt$BottomSheet$3$1.onDragEnd((VelocityTracker) this.first, (BottomSheetState) this.second, (Function0<Object>) this.third);
            case 1:
                return AccountSwitcherDialogKt.onAccountSelected((AccountEntity) this.first, (String) this.second, (Function1<Object, Object>) this.third);
            default:
                // This case passes first, third, second rather than first, second, third as the
                // other cases do, so a caller building this variant must put the MutableState
                // second and the MutableFloatState third.
                return PreferenceKt.confirmSliderValue((Function1<Object, Object>) this.first, (MutableFloatState) this.third, (MutableState) this.second);
        }
    }
}
