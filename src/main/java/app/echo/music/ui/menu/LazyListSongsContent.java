/*
 * Builds a song menu's lazy list items when invoked with a LazyListScope: kind 1 renders the items
 * for a single YouTube song, and kind 0 those for a multi-song selection. The two constructors
 * fill the same fourteen slots with different types, and invoke() casts each slot back to what its
 * helper needs. A slot is therefore only meaningful together with the constructor that set kind.
 */
package app.echo.music.ui.menu;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.BottomSheetPageState;
import belbedex.echo.music.utils.SyncUtils;

import java.util.List;

import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import innertube.serializers.SongItem;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function1;

public final class LazyListSongsContent implements Function1<Object, Object> {
    // Selects which song list content invoke() builds; set by the constructor used.
    public final int kind;
    /**
     * Holds a SongItem for kind 1 and a second List for kind 0.
     */
    public final Object subject;
    public final List songs;
    public final PlayerConnection playerConnection;
    public final NoArgFunction onDismiss;
    public final MutableState dialogState;
    public final Context context;
    /**
     * Declared as State, but kind 0 stores a MutableState here and casts it back; progressState
     * works the same way.
     */
    public final State visibilityState;
    public final CoroutineScope scopeHolder;
    public final NoArgFunction onAction;
    public final State progressState;
    public final MusicDatabase database;
    /**
     * Holds a NavController for kind 1 and a MutableIntState for kind 0. extra likewise holds a
     * BottomSheetPageState or a SyncUtils.
     */
    public final Object holder;
    public final MutableState editState;
    public final Object extra;

    /**
     * Kind 1. invoke() passes these fourteen values to songMenuItems in this same parameter order,
     * followed by the scope.
     */
    public LazyListSongsContent(SongItem songItem, List list, PlayerConnection playerConnection, NoArgFunction noArgFunction, MutableState mutableState, Context context, State state, CoroutineScope scopeHolder, NoArgFunction noArgFunction2, State state2, MusicDatabase musicDatabase, NavController menuStateHolder, MutableState mutableState2, BottomSheetPageState bottomSheetPageState) {
        this.kind = 1;
        this.subject = songItem;
        this.songs = list;
        this.playerConnection = playerConnection;
        this.onDismiss = noArgFunction;
        this.dialogState = mutableState;
        this.context = context;
        this.visibilityState = state;
        this.scopeHolder = scopeHolder;
        this.onAction = noArgFunction2;
        this.progressState = state2;
        this.database = musicDatabase;
        this.holder = menuStateHolder;
        this.editState = mutableState2;
        this.extra = bottomSheetPageState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Arguments go out in the kind 0 constructor's parameter order, not in field
                // declaration order, so songs comes before the second List held in subject.
                return SelectionSongsMenuKt.selectionMenuItems(this.songs, this.onDismiss, this.playerConnection, (List) this.subject, this.onAction, this.dialogState, this.database, this.scopeHolder, this.editState, this.context, (MutableIntState) this.holder, (MutableState) this.visibilityState, (SyncUtils) this.extra, (MutableState) this.progressState, (LazyListScope) obj);
            default:
                return YouTubeSongMenuKt.songMenuItems((SongItem) this.subject, this.songs, this.playerConnection, this.onDismiss, this.dialogState, this.context, this.visibilityState, this.scopeHolder, this.onAction, this.progressState, this.database, (NavController) this.holder, this.editState, (BottomSheetPageState) this.extra, (LazyListScope) obj);
        }
    }

    /**
     * Kind 0. list is stored in songs and list2 in subject. mutableState3 and mutableState4 go
     * into slots typed State, which invoke() casts back to MutableState.
     */
    public LazyListSongsContent(List list, NoArgFunction noArgFunction, PlayerConnection playerConnection, List list2, NoArgFunction noArgFunction2, MutableState mutableState, MusicDatabase musicDatabase, CoroutineScope scopeHolder, MutableState mutableState2, Context context, MutableIntState mutableIntState, MutableState mutableState3, SyncUtils syncUtils, MutableState mutableState4) {
        this.kind = 0;
        this.songs = list;
        this.onDismiss = noArgFunction;
        this.playerConnection = playerConnection;
        this.subject = list2;
        this.onAction = noArgFunction2;
        this.dialogState = mutableState;
        this.database = musicDatabase;
        this.scopeHolder = scopeHolder;
        this.editState = mutableState2;
        this.context = context;
        this.holder = mutableIntState;
        this.visibilityState = mutableState3;
        this.extra = syncUtils;
        this.progressState = mutableState4;
    }
}
