/*
 * Captures one State and dispatches a two-argument call by kind. Kinds 0 and 1 read the arguments
 * as a Composer and changed flags for QueueKt header or footer content. Any other kind treats them
 * as a PointerInputChange and an Offset for a drag handler.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class QueueComposeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int kind;
    public final State offsetState;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return QueueKt.headerContent(this.offsetState, (Composer) first, ((Integer) second).intValue());
            case 1:
                return QueueKt.footerContent(this.offsetState, (Composer) first, ((Integer) second).intValue());
            default:
                // This branch casts the captured State to MutableFloatState. An instance of kind 2
                // or above must therefore be built with a MutableFloatState, or invoke throws
                // ClassCastException.
                return VideoPlayerActivity$VideoPlayerContent$6$2$1.onDrag((MutableFloatState) this.offsetState, (PointerInputChange) first, (Offset) second);
        }
    }

    public QueueComposeLambda(State offsetState, int kind) {
        this.kind = kind;
        this.offsetState = offsetState;
    }
}
