/*
 * Adapts three column-scope composable bodies to the three-argument function interface, each
 * closing over two objects whose roles depend on kind.
 */
package belbedex.echo.music.ui.screens.settings;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;

public final class ScopedContentBinder implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int kind;
    /**
     * Holds the MutableState for kind 0, the NoArgFunction for kind 1 and the Color for other
     * kinds.
     */
    public final Object second;
    /**
     * Holds the Function1 for kinds 0 and 1 and the Painter for other kinds.
     */
    public final Object first;

    /**
     * Fixes kind 1 and stores the NoArgFunction in second and the Function1 in first, the slots
     * the kind 1 branch reads back.
     */
    public ScopedContentBinder(functions.NoArgFunction noArgFunction, kotlin.jvm.functions.Function1<Object, Object> unaryFunction) {
        this.kind = 1;
        this.second = noArgFunction;
        this.first = unaryFunction;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                return ContentSettingsKt.columnContentLambda((kotlin.jvm.functions.Function1<Object, Object>) this.first, (MutableState) this.second, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            case 1:
                return CryptoSupportKt.columnContentLambda((functions.NoArgFunction) this.second, (kotlin.jvm.functions.Function1<Object, Object>) this.first, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
            default:
                return SupporterScreenKt.painterColumnLambda((Painter) this.first, (Color) this.second, (ColumnScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }

    /**
     * General form. Its argument order is first then second, the reverse of the slot order in the
     * two-argument constructor.
     */
    public ScopedContentBinder(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
