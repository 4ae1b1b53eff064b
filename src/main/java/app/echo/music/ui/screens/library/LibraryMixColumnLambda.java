/*
 * Captures a mix section's expanded flag, item count and title so that a Column content slot can
 * draw that section later. invoke casts its three arguments to ColumnScope, Composer and int and
 * forwards them after the captured values.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class LibraryMixColumnLambda implements Function3<Object, Object, Object, Object> {
    public final boolean $expanded;
    public final int $itemCount;
    public final String $title;

    /**
     * The constructor takes itemCount, title, expanded, but the values are forwarded as expanded,
     * itemCount, title. Callers must follow the constructor's order, not the target's.
     */
    public LibraryMixColumnLambda(int itemCount, String title, boolean expanded) {
        this.$expanded = expanded;
        this.$itemCount = itemCount;
        this.$title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ColumnScope columnScope = (ColumnScope) p1;
        Composer composer = (Composer) p2;
        int intValue = ((Integer) p3).intValue();
        return LibraryMixScreenKt.mixSectionColumnContent(this.$expanded, this.$itemCount, this.$title, columnScope, composer, intValue);
    }
}
