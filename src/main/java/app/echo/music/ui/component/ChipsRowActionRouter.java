package app.echo.music.ui.component;

import e7.a_2;
import e7.c_2;

// Shared lambda class: the selector picks which chip callback runs.
public final class ChipsRowActionRouter implements a_2 {
    /**
     * 0 hands the callback and value to onChipClick, and any other selector hands them to
     * onChipLongClick. The value is passed on without a cast.
     */
    public final int selector;
    public final c_2 callback;
    public final Object value;

    public ChipsRowActionRouter(c_2 callback, Object value, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ChipsRowKt.onChipClick(this.callback, this.value);
            default:
                return ChipsRowKt.onChipLongClick(this.callback, this.value);
        }
    }
}
