/*
 * Binds an action, a Modifier, a flag and two ints into a two-argument composable body. Invoke
 * passes all five, with the Composer and the unboxed int, to one of two lyrics action composables.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared lambda class: the selector picks which composable body runs.
public final class LyricsModifierLambda implements Function2<Object, Object, Object> {
    public final int selector;
    public final int firstNumber;
    public final boolean flag;
    public final int secondNumber;
    public final Modifier modifier;
    public final Function0<Object> action;

    /**
     * The selector comes last, right after firstNumber and secondNumber, so three int parameters
     * sit side by side. Swapping any of them still compiles but changes which composable runs or
     * what it receives.
     */
    public LyricsModifierLambda(Function0<Object> action, Modifier modifier, boolean flag, int firstNumber, int secondNumber, int selector) {
        this.selector = selector;
        this.action = action;
        this.modifier = modifier;
        this.flag = flag;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        // Both branches receive identical arguments in the same order. Only the selector decides
        // whether primaryAction (0) or secondaryAction (any other value) renders them.
        switch (this.selector) {
            case 0:
                return LyricsKt.primaryAction(this.action, this.modifier, this.flag, this.firstNumber, this.secondNumber, (Composer) composerValue, ((Integer) changedValue).intValue());
            default:
                return LyricsKt.secondaryAction(this.action, this.modifier, this.flag, this.firstNumber, this.secondNumber, (Composer) composerValue, ((Integer) changedValue).intValue());
        }
    }
}
