/*
 * Wraps three no-argument actions in one Function0, chosen by kind: 0 calls
 * AppearanceSettingsKt.n, 1 calls p, and any other value calls x. Each gets the same callback and
 * state captured at construction.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.runtime.MutableState;

public final class AppearanceSettingsThunk implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final kotlin.jvm.functions.Function1<Object, Object> callback;
    public final MutableState state;

    /**
     * Takes its arguments in the order kind, state, callback, while invoke() passes callback
     * before state.
     */
    public AppearanceSettingsThunk(int i, MutableState mutableState, kotlin.jvm.functions.Function1<Object, Object> callback) {
        this.kind = i;
        this.callback = callback;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AppearanceSettingsKt.n(this.callback, this.state);
            case 1:
                return AppearanceSettingsKt.p(this.callback, this.state);
            default:
                return AppearanceSettingsKt.x(this.callback, this.state);
        }
    }
}
