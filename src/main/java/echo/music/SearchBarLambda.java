/*
 * Captures six values in a Function3 that, when called with a scope, a Composer and an Integer,
 * composes one of three pieces of UI: MainActivity.searchSourceContent,
 * PlayerKt.playerSheetContent or LocalPlaylistScreenKt.localPlaylistActions. Each constructor
 * fixes kind and scatters its arguments over the six shared fields, so the field names fit kind 0
 * only, and invoke() casts the fields back per kind. The kind also decides what the first invoke
 * argument must be: a SearchSource, a ColumnScope or a RowScope.
 */
package echo.music;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;

import belbedex.echo.music.constants.SearchSource;
import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.dlna.DLNAManager;
import app.echo.music.ui.component.BottomSheetState;
import belbedex.echo.music.ui.player.PlayerKt;
import belbedex.echo.music.ui.screens.playlist.LocalPlaylistScreenKt;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class SearchBarLambda implements Function3<Object, Object, Object, Object> {
    // Selects the call that invoke() makes.
    public final int kind;
    /**
     * TextFieldValue in kind 0, Context in kind 1 and MusicDatabase in kind 2.
     */
    public final Object value;
    /**
     * NavHostController in kind 0, DLNAManager in kind 1 and a State in kind 2.
     */
    public final Object navController;
    /**
     * Function1 in kind 0, BottomSheetState in kind 1 and a State in kind 2.
     */
    public final Object onQuery;
    public final boolean enabled;
    /**
     * Function1 in kind 0, a State in kind 1 and the Context in kind 2.
     */
    public final Object onSearch;
    /**
     * MainActivity in kind 0, a State in kind 1 and a MutableState in kind 2.
     */
    public final Object activity;

    public SearchBarLambda(TextFieldValue state, NavHostController navController, Function1<Object, Object> query, boolean canSwipeToQueue, Function1<Object, Object> search, MainActivity initialPage) {this.kind = 0; this.value = state; this.navController = navController; this.onQuery = query; this.enabled = canSwipeToQueue; this.onSearch = search; this.activity = initialPage; }
    public SearchBarLambda(Context context, boolean canAddToQueue, DLNAManager onClick, BottomSheetState bottomSheetState, State async, State savedQuery) {this.kind = 1; this.value = context; this.enabled = canAddToQueue; this.navController = onClick; this.onQuery = bottomSheetState; this.onSearch = async; this.activity = savedQuery; }
    /**
     * Kind 2 takes the MutableState as its third parameter but stores it in activity. It stores
     * the two States in navController and onQuery and the Context in onSearch.
     */
    public SearchBarLambda(boolean canSwipeToQueue, MusicDatabase playlistId, MutableState startDragImmediately, State mediaItemIndex, State mediaMetadata, Context context) {this.kind = 2; this.enabled = canSwipeToQueue; this.value = playlistId; this.navController = mediaItemIndex; this.onQuery = mediaMetadata; this.onSearch = context; this.activity = startDragImmediately; }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The three constructors set kind only to 0, 1 or 2, so the default branch serves kind 2.
        switch (this.kind) {
            case 0:
                TextFieldValue state = (TextFieldValue) this.value;
                NavHostController buttonLambdaRouter = (NavHostController) this.navController;
                Function1<Object, Object> query = (Function1<Object, Object>) this.onQuery;
                boolean canSwipeToQueue = this.enabled;
                Function1<Object, Object> search = (Function1<Object, Object>) this.onSearch;
                MainActivity initialPage = (MainActivity) this.activity;
                // In kind 0 the first argument is a SearchSource value rather than a layout scope.
                SearchSource source = (SearchSource) obj;
                Composer composer = (Composer) obj2;
                int integer = (Integer) obj3;
                return MainActivity.searchSourceContent(state, buttonLambdaRouter, query, canSwipeToQueue, search, initialPage, source, composer, integer);
            case 1:
                Context context = (Context) this.value;
                boolean canAddToQueue = this.enabled;
                DLNAManager onClick = (DLNAManager) this.navController;
                BottomSheetState bottomSheetState = (BottomSheetState) this.onQuery;
                State async = (State) this.onSearch;
                State savedQuery = (State) this.activity;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int integer2 = (Integer) obj3;
                // The arguments go out in kind 1 constructor order, followed by the ColumnScope,
                // the Composer and the int.
                return PlayerKt.playerSheetContent(context, canAddToQueue, onClick, bottomSheetState, async, savedQuery, columnScope, composer2, integer2);
            default:
                MusicDatabase playlistId = (MusicDatabase) this.value;
                State mediaItemIndex = (State) this.navController;
                State mediaMetadata = (State) this.onQuery;
                Context context2 = (Context) this.onSearch;
                MutableState startDragImmediately = (MutableState) this.activity;
                boolean canSwipeToQueue2 = this.enabled;
                RowScope rowScope = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int integer3 = (Integer) obj3;
                // The flag is read last here but passed first, ahead of the database and the
                // states.
                return LocalPlaylistScreenKt.localPlaylistActions(canSwipeToQueue2, playlistId, mediaItemIndex, mediaMetadata, context2, startDragImmediately, rowScope, composer3, integer3);
        }
    }
}
