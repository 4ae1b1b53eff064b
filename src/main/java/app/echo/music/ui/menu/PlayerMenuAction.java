/*
 * Captures a list, a one-argument callback and a value, and on invoke passes all three to
 * PlayerMenuKt. Kind 0 goes to confirmSelection and any other kind to toggleSelection.
 */
package app.echo.music.ui.menu;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerMenuAction implements Function0<Object> {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Function1<Object, Object> onAction;
    public final List selectedTags;
    public final Object value;

    /**
     * The constructor takes the list first, but both targets take the callback first, then the
     * list, then the value, so argument order differs between the two.
     */
    public PlayerMenuAction(List list, Function1<Object, Object> unaryFunction, int i, Object obj) {
        this.kind = i;
        this.onAction = unaryFunction;
        this.selectedTags = list;
        this.value = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                List list = this.selectedTags;
                Object obj = this.value;
                return PlayerMenuKt.confirmSelection(this.onAction, list, obj);
            }
            default: {
                List list = this.selectedTags;
                Object obj = this.value;
                return PlayerMenuKt.toggleSelection(this.onAction, list, obj);
            }
        }
    }
}
