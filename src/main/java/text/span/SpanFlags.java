package text.span;

import values.IntValue;

/**
 * Int-valued wrapper that passes its value straight to IntValue.
 */
public final class SpanFlags extends IntValue {
    public SpanFlags(int value) {
        super(value);
    }
}
