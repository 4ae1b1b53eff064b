/*
 * Serves four single-argument callbacks through one Function1, chosen by kind: a text-layout
 * callback, a sheet drag handler and two keyboard-action handlers. Each branch casts the three
 * captured slots and passes them ahead of the call's own argument. That argument's type also
 * varies: a TextLayoutResult, a boxed Float or a KeyboardActionScope.
 */
package app.echo.music.ui.component;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Density;

import java.util.List;

public final class TextLayoutLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which call invoke() makes.
    public final int kind;
    /**
     * The slot types change with kind. For example, source is a FontSizeRange for kind 0 but a
     * CoroutineScope for kind 1.
     */
    public final Object source;
    /**
     * state holds a MutableState for kinds 0 and 3 and above, an Animatable for kind 1 and a List
     * for kind 2.
     */
    public final Object state;
    /**
     * Only kind 0 stores a MutableFloatState here. Kind 1 stores a Density, and kinds 2 and 3
     * store a Function0.
     */
    public final Object floatState;

    public TextLayoutLambda(Object source, Object state, Object floatState, int kind) {
        this.kind = kind;
        this.source = source;
        this.state = state;
        this.floatState = floatState;
    }

    @Override
    public final Object invoke(Object arg1) {
        switch (this.kind) {
            case 0:
                return AutoResizeTextKt.onTextLayout((FontSizeRange)this.source, (MutableState)this.state, (MutableFloatState)this.floatState, (TextLayoutResult)arg1);
            case 1:
                // arg1 must be a Float in this branch, since it is unboxed with floatValue().
                return BottomSheetKt.onSheetDrag((kotlinx.coroutines.CoroutineScope)this.source, (Animatable)this.state, (Density)this.floatState, ((Float)arg1).floatValue());
            case 2:
                return DialogKt.onListKeyboardAction((kotlin.jvm.functions.Function1<Object, Object>)this.source, (List)this.state, (kotlin.jvm.functions.Function0<Object>)this.floatState, (KeyboardActionScope)arg1);
            default:
                return DialogKt.onKeyboardAction((kotlin.jvm.functions.Function1<Object, Object>)this.source, (MutableState)this.state, (kotlin.jvm.functions.Function0<Object>)this.floatState, (KeyboardActionScope)arg1);
        }
    }
}
