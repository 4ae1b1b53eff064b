/*
 * One Function0 class for twelve no-argument actions that all take the same NavController. Kind 0
 * goes to AiSettingsKt.c, kind 1 to ContentSettingsKt.y, and kinds 2 to 10 plus the default to
 * SettingsScreenKt functions.
 */
package belbedex.echo.music.ui.screens.settings;

public final class SettingsSourceThunk implements kotlin.jvm.functions.Function0<Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    /**
     * The NavController handed to every target; it is the only captured value.
     */
    public final androidx.navigation.NavController holder;

    public SettingsSourceThunk(androidx.navigation.NavController holder, int i) {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AiSettingsKt.c(this.holder);
            case 1:
                return ContentSettingsKt.y(this.holder);
            // Kinds 2 to 10 map to SettingsScreenKt i, g, p, d, n, h, j, l and q, in that order.
            case 2:
                return SettingsScreenKt.i(this.holder);
            case 3:
                return SettingsScreenKt.g(this.holder);
            case 4:
                return SettingsScreenKt.p(this.holder);
            case 5:
                return SettingsScreenKt.d(this.holder);
            case 6:
                return SettingsScreenKt.n(this.holder);
            case 7:
                return SettingsScreenKt.h(this.holder);
            case 8:
                return SettingsScreenKt.j(this.holder);
            case 9:
                return SettingsScreenKt.l(this.holder);
            case 10:
                return SettingsScreenKt.q(this.holder);
            // Kind 11 and any value outside 0 to 10 call SettingsScreenKt.a.
            default:
                return SettingsScreenKt.a(this.holder);
        }
    }
}
