/*
 * Binds one MutableState to four ShowMediaInfoKt content calls and picks one of them by $id$.
 * Three of these calls receive a LazyItemScope and one receives a ColumnScope. Every body built
 * from one instance reads and writes the same state object.
 */
package belbedex.echo.music.ui.utils;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function3;

// One class for several lambdas; $id$ selects which body runs
public final class ShowMediaInfoScopeLambda implements Function3<Object, Object, Object, Object> {
    public final int $id$;
    public final MutableState update$delegate;

    public ShowMediaInfoScopeLambda(MutableState mutableState, int i) {
        this.$id$ = i;
        this.update$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$id$) {
            case 0:
                // For ids 0 to 2 the first argument must be a LazyItemScope; a ColumnScope passed
                // here throws ClassCastException.
                return ShowMediaInfoKt.infoListItem(this.update$delegate, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return ShowMediaInfoKt.infoListDetailsItem(this.update$delegate, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return ShowMediaInfoKt.infoListActionsItem(this.update$delegate, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Every id from 3 upward, and every negative id, reaches this branch, which expects a
            // ColumnScope as the first argument.
            default:
                return ShowMediaInfoKt.infoColumnContent(this.update$delegate, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
