/*
 * Binds a callback and a value into a no-argument action that hands both to a chip click handler
 * when invoked, returning that handler's result.
 */
package app.echo.music.ui.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared lambda class: the selector picks which chip callback runs.
public final class ChipsRowActionRouter implements Function0<Object> {
    public final int selector;
    public final Function1<Object, Object> callback;
    public final Object value;

    public ChipsRowActionRouter(Function1<Object, Object> callback, Object value, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Selector 0 routes to the click handler. Every other value, such as 1, routes to the
        // long-click handler.
        switch (this.selector) {
            case 0:
                return ChipsRowKt.onChipClick(this.callback, this.value);
            default:
                return ChipsRowKt.onChipLongClick(this.callback, this.value);
        }
    }
}
