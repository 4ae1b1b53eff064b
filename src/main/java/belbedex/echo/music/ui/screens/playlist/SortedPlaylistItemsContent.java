/*
 * Captures the current song sort type, the descending flag and two change callbacks, then renders
 * a sort header item for either the auto playlist or the cache playlist screen, chosen by
 * caseIndex. Both targets receive the same four captured values, followed by the LazyItemScope,
 * Composer and int flag from the caller. The callbacks are passed as given; this class never calls
 * them.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.constants.SongSortType;

public final class SortedPlaylistItemsContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    // Selects which screen's lambda body invoke() runs.
    public final int caseIndex;
    public final kotlin.jvm.functions.Function1<Object, Object> onSortTypeChange;
    public final kotlin.jvm.functions.Function1<Object, Object> onSortDescendingChange;
    public final boolean sortDescending;
    public final SongSortType sortType;

    /**
     * The parameter order here (sortType, sortDescending, the two callbacks, then caseIndex)
     * matches the order passed to both targets.
     */
    public SortedPlaylistItemsContent(SongSortType sortType, boolean sortDescending, kotlin.jvm.functions.Function1<Object, Object> onSortTypeChange, kotlin.jvm.functions.Function1<Object, Object> onSortDescendingChange, int caseIndex) {
        this.caseIndex = caseIndex;
        this.sortType = sortType;
        this.sortDescending = sortDescending;
        this.onSortTypeChange = onSortTypeChange;
        this.onSortDescendingChange = onSortDescendingChange;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // The fields are copied into locals once before the switch, so both branches forward
        // identical values.
        int i = this.caseIndex;
        SongSortType sortType = this.sortType;
        kotlin.jvm.functions.Function1<Object, Object> onSortTypeChange = this.onSortTypeChange;
        kotlin.jvm.functions.Function1<Object, Object> onSortDescendingChange = this.onSortDescendingChange;
        boolean sortDescending = this.sortDescending;
        switch (i) {
            case 0:
                // Index 0 selects the auto playlist header. arg3 is unboxed with intValue(), so a
                // null arg3 throws NullPointerException.
                return AutoPlaylistScreenKt.sortHeaderItem(sortType, sortDescending, onSortTypeChange, onSortDescendingChange, (LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // Every other index, including negatives, selects the cache playlist header, with the
            // same casts and unboxing as case 0.
            default:
                LazyItemScope LazyColumn = (LazyItemScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = ((Integer) arg3).intValue();
                return CachePlaylistScreenKt.sortHeaderItem(sortType, sortDescending, onSortTypeChange, onSortDescendingChange, LazyColumn, composer, intValue);
        }
    }
}
