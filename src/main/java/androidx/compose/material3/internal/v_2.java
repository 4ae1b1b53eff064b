/*
 * Passes a stored State to TextFieldImplKt.k when c is 0, or to TextFieldImplKt.f for any other c,
 * and returns the boolean it gets back boxed as a Boolean, so the no-argument function can return
 * an Object.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;

import functions.NoArgFunction;

public final class v_2 implements NoArgFunction {
    public final int c;
    public final State d;

    public v_2(State state, int kind) {
        this.c = kind;
        this.d = state;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (this.c) {
            case 0:
                result = TextFieldImplKt.k(this.d);
                break;
            default:
                result = TextFieldImplKt.f(this.d);
                break;
        }
        return Boolean.valueOf(result);
    }
}
