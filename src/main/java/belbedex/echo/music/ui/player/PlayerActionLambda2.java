/*
 * Bundles five captured values for one of four click actions in PlayerKt, QueueKt or
 * VideoPlayerActivity, and runs that action on a no-argument invoke. The fields are typed Object
 * and shared across actions, so a field's meaning depends on kind. text holds an AnnotatedString,
 * a MenuState or a VideoQuality; host holds a NavController or a VideoPlayerActivity; sheetState
 * holds a BottomSheetState or, for kind 3, a MutableState. Because only the typed constructors
 * write these fields, the casts in each branch match what was stored.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.AnnotatedString;

import belbedex.echo.music.models.MediaMetadata;
import app.echo.music.ui.component.BottomSheetPageState;
import app.echo.music.ui.component.BottomSheetState;
import app.echo.music.ui.component.MenuState;

// Each constructor fixes kind, which selects the target in invoke().
public final class PlayerActionLambda2 implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Object sheetState;
    public final Object text;
    public final Object stateA;
    public final Object stateB;
    public final Object host;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For kind 0, text holds an AnnotatedString and host holds an androidx.navigation.NavController.
                return PlayerKt.onTextClick((AnnotatedString) this.text, (MutableState) this.stateA, (MutableState) this.stateB, (androidx.navigation.NavController) this.host, (BottomSheetState) this.sheetState);
            case 1:
                // Kind 1 reads stateA as a MediaMetadata and stateB as a BottomSheetPageState, not
                // as Compose states.
                return PlayerKt.onShowMenu((MenuState) this.text, (MediaMetadata) this.stateA, (androidx.navigation.NavController) this.host, (BottomSheetState) this.sheetState, (BottomSheetPageState) this.stateB);
            case 2:
                // Kind 2 passes stateA as a read-only State and puts host before sheetState in the
                // call.
                return QueueKt.onShowQueueMenu((MenuState) this.text, (androidx.navigation.NavController) this.host, (BottomSheetState) this.sheetState, (State) this.stateA, (BottomSheetPageState) this.stateB);
            default:
                // Only the fourth constructor reaches this branch. Here sheetState carries a third
                // MutableState rather than a sheet.
                return VideoPlayerActivity.onQualitySelected((VideoPlayerActivity.VideoQuality) this.text, (MutableState) this.stateA, (VideoPlayerActivity) this.host, (MutableState) this.stateB, (MutableState) this.sheetState);
        }
    }

    /**
     * Each argument goes to the field of the same name, so onTextClick receives them as text,
     * stateA, stateB, host, sheetState.
     */
    public PlayerActionLambda2(AnnotatedString text, MutableState stateA, MutableState stateB, androidx.navigation.NavController host, BottomSheetState sheetState) {
        this.kind = 0;
        this.text = text;
        this.stateA = stateA;
        this.stateB = stateB;
        this.host = host;
        this.sheetState = sheetState;
    }

    public PlayerActionLambda2(MenuState text, MediaMetadata stateA, androidx.navigation.NavController host, BottomSheetState sheetState, BottomSheetPageState stateB) {
        this.kind = 1;
        this.text = text;
        this.stateA = stateA;
        this.host = host;
        this.sheetState = sheetState;
        this.stateB = stateB;
    }

    public PlayerActionLambda2(MenuState text, androidx.navigation.NavController host, BottomSheetState sheetState, State stateA, BottomSheetPageState stateB) {
        this.kind = 2;
        this.text = text;
        this.host = host;
        this.sheetState = sheetState;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    public PlayerActionLambda2(VideoPlayerActivity.VideoQuality text, MutableState stateA, VideoPlayerActivity host, MutableState stateB, MutableState sheetState) {
        this.kind = 3;
        this.text = text;
        this.stateA = stateA;
        this.host = host;
        this.stateB = stateB;
        this.sheetState = sheetState;
    }
}
