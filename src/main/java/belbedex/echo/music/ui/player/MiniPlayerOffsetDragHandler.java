/*
 * Receives the drag-start position as an Offset and forwards it, together with the offset and
 * height states captured at construction, to the mini player drag-start function. It returns that
 * function's result.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.geometry.Offset;

/**
 * Drag-start callback for the mini player. Selector 0 is the legacy layout's, every other value the
 * new one's; both take the one handler's steps.
 */
public final class MiniPlayerOffsetDragHandler implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int selector;
    public final MutableFloatState heightState;
    public final MutableLongState offsetState;

    /**
     * The long offset state comes first here and in the forwarded call, and the float height state
     * second; swapping them would not compile, because their state types differ.
     */
    public MiniPlayerOffsetDragHandler(MutableLongState offsetState, MutableFloatState heightState, int selector) {
        this.selector = selector;
        this.offsetState = offsetState;
        this.heightState = heightState;
    }

    @Override
    public final Object invoke(Object position) {
        MutableFloatState mutableFloatState = this.heightState;
        MutableLongState mutableLongState = this.offsetState;
        // A position that is not an Offset fails this cast before any state is touched.
        Offset offset = (Offset) position;
        switch (this.selector) {
            case 0:
                return MiniPlayerKt.onMiniPlayerDragStart(mutableLongState, mutableFloatState, offset);
            default:
                return MiniPlayerKt.onMiniPlayerDragStart(mutableLongState, mutableFloatState, offset);
        }
    }
}
