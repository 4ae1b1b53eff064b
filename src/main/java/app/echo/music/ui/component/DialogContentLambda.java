/*
 * Wraps a three-argument content slot so that it can be placed inside a FlowRow or a
 * BoxWithConstraints. Kind 0 hands it to DialogKt.dialogFlowRowContent with a FlowRowScope, and
 * every other kind hands it to ItemsKt.boxWithConstraintsContent with a BoxWithConstraintsScope.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class DialogContentLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final Function3<Object, Object, Object, Object> content;

    public DialogContentLambda(Function3<Object, Object, Object, Object> function, int kind) {
        this.kind = kind;
        this.content = function;
    }

    /**
     * The scope in p0 must match kind: a FlowRowScope given to a non-zero kind throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                FlowRowScope FlowRow = (FlowRowScope) p0;
                Composer composerImpl = (Composer) p1;
                int notDirty = ((Integer) p2).intValue();
                return DialogKt.dialogFlowRowContent(this.content, FlowRow, composerImpl, notDirty);
            // The target lives in ItemsKt, not DialogKt, even though both kinds share this class.
            default:
                BoxWithConstraintsScope BoxWithConstraints = (BoxWithConstraintsScope) p0;
                Composer composerImpl2 = (Composer) p1;
                int notDirty2 = ((Integer) p2).intValue();
                return ItemsKt.boxWithConstraintsContent(this.content, BoxWithConstraints, composerImpl2, notDirty2);
        }
    }
}
