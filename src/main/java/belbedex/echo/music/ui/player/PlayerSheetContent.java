/*
 * Holds five untyped captured values and exposes them as a three-argument function over a
 * ColumnScope, a Composer and an Integer. The selector decides how each field is cast: player
 * sheet content with metadata and navigation, queue sheet content with a State, or video player
 * controls with four MutableState values and the activity. The second constructor fixes the
 * selector to the queue case and takes its values typed.
 */
package belbedex.echo.music.ui.player;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import belbedex.echo.music.models.MediaMetadata;
import app.echo.music.ui.component.BottomSheetPageState;
import app.echo.music.ui.component.BottomSheetState;
import app.echo.music.ui.component.MenuState;

// Column content for player sheets; the meaning of each captured value depends on the selector.
public final class PlayerSheetContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int selector;
    /**
     * Holds a MediaMetadata for selector 0, a State for selector 1 and a MutableState for the
     * video controls. The cast happens only in invoke.
     */
    public final Object subject;
    public final Object host;
    public final Object sheetState;
    public final Object pageState;
    public final Object menuState;

    /**
     * Takes values in field order (subject, host, sheetState, pageState, menuState) followed by
     * the selector. A value of the wrong type for that selector is not rejected here.
     */
    public PlayerSheetContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.selector = i;
        this.subject = obj;
        this.host = obj2;
        this.sheetState = obj3;
        this.pageState = obj4;
        this.menuState = obj5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                // In this branch subject must be a MediaMetadata and host an androidx.navigation.NavController.
                return PlayerKt.sheetColumnContent((MediaMetadata) this.subject, (androidx.navigation.NavController) this.host, (BottomSheetState) this.sheetState, (BottomSheetPageState) this.pageState, (MenuState) this.menuState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // The queue target takes host first, then sheetState, and only then subject as its
                // State, so its argument order differs from the player case.
                return QueueKt.queueSheetContent((androidx.navigation.NavController) this.host, (BottomSheetState) this.sheetState, (State) this.subject, (BottomSheetPageState) this.pageState, (MenuState) this.menuState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // Every field is reinterpreted here. subject, sheetState, pageState and menuState
                // are all MutableState and host is the VideoPlayerActivity, so the sheet-related
                // names do not describe these values.
                return VideoPlayerActivity.controlsColumnContent((MutableState) this.subject, (VideoPlayerActivity) this.host, (MutableState) this.sheetState, (MutableState) this.pageState, (MutableState) this.menuState, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Typed shortcut for the queue case. Its parameter order (menuState, controller, sheetState,
     * state, pageState) differs from the general constructor, and each value is stored in the
     * field that case 1 reads.
     */
    public PlayerSheetContent(MenuState menuState, androidx.navigation.NavController controller, BottomSheetState bottomSheetState, State state, BottomSheetPageState bottomSheetPageState) {
        this.selector = 1;
        this.host = controller;
        this.sheetState = bottomSheetState;
        this.subject = state;
        this.pageState = bottomSheetPageState;
        this.menuState = menuState;
    }
}
