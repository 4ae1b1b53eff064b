/*
 * Holds three captured values plus a kind code. When invoked with a layout scope, a Composer and a
 * changed-flags Integer, it forwards all six to one of three content functions in PlayerKt or
 * QueueKt. The captured fields are typed Object so one class can serve targets with different
 * parameter types, and invoke casts them back according to kind. If kind and the captured types
 * disagree, the mismatch shows up as a ClassCastException only at invoke time, not at
 * construction.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import belbedex.echo.music.models.MediaMetadata;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.BottomSheetState;
import app.echo.music.ui.component.MenuState;

public final class ColumnScopeLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Fixed at construction, so a given instance calls the same target on every invoke.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a BoxScope receiver, not a ColumnScope. first, second and third
                // must be a BottomSheetState, a MediaMetadata and an androidx.navigation.NavController.
                return PlayerKt.playerBoxContent((BottomSheetState) this.first, (MediaMetadata) this.second, (androidx.navigation.NavController) this.third, (BoxScope) scope, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                // Kind 1 expects a PlayerConnection, a MutableFloatState and a MutableState, in
                // that order. The changed argument is unboxed, so a null there throws
                // NullPointerException.
                return QueueKt.queueControlsContent((PlayerConnection) this.first, (MutableFloatState) this.second, (MutableState) this.third, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
            default:
                // Every kind other than 0 and 1 ends up here and expects a MenuState, a MutableState
                // and a SnapshotStateList.
                return QueueKt.selectionMenuContent((MenuState) this.first, (MutableState) this.second, (SnapshotStateList) this.third, (ColumnScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * kind comes last here, and callers must pass first, second and third in the order the chosen
     * branch casts them.
     */
    public ColumnScopeLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
