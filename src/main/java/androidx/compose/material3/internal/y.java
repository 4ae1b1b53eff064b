/*
 * Passes a stored State and a GraphicsLayerScope argument to one of three static helpers chosen by
 * c: decoratedPlaceholder$1.a for 0, decoratedPrefix$1.a for 1 and decoratedSuffix$1.a for any
 * other value, negatives included. It returns the helper's result unchanged.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class y implements Function1<Object, Object> {
    public final int c;
    public final State d;

    public y(State state, int kind) {
        this.c = kind;
        this.d = state;
    }

    @Override
    public final Object invoke(Object layerScope) {
        switch (this.c) {
            case 0:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedPlaceholder$1.a(this.d, (GraphicsLayerScope) layerScope);
            case 1:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedPrefix$1.a(this.d, (GraphicsLayerScope) layerScope);
            default:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedSuffix$1.a(this.d, (GraphicsLayerScope) layerScope);
        }
    }
}
