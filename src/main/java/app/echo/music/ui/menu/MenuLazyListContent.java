/*
 * Builds lazy-list content for three callers. Each instance captures a State, a coroutine scope
 * and up to eight more values, then passes them all on when invoked with a LazyListScope. The
 * target is AddToPlaylistDialogKt.addToPlaylistItems,
 * AddToPlaylistDialogOnlineKt.onlinePlaylistItems or YouTubeBrowseScreenKt.browseScreenItems,
 * chosen by mode. Every constructor fixes its own mode (0, 1 or 2) and puts values in whatever
 * slot the matching case reads back. Only state and scope are typed fields; the eight numbered
 * slots are cast inside invoke.
 */
package app.echo.music.ui.menu;

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;
import kotlin.jvm.functions.Function1;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import app.echo.music.ui.screens.YouTubeBrowseScreenKt;
import androidx.navigation.NavController;

public final class MenuLazyListContent implements Function1<Object, Object> {
    public final int mode;
    /**
     * In modes 0 and 1 this holds a MutableState and is cast to one. In mode 2 it is passed on as
     * a plain State.
     */
    public final State state;
    public final Object first;
    public final CoroutineScope scope;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Mode 2 layout: snap provider in first, grid state in seventh, nav controller in fifth,
     * haptic feedback in second and menu state in eighth. Case 2 reads each value back from the
     * same slot, so any change here has to be mirrored there.
     */
    public MenuLazyListContent(State state, SnapLayoutInfoProvider snapLayoutInfoProvider, LazyGridState lazyGridState, State state2, State state3, PlayerConnection playerConnection, MenuState menuState, NavController menuStateHolder, HapticFeedback hapticFeedback, CoroutineScope scopeHolder) {
        this.mode = 2;
        this.state = state;
        this.first = snapLayoutInfoProvider;
        this.seventh = lazyGridState;
        this.third = state2;
        this.fourth = state3;
        this.sixth = playerConnection;
        this.eighth = menuState;
        this.fifth = menuStateHolder;
        this.second = hapticFeedback;
        this.scope = scopeHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every value other than 0 and 1 takes the browse path. The constructors only ever set 0,
        // 1 or 2, so no other mode can occur.
        switch (this.mode) {
            case 0:
                MutableState mutableState = (MutableState) this.state;
                MutableState mutableState2 = (MutableState) this.first;
                Function2<Object, Object, Object> binaryFunction = (Function2<Object, Object, Object>) this.eighth;
                MusicDatabase musicDatabase = (MusicDatabase) this.fifth;
                NoArgFunction noArgFunction = (NoArgFunction) this.second;
                MutableState mutableState3 = (MutableState) this.seventh;
                MutableState mutableState4 = (MutableState) this.third;
                MutableState mutableState5 = (MutableState) this.fourth;
                MutableState mutableState6 = (MutableState) this.sixth;
                LazyListScope lazyListScope = (LazyListScope) obj;
                // Values go out in the mode 0 constructor's parameter order: the two states, the
                // scope, the two-argument function, the database, the callback, then the four
                // states held in seventh, third, fourth and sixth.
                return AddToPlaylistDialogKt.addToPlaylistItems(mutableState, mutableState2, this.scope, binaryFunction, musicDatabase, noArgFunction, mutableState3, mutableState4, mutableState5, mutableState6, lazyListScope);
            case 1:
                MutableState mutableState7 = (MutableState) this.state;
                MutableState mutableState8 = (MutableState) this.first;
                NoArgFunction noArgFunction2 = (NoArgFunction) this.second;
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.third;
                Function1<Object, Object> unaryFunction = (Function1<Object, Object>) this.fourth;
                MusicDatabase musicDatabase2 = (MusicDatabase) this.fifth;
                Function1<Object, Object> unaryFunction2 = (Function1<Object, Object>) this.sixth;
                MutableState mutableState9 = (MutableState) this.seventh;
                SnapshotStateMap snapshotStateMap = (SnapshotStateMap) this.eighth;
                LazyListScope lazyListScope2 = (LazyListScope) obj;
                // Mode 1 also forwards in its constructor's parameter order. Here the database is
                // in fifth and the SnapshotStateMap in eighth, whereas mode 0 keeps its
                // two-argument function in eighth.
                return AddToPlaylistDialogOnlineKt.onlinePlaylistItems(mutableState7, mutableState8, this.scope, noArgFunction2, snapshotStateList, unaryFunction, musicDatabase2, unaryFunction2, mutableState9, snapshotStateMap, lazyListScope2);
            default:
                SnapLayoutInfoProvider snapLayoutInfoProvider = (SnapLayoutInfoProvider) this.first;
                LazyGridState lazyGridState = (LazyGridState) this.seventh;
                State state = (State) this.third;
                State state2 = (State) this.fourth;
                PlayerConnection playerConnection = (PlayerConnection) this.sixth;
                MenuState menuState = (MenuState) this.eighth;
                NavController menuStateHolder = (NavController) this.fifth;
                HapticFeedback hapticFeedback = (HapticFeedback) this.second;
                CoroutineScope scopeHolder = this.scope;
                LazyListScope lazyListScope3 = (LazyListScope) obj;
                // The state field goes out uncast as a State, followed by the nine other captured
                // values in the mode 2 constructor's parameter order, then the list scope.
                return YouTubeBrowseScreenKt.browseScreenItems(this.state, snapLayoutInfoProvider, lazyGridState, state, state2, playerConnection, menuState, menuStateHolder, hapticFeedback, scopeHolder, lazyListScope3);
        }
    }

    /**
     * Fixes mode 0, and invoke forwards these ten values to addToPlaylistItems in parameter order.
     * Six of them are MutableStates, so reordering slots here without updating case 0 would
     * compile and run while handing the states to the wrong parameters.
     */
    public MenuLazyListContent(MutableState mutableState, MutableState mutableState2, CoroutineScope scopeHolder, Function2<Object, Object, Object> binaryFunction, MusicDatabase musicDatabase, NoArgFunction noArgFunction, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.mode = 0;
        this.state = mutableState;
        this.first = mutableState2;
        this.scope = scopeHolder;
        this.eighth = binaryFunction;
        this.fifth = musicDatabase;
        this.second = noArgFunction;
        this.seventh = mutableState3;
        this.third = mutableState4;
        this.fourth = mutableState5;
        this.sixth = mutableState6;
    }

    /**
     * Fixes mode 1. The two Function1 values share a type, so swapping their slots would still
     * compile and run but pass them to onlinePlaylistItems in the wrong order.
     */
    public MenuLazyListContent(MutableState mutableState, MutableState mutableState2, CoroutineScope scopeHolder, NoArgFunction noArgFunction, SnapshotStateList snapshotStateList, Function1<Object, Object> unaryFunction, MusicDatabase musicDatabase, Function1<Object, Object> unaryFunction2, MutableState mutableState3, SnapshotStateMap snapshotStateMap) {
        this.mode = 1;
        this.state = mutableState;
        this.first = mutableState2;
        this.scope = scopeHolder;
        this.second = noArgFunction;
        this.third = snapshotStateList;
        this.fourth = unaryFunction;
        this.fifth = musicDatabase;
        this.sixth = unaryFunction2;
        this.seventh = mutableState3;
        this.eighth = snapshotStateMap;
    }
}
