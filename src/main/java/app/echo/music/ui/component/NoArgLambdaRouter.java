/*
 * Stores six captured values in generic slots and replays them into one of four no-argument
 * actions in the lyrics, player and history code. Each constructor fixes the selector and places
 * its arguments into first through fifth and state. Invoke then casts each slot back to the type
 * that constructor stored, so keeping each constructor paired with its switch case is what keeps
 * the casts valid.
 */
package app.echo.music.ui.component;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.mediarouter.media.MediaRouter;

import kotlin.jvm.functions.Function0;

import belbedex.echo.music.dlna.DLNAManager;
import belbedex.echo.music.models.MediaMetadata;
import belbedex.echo.music.playback.PlayerConnection;
import belbedex.echo.music.ui.player.PlayerKt;
import app.echo.music.ui.screens.HistoryScreenKt;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

// Shared lambda class: each constructor fixes the selector and the captured values.
public final class NoArgLambdaRouter implements Function0<Object> {
    /**
     * These are generic slots whose types depend on the selector. For example, first holds a
     * Context for selectors 0, 2 and 3 but a SnapshotStateList for selector 1.
     */
    public final int selector;
    public final Object first;
    public final Object second;
    public final Object fifth;
    public final Object fourth;
    /**
     * This field is typed as State. Selectors 0 to 2 store a MutableState here and invoke casts it
     * back; selector 3 passes it on without a cast.
     */
    public final State state;
    public final Object third;

    public NoArgLambdaRouter(Context context, String firstText, String secondText, String thirdText, State textState, MutableState mutableState) {
        this.selector = 0;
        this.first = context;
        this.second = firstText;
        this.third = secondText;
        this.fourth = thirdText;
        this.fifth = textState;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return LyricsKt.lyricsContextAction((Context) this.first, (String) this.second, (String) this.third, (String) this.fourth, (State) this.fifth, (MutableState) this.state);
            case 1:
                return LyricsKt.metadataSelectionAction((SnapshotStateList) this.first, (MediaMetadata) this.second, (List) this.third, (MutableState) this.state, (MutableState) this.fourth, (MutableState) this.fifth);
            case 2:
                // Case 2 reads the router from second and the context from first, so the helper's
                // argument order differs from the slot order.
                return PlayerKt.onCastRouteSelected((MediaRouter) this.second, (DLNAManager) this.third, (Context) this.first, (CoroutineScope) this.fourth, (MutableState) this.state, (MediaRouter.RouteInfo) this.fifth);
            default:
                return HistoryScreenKt.playHistorySelection((List) this.second, (PlayerConnection) this.third, (Context) this.first, (List) this.fourth, (State) this.fifth, this.state);
        }
    }

    /**
     * Selector 1: the three MutableStates land in state, fourth and fifth, and invoke passes them
     * back in that same order.
     */
    public NoArgLambdaRouter(SnapshotStateList snapshotStateList, MediaMetadata mediaMetadata, List list, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.selector = 1;
        this.first = snapshotStateList;
        this.second = mediaMetadata;
        this.third = list;
        this.state = mutableState;
        this.fourth = mutableState2;
        this.fifth = mutableState3;
    }

    public NoArgLambdaRouter(MediaRouter router, DLNAManager dLNAManager, Context context, CoroutineScope scope, MutableState mutableState, MediaRouter.RouteInfo routeInfo) {
        this.selector = 2;
        this.second = router;
        this.third = dLNAManager;
        this.first = context;
        this.fourth = scope;
        this.state = mutableState;
        this.fifth = routeInfo;
    }

    /**
     * Selector 3: the first list goes to second and list2 to fourth. The second State goes into
     * the State-typed field, which invoke passes without a cast.
     */
    public NoArgLambdaRouter(List list, PlayerConnection playerConnection, Context context, List list2, State firstState, State secondState) {
        this.selector = 3;
        this.second = list;
        this.third = playerConnection;
        this.first = context;
        this.fourth = list2;
        this.fifth = firstState;
        this.state = secondState;
    }
}
