/*
 * Stores up to nine values, most of them as untyped Object, so that one class can replay three
 * different row composables. invoke casts each field back to the type the chosen kind needs and
 * appends the Composer and the change Integer. Each stored value keeps its argument position in
 * all three kinds, so callers must supply field types that match kind.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function3;

import belbedex.echo.music.ui.screens.settings.AboutScreenKt;

/**
 * The field names fit kind 0 only. For kind 1, primaryText and secondaryText hold content lambdas.
 * For other kinds, modifier holds a Painter, onClick an kotlin.jvm.functions.Function0<Object> and tint a Color.
 */
public final class ItemRowContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * 0 calls ItemsKt.itemRowRecompose with strings, 1 calls itemRowSlotsRecompose with slots, and
     * any other value calls AboutScreenKt.aboutItemRecompose.
     */
    public final int kind;
    public final Object modifier;
    public final Object primaryText;
    public final Object secondaryText;
    /**
     * Typed as kotlin.Function so that it can hold a Function3 leading slot in kinds 0 and 1 or a
     * Function0 action in other kinds.
     */
    public final kotlin.Function onClick;
    /**
     * In kinds 0 and 1 this holds the trailing content slot, not a colour; only the other kinds
     * cast it to Color.
     */
    public final Object tint;
    /**
     * elevation, isSelected, columns and rows are forwarded unchanged by every kind.
     */
    public final float elevation;
    public final boolean isSelected;
    public final int columns;
    public final int rows;

    /**
     * Does no checking, so a mismatch between kind and the supplied types only shows up in the
     * casts in invoke.
     */
    public ItemRowContent(Object modifier, Object primaryText, Object secondaryText, kotlin.Function onClick, Object tint, float elevation, boolean isSelected, int columns, int rows, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.onClick = onClick;
        this.tint = tint;
        this.elevation = elevation;
        this.isSelected = isSelected;
        this.columns = columns;
        this.rows = rows;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.modifier;
                String primaryText = (String) this.primaryText;
                String secondaryText = (String) this.secondaryText;
                Function3<Object, Object, Object, Object> leadingContent = (Function3<Object, Object, Object, Object>) this.onClick;
                Function3<Object, Object, Object, Object> trailingContent = (Function3<Object, Object, Object, Object>) this.tint;
                float f = this.elevation;
                return ItemsKt.itemRowRecompose(modifier, primaryText, secondaryText, leadingContent, trailingContent, f, this.isSelected, this.columns, this.rows, (Composer) p0, ((Integer) p1).intValue());
            // Same positions as kind 0, but the two text fields hold two-argument composable slots
            // instead of strings.
            case 1:
                Modifier modifier2 = (Modifier) this.modifier;
                kotlin.jvm.functions.Function2<Object, Object, Object> colors2 = (kotlin.jvm.functions.Function2<Object, Object, Object>) this.primaryText;
                kotlin.jvm.functions.Function2<Object, Object, Object> secondaryContent = (kotlin.jvm.functions.Function2<Object, Object, Object>) this.secondaryText;
                Function3<Object, Object, Object, Object> leadingContent2 = (Function3<Object, Object, Object, Object>) this.onClick;
                Function3<Object, Object, Object, Object> trailingContent2 = (Function3<Object, Object, Object, Object>) this.tint;
                float f2 = this.elevation;
                return ItemsKt.itemRowSlotsRecompose(modifier2, colors2, secondaryContent, leadingContent2, trailingContent2, f2, this.isSelected, this.columns, this.rows, (Composer) p0, ((Integer) p1).intValue());
            default:
                // Reads modifier as a Painter and passes the other fields in the same order. A
                // wrongly typed field throws ClassCastException when invoked, not when
                // constructed.
                return AboutScreenKt.aboutItemRecompose((Painter) this.modifier, (String) this.primaryText, (String) this.secondaryText, (kotlin.jvm.functions.Function0<Object>) this.onClick, (Color) this.tint, this.elevation, this.isSelected, this.columns, this.rows, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}
