/*
 * Pairs two untyped captured objects with one of eight no-argument actions chosen by the selector.
 * invoke casts first and second to the types that action needs, so each caller must supply the
 * pair its selector expects. The actions cover video controls, ambient dismissal and toggling,
 * DLNA device handling, metadata and queue pages, queue list syncing and a video activity state
 * toggle.
 */
package belbedex.echo.music.ui.player;

import android.content.Context;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.navigation.NavController;
import belbedex.echo.music.dlna.DLNAManager;
import belbedex.echo.music.models.MediaMetadata;
import app.echo.music.ui.component.BottomSheetPageState;

public final class PlayerLazyValueSupplier implements functions.NoArgFunction {
    public final int selector;
    public final Object first;
    public final Object second;

    public PlayerLazyValueSupplier(Object first, Object second, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        int i = this.selector;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 0:
                // Case 0 takes another no-argument function as its first object, so one action can
                // run inside another.
                return VideoPlayerActivity$VideoPlayerContent$6$2$1.onControlsAction((functions.NoArgFunction) obj, (MutableFloatState) obj2);
            case 1:
                return AmbientModeScreenKt.dismissAmbientAction((NavController) obj, (MutableState) obj2);
            case 2:
                return AmbientModeScreenKt.toggleAmbientStateAction((MutableState) obj, (MutableState) obj2);
            case 3:
                return PlayerKt.dlnaDeviceAction((DLNAManager) obj, (Context) obj2);
            case 4:
                return PlayerKt.openMetadataPageAction((MediaMetadata) obj, (BottomSheetPageState) obj2);
            case 5:
                // Case 5 expects two SnapshotStateLists and passes them in first, second order.
                return QueueKt.syncQueueAction((SnapshotStateList) obj, (SnapshotStateList) obj2);
            case 6:
                return QueueKt.openQueuePageAction((State) obj, (BottomSheetPageState) obj2);
            default:
                // Selector 7, or any other unlisted value, expects a VideoPlayerActivity and a
                // MutableState.
                return VideoPlayerActivity.toggleStateAction((VideoPlayerActivity) obj, (MutableState) obj2);
        }
    }
}
