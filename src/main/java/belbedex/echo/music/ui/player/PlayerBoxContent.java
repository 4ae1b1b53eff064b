/*
 * Serves two different composables through one three-argument function: a progress box in the
 * player and an item on the history screen. The variant decides how the untyped viewModel field
 * and the state field are cast.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.State;

import app.echo.music.ui.screens.HistoryScreenKt;
import belbedex.echo.music.viewmodels.HistoryViewModel;

public final class PlayerBoxContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int variant;
    public final boolean deviceP2;
    /**
     * Holds a MutableLongState for variant 0 and a HistoryViewModel for any other variant.
     */
    public final Object viewModel;
    /**
     * Cast to MutableLongState for variant 0 and passed as a plain State otherwise.
     */
    public final State volumeState$delegate;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // Variant 0 expects a BoxScope as obj, while the default branch expects a
                // LazyItemScope.
                return PlayerKt.playerProgressBox(this.deviceP2, (MutableLongState) this.viewModel, (MutableLongState) this.volumeState$delegate, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return HistoryScreenKt.historyItemContent(this.deviceP2, (HistoryViewModel) this.viewModel, this.volumeState$delegate, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    public PlayerBoxContent(boolean z, Object obj, State state, int i) {
        this.variant = i;
        this.deviceP2 = z;
        this.viewModel = obj;
        this.volumeState$delegate = state;
    }
}
