/*
 * Holds two untyped values and replays one of two content blocks with them. Kind 0 treats them as
 * a content slot and a string inside a RowScope. Any other kind treats them as a settings item and
 * its Painter inside a BoxScope.
 */
package app.echo.music.ui.component;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function3;

public final class PainterRowContent implements Function3<Object, Object, Object, Object> {
    public final int kind;
    /**
     * primary and secondary get their real types only from the casts in invoke, so they must match
     * kind when the instance is built.
     */
    public final Object primary;
    public final Object secondary;

    public PainterRowContent(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return ItemsKt.rowTextContent((Function3<Object, Object, Object, Object>) this.primary, (String) this.secondary, (RowScope) p0, (Composer) p1, ((Integer) p2).intValue());
            // Targets Material3SettingsGroupKt, not ItemsKt, and p0 must be a BoxScope here.
            default:
                return Material3SettingsGroupKt.settingsItemIconContent((Material3SettingsItem) this.primary, (Painter) this.secondary, (BoxScope) p0, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
