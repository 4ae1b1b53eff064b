/*
 * Defers one of three single-object actions, selected by kind, over one captured object.
 */
package belbedex.echo.music.ui.screens.settings;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;

public final class ContextStateThunk implements functions.NoArgFunction {
    public final int kind;
    /**
     * Must be a Context for kinds 0 and 1 and a MutableFloatState for any other kind, because
     * invoke casts it according to the kind.
     */
    public final Object captured;

    public ContextStateThunk(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ContentSettingsKt.contextLambda((Context) this.captured);
            case 1:
                return SettingsScreenKt.contextLambda((Context) this.captured);
            default:
                return AppearanceSettingsKt.floatStateLambda((MutableFloatState) this.captured);
        }
    }
}
