/*
 * Wraps one BottomSheetState and a selector into a no-argument callback. Invoke hands the captured
 * state to one of four static BottomSheetState operations and returns that operation's result.
 */
package app.echo.music.ui.component;

import kotlin.jvm.functions.Function0;

// Shared lambda class: the selector picks which sheet action runs.
public final class BottomSheetStateRouter implements Function0<Object> {
    public final int selector;
    public final BottomSheetState sheetState;

    public BottomSheetStateRouter(BottomSheetState bottomSheetState, int selector) {
        this.selector = selector;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        // Selectors 0, 1 and 2 pick collapse, expand and dismiss. Any other value, for example 3
        // or -1, falls through to snapSheet.
        switch (this.selector) {
            case 0:
                return BottomSheetState.collapseSheet(this.sheetState);
            case 1:
                return BottomSheetState.expandSheet(this.sheetState);
            case 2:
                return BottomSheetState.dismissSheet(this.sheetState);
            default:
                return BottomSheetState.snapSheet(this.sheetState);
        }
    }
}
