/*
 * Carries a song list, a Context and two Compose states into a lazy-list item function, choosing
 * songSelectionItem for variant 0 and songSelectionRow otherwise. Both states are stored by
 * reference, so the target receives the same state objects the caller passed in.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

public final class SelectionSongsItemContent2 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int variant;
    public final Context context;
    public final MutableState expandedState$delegate;
    public final MutableIntState selectionIndex$delegate;
    public final List songs;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // Both branches pass the index state before the expanded state, the reverse of
                // their field order.
                return SelectionSongsMenuKt.songSelectionItem(this.songs, this.context, this.selectionIndex$delegate, this.expandedState$delegate, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return SelectionSongsMenuKt.songSelectionRow(this.songs, this.context, this.selectionIndex$delegate, this.expandedState$delegate, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * The parameter order is list, context, index state, expanded state, then variant.
     */
    public SelectionSongsItemContent2(List list, Context context, MutableIntState mutableIntState, MutableState mutableState, int i) {
        this.variant = i;
        this.songs = list;
        this.context = context;
        this.selectionIndex$delegate = mutableIntState;
        this.expandedState$delegate = mutableState;
    }
}
