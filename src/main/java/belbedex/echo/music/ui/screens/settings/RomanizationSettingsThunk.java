package belbedex.echo.music.ui.screens.settings;

/**
 * A no-argument action on one callback; kind 0 runs d and any other value runs e.
 */
public final class RomanizationSettingsThunk implements e7.a_2 {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    public final e7.c_2 callback;

    public RomanizationSettingsThunk(e7.c_2 callback, int i) {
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
