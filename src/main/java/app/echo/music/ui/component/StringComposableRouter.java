/*
 * Captures one string and renders it through one of five text composables: two chip text variants,
 * a dialog title, and item title or subtitle text.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared lambda class: the selector picks which text composable runs.
public final class StringComposableRouter implements Function2<Object, Object, Object> {
    public final int selector;
    public final String text;

    public StringComposableRouter(String text, int selector) {
        this.selector = selector;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int intValue = ((Integer) changedValue).intValue();
        // Only 0 to 3 are matched explicitly. Anything else, for example 4 or 10, renders subtitle
        // text, so an out-of-range selector still draws something instead of failing.
        switch (this.selector) {
            case 0:
                return ChipsRowKt.chipLabel(this.text, composer, intValue);
            case 1:
                return ChipsRowKt.chipText(this.text, composer, intValue);
            case 2:
                return DialogKt.dialogTitle(this.text, composer, intValue);
            case 3:
                return ItemsKt.titleText(this.text, composer, intValue);
            default:
                return ItemsKt.subtitleText(this.text, composer, intValue);
        }
    }
}
