/*
 * Wraps a content lambda and a flow-row scope into a two-argument composable lambda that takes
 * only a Composer and changed flags, forwarding everything to the DialogKt buttons or actions
 * function.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowRowContent implements Function2<Object, Object, Object> {
    public final FlowRowScope scope;
    public final int variant;
    public final Function3<Object, Object, Object, Object> content;

    public FlowRowContent(Function3<Object, Object, Object, Object> content, FlowRowScope scope, int variant) {
        this.variant = variant;
        this.content = content;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // The changed argument is unboxed before the switch, so a null value throws
        // NullPointerException for both variants.
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                return DialogKt.flowRowButtons(this.content, this.scope, composer, intValue);
            default:
                return DialogKt.flowRowActions(this.content, this.scope, composer, intValue);
        }
    }
}
