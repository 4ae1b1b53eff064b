/*
 * Captures three values and a selector c, and when invoked with one argument casts the captured
 * values and that argument to the types its case expects, then forwards them to one of five static
 * functions. Cases 0 and 1 take a Placeable.PlacementScope argument, case 2 a
 * DisposableEffectScope, case 3 a SemanticsPropertyReceiver and any other c a Size. Values are
 * cast only at invoke time, so a mismatch between c and what was stored shows up as a
 * ClassCastException then.
 */
package androidx.compose.material3.internal;

import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.x;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function1;

import coroutines.ScopeHolder;

public final class r_2 implements Function1<Object, Object> {
    public final int c;
    public final Object d;
    public final Object f;
    public final Object e;

    /**
     * Arguments land in d, f, e in that order, and every case reads them back as d, f, e, so each
     * target receives them in constructor order followed by the invoke argument.
     */
    public r_2(Object first, Object second, Object third, int kind) {
        this.c = kind;
        this.d = first;
        this.f = second;
        this.e = third;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.c) {
            case 0:
                return DraggableAnchorsNode.b((MeasureScope) this.d, (DraggableAnchorsNode) this.f, (Placeable) this.e, (Placeable.PlacementScope) argument);
            case 1:
                return DraggableAnchorsNodeV2.b((MeasureScope) this.d, (DraggableAnchorsNodeV2) this.f, (Placeable) this.e, (Placeable.PlacementScope) argument);
            case 2:
                return AccessibilityServiceStateProvider_androidKt.b((x) this.d, (Function1<Object, Object>) this.f, (NoArgFunction) this.e, (DisposableEffectScope) argument);
            case 3:
                return BasicTooltipKt.d((String) this.d, (ScopeHolder) this.f, (TooltipState) this.e, (SemanticsPropertyReceiver) argument);
            default:
                return TextFieldImplKt.i((TextFieldLabelPosition) this.d, (State) this.f, (MutableState) this.e, (Size) argument);
        }
    }
}
