/*
 * Stores two untyped values and casts them by kind when invoked with a Composer and an Integer.
 * Kind 0 casts them to a TopAppBarScrollBehavior and a NavController for AiSettingsKt.h. Any other
 * kind casts them to a Function0 and a Function1 for CryptoSupportKt.j.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

public final class SettingsComposableDispatcher implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    /**
     * Its type depends on kind; the casts in invoke() are the only check, so a mismatch fails when
     * invoked, not when built.
     */
    public final Object first;
    public final Object second;

    public SettingsComposableDispatcher(Object first, Object second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                Composer composer = (Composer) firstArg;
                int changed = ((Integer) secondArg).intValue();

                return AiSettingsKt.h((TopAppBarScrollBehavior) first, (androidx.navigation.NavController) second, composer, changed);
            default:
                Composer composer2 = (Composer) firstArg;
                int changed2 = ((Integer) secondArg).intValue();

                // These casts check only the raw Function interface at runtime, not its generic
                // parameters.
                return CryptoSupportKt.j((kotlin.jvm.functions.Function0<Object>) first, (kotlin.jvm.functions.Function1<Object, Object>) second, composer2, changed2);
        }
    }
}
