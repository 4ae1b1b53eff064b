/*
 * Holds a long, a TextStyle, a Function2 and an int, and acts as a two-argument function taking a
 * Composer and a boxed Integer. Each call unboxes the second argument and forwards the stored
 * values plus the Composer and that int to ProvideContentColorTextStyleKt.a when c is 0, or to
 * TextFieldImplKt.e otherwise. A null second argument throws NullPointerException on unboxing, and
 * any non-Integer throws ClassCastException.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class t_2 implements Function2<Object, Object, Object> {
    public final int c;
    public final long d;
    public final Function2<Object, Object, Object> f;
    public final int g;
    public final TextStyle e;

    public t_2(long color, TextStyle textStyle, Function2<Object, Object, Object> content, int flags, int kind) {
        this.c = kind;
        this.d = color;
        this.e = textStyle;
        this.f = content;
        this.g = flags;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        switch (this.c) {
            case 0:
                Composer composer = (Composer) composerArgument;
                int intValue = ((Integer) changedArgument).intValue();
                return ProvideContentColorTextStyleKt.a(this.d, this.e, this.f, this.g, composer, intValue);
            default:
                Composer composer2 = (Composer) composerArgument;
                int intValue2 = ((Integer) changedArgument).intValue();
                return TextFieldImplKt.e(this.d, this.e, this.f, this.g, composer2, intValue2);
        }
    }
}
