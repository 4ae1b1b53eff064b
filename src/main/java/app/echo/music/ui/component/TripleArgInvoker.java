package app.echo.music.ui.component;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.util.VelocityTracker;

import belbedex.echo.music.db.entities.AccountEntity;

import e7.a_2;
import e7.c_2;

/**
 * Untyped three-slot holder. The type expected in each slot depends on the variant, and a wrong
 * type throws ClassCastException only when invoke() runs, not at construction.
 */
public final class TripleArgInvoker implements a_2 {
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
                return BottomSheetKt$BottomSheet$3$1.onDragEnd((VelocityTracker) this.first, (BottomSheetState) this.second, (a_2) this.third);
            case 1:
                return AccountSwitcherDialogKt.onAccountSelected((AccountEntity) this.first, (String) this.second, (c_2) this.third);
            default:
                // The slots are read out of order here: third is passed before second. The
                // MutableFloatState must therefore be stored third and the MutableState second.
                return PreferenceKt.confirmSliderValue((c_2) this.first, (MutableFloatState) this.third, (MutableState) this.second);
        }
    }
}
