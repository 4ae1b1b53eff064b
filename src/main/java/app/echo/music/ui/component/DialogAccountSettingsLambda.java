/*
 * Wraps one of two composable item calls as a Function2 that Compose calls with a Composer and an
 * int. Kind 0 forwards the stored fields to DialogKt.dialogItem, and any other kind forwards them
 * to AccountSettingsKt.accountSettingsItem.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.ui.screens.settings.AccountSettingsKt;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;

public final class DialogAccountSettingsLambda implements Function2<Object, Object, Object> {

    // 0: dialog item, otherwise account settings item.
    public final int kind;
    public final NoArgFunction onBack;
    public final NavController settings;
    public final String title;
    public final int flags;

    /**
     * The parameter order differs from the field order, and kind comes last. Both flags and kind
     * are ints, so swapping them still compiles but changes which body runs.
     */
    public DialogAccountSettingsLambda(NavController settings, NoArgFunction onBack, String title, int flags, int kind) {
        this.kind = kind;
        this.settings = settings;
        this.onBack = onBack;
        this.title = title;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass the same four fields in the same order and cast the arguments the
        // same way; only the callee differs. A null second argument fails when it is unboxed.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return DialogKt.dialogItem(this.settings, this.onBack, this.title, this.flags, composer, intValue);
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return AccountSettingsKt.accountSettingsItem(this.settings, this.onBack, this.title, this.flags, composer2, intValue2);
            }
        }
    }
}
