/*
 * Captures a MutableState and a MutableFloatState so that one no-argument action can run either
 * expandAction or collapseAction on the same pair of states.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Shared lambda class: the selector picks which action runs.
public final class ChipsRowFloatRouter implements Function0<Object> {
    public final int selector;
    public final MutableState state;
    public final MutableFloatState floatState;

    public ChipsRowFloatRouter(MutableState mutableState, MutableFloatState mutableFloatState, int selector) {
        this.selector = selector;
        this.state = mutableState;
        this.floatState = mutableFloatState;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects expandAction and any other selector collapses, so a caller must pass 0
        // explicitly to get the expanding variant.
        switch (this.selector) {
            case 0:
                return ChipsRowKt.expandAction(this.state, this.floatState);
            default:
                return ChipsRowKt.collapseAction(this.state, this.floatState);
        }
    }
}
