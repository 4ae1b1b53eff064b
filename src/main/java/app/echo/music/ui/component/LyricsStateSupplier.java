/*
 * Captures a snapshot state list and a mutable state and, when invoked, passes both to the
 * LyricsKt confirm-selection or clear-selection function chosen by the variant.
 */
package app.echo.music.ui.component;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.functions.Function0;

public final class LyricsStateSupplier implements Function0<Object> {
    public final MutableState state;
    public final SnapshotStateList list;
    public final int variant;

    public LyricsStateSupplier(SnapshotStateList list, MutableState state, int variant) {
        this.variant = variant;
        this.list = list;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // 0 confirms the selection; any other value clears it.
        switch (this.variant) {
            case 0:
                return LyricsKt.confirmSelection(this.list, this.state);
            default:
                return LyricsKt.clearSelection(this.list, this.state);
        }
    }
}
