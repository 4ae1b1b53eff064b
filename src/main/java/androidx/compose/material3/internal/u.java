/*
 * Acts as a two-argument function over a Composer and a boxed Integer, forwarding a stored long,
 * an object and an int to one of two static functions. The constructor taking a Function2 leads to
 * TextFieldImplKt.d, and the one taking a FloatProducer leads to PullToRefreshKt.d.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.pulltorefresh.PullToRefreshKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * f holds a Function2 when c is 0 and a FloatProducer when c is 1. Each constructor fixes c,
 * so the cast in invoke matches what was stored.
 */
public final class u implements Function2<Object, Object, Object> {
    public final int c;
    public final long d;
    public final Object f;
    public final int e;

    public u(long color, Function2<Object, Object, Object> content, int flags) {
        this.c = 0;
        this.d = color;
        this.f = content;
        this.e = flags;
    }

    @Override
    public final Object invoke(Object composerArgument, Object changedArgument) {
        switch (this.c) {
            case 0:
                Function2<Object, Object, Object> binaryFunction = (Function2<Object, Object, Object>) this.f;
                Composer composer = (Composer) composerArgument;
                // The second argument must be a non-null Integer; null fails on unboxing and other
                // types fail the cast.
                int intValue = ((Integer) changedArgument).intValue();
                return TextFieldImplKt.d(this.d, binaryFunction, this.e, composer, intValue);
            default:
                FloatProducer progress = (FloatProducer) this.f;
                Composer composer2 = (Composer) composerArgument;
                int intValue2 = ((Integer) changedArgument).intValue();
                // The producer comes first and the long second, the reverse of the
                // TextFieldImplKt.d call above, which takes the long before the function.
                return PullToRefreshKt.d(progress, this.d, this.e, composer2, intValue2);
        }
    }

    public u(FloatProducer properties, long newColor, int flags) {
        this.c = 1;
        this.f = properties;
        this.d = newColor;
        this.e = flags;
    }

}
