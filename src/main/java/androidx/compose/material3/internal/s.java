/*
 * Carries a Placeable, two floats and a selector c; when invoked with a Placeable.PlacementScope
 * it hands them to DraggableAnchorsNode.a when c is 0, or to DraggableAnchorsNodeV2.a for any
 * other c.
 */
package androidx.compose.material3.internal;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class s implements Function1<Object, Object> {
    public final int c;
    public final float e;
    public final Placeable d;
    public final float f;

    public s(Placeable placeable, float offset, float y, int kind) {
        this.c = kind;
        this.d = placeable;
        // The offset goes to e and y to f; both cases pass d, e, f in constructor order, then the
        // scope.
        this.e = offset;
        this.f = y;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.c) {
            case 0:
                float y = this.f;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
                return DraggableAnchorsNode.a(this.d, this.e, y, placementScope);
            default:
                float yV2 = this.f;
                Placeable.PlacementScope placementScopeV2 = (Placeable.PlacementScope) scope;
                return DraggableAnchorsNodeV2.a(this.d, this.e, yV2, placementScopeV2);
        }
    }
}
