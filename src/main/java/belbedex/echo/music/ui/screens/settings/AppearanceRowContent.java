/*
 * Bundles two three-argument composable bodies in one Function3, and kind picks which one runs.
 * Kind 0 reads the arguments as a RowScope, a Composer and an Integer and passes them, with the
 * held state, to AppearanceSettingsKt.b. Any other kind reads a ColumnScope instead and calls
 * ContentSettingsKt.t.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class AppearanceRowContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    /**
     * The one MutableState shared by both bodies; it goes first to whichever helper runs.
     */
    public final MutableState state;

    public AppearanceRowContent(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                RowScope rowScope = (RowScope) firstArg;
                Composer composer = (Composer) secondArg;
                int changed = ((Integer) thirdArg).intValue();

                return AppearanceSettingsKt.b(this.state, rowScope, composer, changed);
            // Every kind other than 0, not only 1, lands here.
            default:
                ColumnScope columnScope = (ColumnScope) firstArg;
                Composer composer2 = (Composer) secondArg;
                int changed2 = ((Integer) thirdArg).intValue();

                return ContentSettingsKt.t(this.state, columnScope, composer2, changed2);
        }
    }
}
