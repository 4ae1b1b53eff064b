/*
 * No-argument action that hands its captured callback to RomanizationSettingsKt.d when kind is 0
 * and to RomanizationSettingsKt.e otherwise.
 */
package belbedex.echo.music.ui.screens.settings;

public final class RomanizationSettingsThunk implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    /**
     * The only captured value, passed as is to either target.
     */
    public final kotlin.jvm.functions.Function1<Object, Object> callback;

    public RomanizationSettingsThunk(kotlin.jvm.functions.Function1<Object, Object> callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RomanizationSettingsKt.d(this.callback);
            default:
                return RomanizationSettingsKt.e(this.callback);
        }
    }
}
