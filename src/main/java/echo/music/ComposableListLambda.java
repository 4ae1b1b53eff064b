/*
 * Packs five captured values into one Function2 that renders one of three composables when it is
 * called with a Composer and an Integer. Each constructor sets kind and stores its arguments in
 * the shared fields, and the fields it uses don't always match their names. invoke() casts the
 * same fields back and calls MainActivity.listContent, HistoryScreenKt.historySearchField or
 * CachePlaylistScreenKt.cachePlaylistSearchField. Each constructor and its invoke branch must
 * agree on the field layout, so changing one needs the matching change in the other.
 */
package echo.music;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.focus.FocusRequester;

import app.echo.music.ui.screens.HistoryScreenKt;
import belbedex.echo.music.ui.screens.playlist.CachePlaylistScreenKt;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ComposableListLambda implements Function2<Object, Object, Object> {
    // Selects the call that invoke() makes.
    public final int kind;
    /**
     * Holds a Function1 in kind 0, a FocusRequester in kind 1 and a SnapshotStateList in kind 2.
     */
    public final Object focusRequester;
    /**
     * Holds a List in kinds 0 and 1, but the FocusRequester in kind 2.
     */
    public final Object items;
    public final MutableState query;
    /**
     * Holds the NavHostController in kind 0 and a MutableState in kinds 1 and 2.
     */
    public final Object onClick;
    /**
     * Declared as State, but kinds 1 and 2 store a MutableState here, which invoke() casts back.
     */
    public final State selected;

    /**
     * Kind 0 stores the Function1 in focusRequester and the router in onClick.
     */
    public ComposableListLambda(Function1<Object, Object> unaryFunction, List list, NavHostController navController, MutableState chip, State state) {this.kind = 0; this.focusRequester = unaryFunction; this.items = list; this.onClick = navController; this.query = chip; this.selected = state; }
    /**
     * Kind 1 puts the list in items and the requester in focusRequester, and the three states go
     * to query, selected and onClick in that order.
     */
    public ComposableListLambda(List list, FocusRequester requester, MutableState view, MutableState authorized, MutableState chip) {this.kind = 1; this.items = list; this.focusRequester = requester; this.query = view; this.selected = authorized; this.onClick = chip; }
    /**
     * Kind 2 swaps the first two slots of kind 1: the list goes into focusRequester and the
     * requester into items.
     */
    public ComposableListLambda(SnapshotStateList snapshotStateList, FocusRequester requester, MutableState view, MutableState authorized, MutableState chip) {this.kind = 2; this.focusRequester = snapshotStateList; this.items = requester; this.query = view; this.selected = authorized; this.onClick = chip; }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function1<Object, Object> unaryFunction = (Function1<Object, Object>) this.focusRequester;
                List list = (List) this.items;
                NavHostController buttonLambdaRouter = (NavHostController) this.onClick;
                MutableState mutableState = this.query;
                State state = this.selected;
                Composer composer = (Composer) obj;
                int integer = (Integer) obj2;
                // listContent takes the query state first, ahead of the function and the list,
                // which differs from the order the constructor received them in.
                return MainActivity.listContent(mutableState, unaryFunction, list, state, buttonLambdaRouter, composer, integer);
            case 1:
                List list2 = (List) this.items;
                FocusRequester requester = (FocusRequester) this.focusRequester;
                MutableState view = this.query;
                MutableState authorized = (MutableState) this.selected;
                MutableState chip = (MutableState) this.onClick;
                Composer composer2 = (Composer) obj;
                int integer2 = (Integer) obj2;
                return HistoryScreenKt.historySearchField(list2, requester, view, authorized, chip, composer2, integer2);
            // Any kind other than 0 or 1 runs this branch, and it expects the kind 2 layout.
            default:
                SnapshotStateList snapshotStateList = (SnapshotStateList) this.focusRequester;
                FocusRequester requester2 = (FocusRequester) this.items;
                MutableState view2 = this.query;
                MutableState authorized2 = (MutableState) this.selected;
                MutableState chip2 = (MutableState) this.onClick;
                Composer composer3 = (Composer) obj;
                int integer3 = (Integer) obj2;
                return CachePlaylistScreenKt.cachePlaylistSearchField(snapshotStateList, requester2, view2, authorized2, chip2, composer3, integer3);
        }
    }
}
