package app.echo.music.ui.component;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;

import e7.e_2;
import e7.f_2;

/**
 * Places the stored content inside a flow row scope with the same inputs either way. Variant 0
 * lays out buttons and any other value lays out actions.
 */
public final class FlowRowContent implements e_2 {
    public final FlowRowScope scope;
    public final int variant;
    public final f_2 content;

    public FlowRowContent(f_2 content, FlowRowScope scope, int variant) {
        this.variant = variant;
        this.content = content;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (variant) {
            case 0:
                return DialogKt.flowRowButtons(this.content, this.scope, composer, intValue);
            default:
                return DialogKt.flowRowActions(this.content, this.scope, composer, intValue);
        }
    }
}
