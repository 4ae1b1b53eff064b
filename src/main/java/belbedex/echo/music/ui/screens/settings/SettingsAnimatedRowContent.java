/*
 * Holds two MutableStates and routes a three-argument composable call to one of two helpers. Kind
 * 0 treats the first argument as an AnimatedVisibilityScope and calls ContentSettingsKt.a. Any
 * other kind treats it as a RowScope and calls SettingsScreenKt.f. In both branches the two states
 * go first, in the order they are stored.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class SettingsAnimatedRowContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Selects which of the grouped lambdas invoke() runs.
    public final int kind;
    /**
     * Passed ahead of secondState to both helpers; swapping the constructor arguments swaps them
     * in every call.
     */
    public final MutableState firstState;
    public final MutableState secondState;

    public SettingsAnimatedRowContent(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg, Object thirdArg) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) firstArg;
                Composer composer = (Composer) secondArg;
                int changed = ((Integer) thirdArg).intValue();

                return ContentSettingsKt.a(this.firstState, this.secondState, animatedVisibilityScope, composer, changed);
            // Kinds other than 0 need a RowScope here; any other first argument throws
            // ClassCastException.
            default:
                RowScope rowScope = (RowScope) firstArg;
                Composer composer2 = (Composer) secondArg;
                int changed2 = ((Integer) thirdArg).intValue();

                return SettingsScreenKt.f(this.firstState, this.secondState, rowScope, composer2, changed2);
        }
    }
}
