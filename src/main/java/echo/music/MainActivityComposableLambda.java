/*
 * Turns a flag and a Screens value into a Function2 that, through MainActivity, composes either
 * the icon (kind 0) or the label (any other kind) for that screen entry. invoke() casts the
 * Composer and unboxes the Integer before it branches, so both branches share the same conversion.
 */
package echo.music;

import androidx.compose.runtime.Composer;

import app.echo.music.ui.screens.Screens;

import kotlin.jvm.functions.Function2;

public final class MainActivityComposableLambda implements Function2<Object, Object, Object> {
    // Selects the call that invoke() makes.
    public final int kind;
    public final boolean enabled;
    public final Screens screens;

    public MainActivityComposableLambda(boolean enabled, Screens screens, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.screens = screens;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if obj2 is null, before either branch runs.
        int integer = (Integer) obj2;
        switch (kind) {
            case 0:
                boolean enabled = this.enabled;
                Screens screens = this.screens;
                return MainActivity.screenItemIcon(enabled, screens, composer, integer);
            default:
                boolean enabled2 = this.enabled;
                Screens screens2 = this.screens;
                return MainActivity.screenItemLabel(enabled2, screens2, composer, integer);
        }
    }
}
