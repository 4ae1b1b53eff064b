/*
 * Packs a label and three flags into a three-argument content block for a BoxWithConstraints.
 * invoke receives the BoxWithConstraintsScope, the Composer and a change Integer. It passes them,
 * after the stored values, to ItemsKt.labelBoxContent for kind 0 or to ItemsKt.badgeBoxContent for
 * any other kind.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class LabelCardContent implements Function3<Object, Object, Object, Object> {
    public final int kind;
    /**
     * The label and the three flags are only forwarded, and both kinds send them in the same
     * order.
     */
    public final String label;
    public final boolean isPrimary;
    public final boolean isSecondary;
    public final boolean isEnabled;

    public LabelCardContent(String label, boolean isPrimary, boolean isSecondary, boolean isEnabled, int kind) {
        this.kind = kind;
        this.label = label;
        this.isPrimary = isPrimary;
        this.isSecondary = isSecondary;
        this.isEnabled = isEnabled;
    }

    /**
     * Both branches require p0 to be a BoxWithConstraintsScope, so here the scope type does not
     * depend on kind.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) p0;
                Composer composerImpl = (Composer) p1;
                int notDirty = ((Integer) p2).intValue();
                return ItemsKt.labelBoxContent(this.label, this.isPrimary, this.isSecondary, this.isEnabled, BoxWithConstraints, composerImpl, notDirty);
            default:
                BoxWithConstraintsScope BoxWithConstraints2 = (BoxWithConstraintsScope) p0;
                Composer composerImpl2 = (Composer) p1;
                int notDirty2 = ((Integer) p2).intValue();
                return ItemsKt.badgeBoxContent(this.label, this.isPrimary, this.isSecondary, this.isEnabled, BoxWithConstraints2, composerImpl2, notDirty2);
        }
    }
}
