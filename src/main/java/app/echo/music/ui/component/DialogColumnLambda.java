package app.echo.music.ui.component;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class DialogColumnLambda implements e7.e_2 {
    // Selects which call invoke() makes.
    public final int kind;
    /**
     * The type of scope depends on kind: a ColumnScope for kinds 0 and 1, but an e7.c_2 for the
     * default drag call.
     */
    public final Object scope;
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
        // Kinds 0 and 1 expect a Composer and a boxed Integer. Any other kind expects a
        // PointerInputChange and a boxed Float.
        switch (this.kind) {
            case 0: {
                ColumnScope scope = (ColumnScope)this.scope;
                Composer composer = (Composer)arg1;
                int intValue = ((Integer)arg2).intValue();
                return DialogKt.columnContent(scope, (e7.e_2)this.action, (e7.e_2)this.content, composer, intValue);
            }
            case 1: {
                ColumnScope scope = (ColumnScope)this.scope;
                Composer composer = (Composer)arg1;
                int intValue = ((Integer)arg2).intValue();
                return DialogKt.columnBody(scope, (e7.e_2)this.action, (e7.e_2)this.content, composer, intValue);
            }
            default:
                // Here action is cast to e7.a_2 and content to MutableFloatState, unlike in the
                // column cases.
                return BigSeekBarKt$BigSeekBar$2$1.onDrag((e7.c_2)this.scope, (e7.a_2)this.action, (MutableFloatState)this.content, (PointerInputChange)arg1, ((Float)arg2).floatValue());
        }
    }
}
