/*
 * Packs a MutableState and a MutableLongState into a no-argument callback that runs either the
 * drag-start or the drag-end handler of a draggable scrollbar on that same pair of states.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Shared lambda class: the selector picks which drag callback runs.
public final class DraggableScrollbarRouter implements Function0<Object> {
    public final int selector;
    public final MutableState state;
    public final MutableLongState longState;

    public DraggableScrollbarRouter(MutableState mutableState, MutableLongState mutableLongState, int selector) {
        this.selector = selector;
        this.state = mutableState;
        this.longState = mutableLongState;
    }

    @Override
    public final Object invoke() {
        // Selector 0 starts the drag and any other value ends it. Two instances built from the
        // same states with 0 and 1 therefore form a matching start and end pair.
        switch (this.selector) {
            case 0:
                return DraggableScrollBarOverlayKt$DraggableScrollbar$2$1.onDragStart(this.state, this.longState);
            default:
                return DraggableScrollBarOverlayKt$DraggableScrollbar$2$1.onDragEnd(this.state, this.longState);
        }
    }
}
