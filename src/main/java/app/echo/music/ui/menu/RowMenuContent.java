/*
 * Renders a row of menu action buttons when invoked with a RowScope, a Composer and a boxed int.
 * It passes the captured items list, context and mutable state to a selection action helper for
 * kinds 0 and 1, or to the playlist selection actions for any other kind.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class RowMenuContent implements Function3<Object, Object, Object, Object> {
    // Selects which row content invoke() renders.
    public final int kind;
    public final List items;
    public final Context context;
    public final MutableState state;

    /**
     * Kind comes first and the list last here, yet invoke() passes the list before the context and
     * state.
     */
    public RowMenuContent(int i, Context context, MutableState mutableState, List list) {
        this.kind = i;
        this.items = list;
        this.context = context;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Unboxing obj3 with intValue() throws NullPointerException if it is null.
                return SelectionSongsMenuKt.selectionPrimaryActions(this.items, this.context, this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return SelectionSongsMenuKt.selectionSecondaryActions(this.items, this.context, this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return YouTubePlaylistMenuKt.playlistSelectionActions(this.items, this.context, this.state, (RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
