/*
 * Carries one int value into a RowScope composable body for a hide-on-scroll floating button.
 * Invoke casts its three arguments once, then passes the int with them to one of three content
 * helpers.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

// Shared lambda class: the selector picks which button content runs.
public final class HideOnScrollRowLambda implements Function3<Object, Object, Object, Object> {
    public final int selector;
    public final int value;

    public HideOnScrollRowLambda(int value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scopeValue, Object composerValue, Object changedValue) {
        // The casts run before the switch, so a wrong scope or a non-Integer third argument fails
        // for every selector before any helper is chosen.
        RowScope rowScope = (RowScope) scopeValue;
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        // 0 gives icon content, 1 gives text content, and any other value gives the full row
        // content.
        switch (this.selector) {
            case 0:
                return HideOnScrollFABKt.fabIconContent(this.value, rowScope, composer, intValue);
            case 1:
                return HideOnScrollFABKt.fabTextContent(this.value, rowScope, composer, intValue);
            default:
                return HideOnScrollFABKt.fabRowContent(this.value, rowScope, composer, intValue);
        }
    }
}
