/*
 * Captures one string and, when invoked with a ColumnScope, a Composer and changed flags, passes
 * it to textRowContent in PlayerKt for kind 0, or in QueueKt for any other kind.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

public final class ColumnStringLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int kind;
    public final String text;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                return PlayerKt.textRowContent(this.text, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                return QueueKt.textRowContent(this.text, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * The text is stored as given, with no null check made here.
     */
    public ColumnStringLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }
}
