/*
 * Routes one Function2 to three composables. Each takes six captured values plus the Composer and
 * a boxed int. Kinds 0 and 1 call DialogKt with a Modifier, a horizontal alignment, two Function2
 * slots and two Function3 slots. Any other kind reads the same six fields as a text value, a
 * change callback, an activity result launcher, a Context and two MutableState objects, and passes
 * them to MainActivity. So the field names fit only kinds 0 and 1.
 */
package app.echo.music.ui.component;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.jvm.functions.Function3;

import echo.music.MainActivity;

public final class DialogFieldLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which composable call invoke() makes.
    public final int kind;
    /**
     * Typed Object because the default kind stores a TextFieldValue here, not a Modifier.
     */
    public final Object modifier;
    public final Object alignment;
    public final Object leading;
    public final Object trailing;
    public final Object firstHeader;
    public final Object secondHeader;

    public DialogFieldLambda(Object modifier, Object alignment, Object leading, Object trailing, Object firstHeader, Object secondHeader, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.alignment = alignment;
        this.leading = leading;
        this.trailing = trailing;
        this.firstHeader = firstHeader;
        this.secondHeader = secondHeader;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                return DialogKt.alignedContent((Modifier) this.modifier, (Alignment.Horizontal) this.alignment, (kotlin.jvm.functions.Function2<Object, Object, Object>) this.leading, (kotlin.jvm.functions.Function2<Object, Object, Object>) this.trailing, (Function3<Object, Object, Object, Object>) this.firstHeader, (Function3<Object, Object, Object, Object>) this.secondHeader, (Composer) arg1, ((Integer) arg2).intValue());
            case 1:
                return DialogKt.alignedBody((Modifier) this.modifier, (Alignment.Horizontal) this.alignment, (kotlin.jvm.functions.Function2<Object, Object, Object>) this.leading, (kotlin.jvm.functions.Function2<Object, Object, Object>) this.trailing, (Function3<Object, Object, Object, Object>) this.firstHeader, (Function3<Object, Object, Object, Object>) this.secondHeader, (Composer) arg1, ((Integer) arg2).intValue());
            // In this branch alignment carries the change callback, leading the launcher and
            // trailing the Context, and both header slots hold MutableState values.
            default:
                return MainActivity.textFieldContent((TextFieldValue) this.modifier, (kotlin.jvm.functions.Function1<Object, Object>) this.alignment, (ManagedActivityResultLauncher) this.leading, (Context) this.trailing, (MutableState) this.firstHeader, (MutableState) this.secondHeader, (Composer) arg1, ((Integer) arg2).intValue());
        }
    }
}
