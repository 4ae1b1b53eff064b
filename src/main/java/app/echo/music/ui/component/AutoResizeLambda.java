/*
 * Turns two one-argument callbacks into one Function1 class: the constructor fixes the shared
 * state and kind, and invoke() casts its argument and passes it with that state to one of two
 * static functions, returning their result.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.input.TextFieldValue;

public final class AutoResizeLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which call invoke() makes.
    public final int kind;
    public final MutableState state;

    public AutoResizeLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch (this.kind) {
            case 0:
                // Only kind 0 reaches the draw call. Any other value, such as 1, treats arg1 as a
                // TextFieldValue, and a mismatched argument throws ClassCastException.
                return AutoResizeTextKt.onDrawText(this.state, (ContentDrawScope) arg1);
            default:
                return DialogKt.onTextValueChange(this.state, (TextFieldValue) arg1);
        }
    }
}
