/*
 * Packs three two-argument callbacks into one Function2, chosen by kind. Kinds 0 and 1 act as
 * composable content: arg1 is the Composer, arg2 a boxed int, and the captured scope, action and
 * content go to DialogKt. The default kind works as a drag handler instead: arg1 is a
 * PointerInputChange, arg2 a boxed Float, and the same three slots are read as other types.
 * Whoever builds the object must pick field types that fit kind.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class DialogColumnLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which call invoke() makes.
    public final int kind;
    /**
     * The type of scope depends on kind: a ColumnScope for kinds 0 and 1, but an kotlin.jvm.functions.Function1<Object, Object> for the
     * default drag call.
     */
    public final Object scope;
    /**
     * Declared as kotlin.Function so one slot can hold a Function2 for the column kinds or a
     * Function0 for the drag kind.
     */
    public final kotlin.Function action;
    public final Object content;

    public DialogColumnLambda(Object scope, kotlin.Function action, Object content, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.action = action;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                ColumnScope scope = (ColumnScope)this.scope;
                Composer composer = (Composer)arg1;
                // For kinds 0 and 1, arg2 must be an Integer, or the cast fails before DialogKt is
                // reached.
                int intValue = ((Integer)arg2).intValue();
                return DialogKt.columnContent(scope, (kotlin.jvm.functions.Function2<Object, Object, Object>)this.action, (kotlin.jvm.functions.Function2<Object, Object, Object>)this.content, composer, intValue);
            }
            case 1: {
                ColumnScope scope = (ColumnScope)this.scope;
                Composer composer = (Composer)arg1;
                int intValue = ((Integer)arg2).intValue();
                return DialogKt.columnBody(scope, (kotlin.jvm.functions.Function2<Object, Object, Object>)this.action, (kotlin.jvm.functions.Function2<Object, Object, Object>)this.content, composer, intValue);
            }
            // Any kind other than 0 or 1, for example 2, lands here. arg2 must then be a Float,
            // because it is unboxed with floatValue().
            default:
                // Here action is cast to kotlin.jvm.functions.Function0<Object> and content to MutableFloatState, unlike in the
                // column cases.
                return BigSeekBarKt$BigSeekBar$2$1.onDrag((kotlin.jvm.functions.Function1<Object, Object>)this.scope, (kotlin.jvm.functions.Function0<Object>)this.action, (MutableFloatState)this.content, (PointerInputChange)arg1, ((Float)arg2).floatValue());
        }
    }
}
