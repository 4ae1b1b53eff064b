/*
 * Wraps a callback in a no-argument action and routes it through one of eight helpers by kind.
 * Kinds 0 to 3 go to DialogKt, 4 goes to NavigationTitleKt, and 5, 6 and any other value go to
 * NewMenuComponentsKt.
 */
package app.echo.music.ui.component;

public final class ThunkDispatcher implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Any value outside 0 to 6, negatives included, reaches menuActionClick.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function0<Object> callback;

    public ThunkDispatcher(int i, kotlin.jvm.functions.Function0<Object> callback) {
        this.kind = i;
        this.callback = callback;
    }

    /**
     * Returns the helper's result unchanged, and the callback is passed on rather than invoked
     * here.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DialogKt.dialogDismiss(this.callback);
            case 1:
                return DialogKt.dialogConfirm(this.callback);
            case 2:
                return DialogKt.dialogCancel(this.callback);
            case 3:
                return DialogKt.dialogClose(this.callback);
            case 4:
                return NavigationTitleKt.navigationTitleClick(this.callback);
            case 5:
                return NewMenuComponentsKt.menuItemClick(this.callback);
            case 6:
                return NewMenuComponentsKt.menuButtonClick(this.callback);
            default:
                return NewMenuComponentsKt.menuActionClick(this.callback);
        }
    }
}
