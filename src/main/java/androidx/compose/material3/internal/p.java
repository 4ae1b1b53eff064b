/*
 * Holds a string and a selector c; when called with a semantics receiver it passes both to
 * BasicTooltipKt$TooltipPopup$2.a when c is 0, or to TextFieldImplKt.g for any other c, and
 * returns that result.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class p implements Function1<Object, Object> {
    public final int c;
    public final String d;

    public p(String text, int kind) {
        this.c = kind;
        this.d = text;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.c) {
            case 0:
                return BasicTooltipKt$TooltipPopup$2.a(this.d, (SemanticsPropertyReceiver) receiver);
            default:
                return TextFieldImplKt.g(this.d, (SemanticsPropertyReceiver) receiver);
        }
    }
}
