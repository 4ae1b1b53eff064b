/*
 * Bundles eight captured values into one Function3 that renders a bottom sheet, a row of top-bar
 * actions or one library song item when it is called with a layout scope, a Composer and an
 * Integer. The three constructors each fix kind and spread their arguments over the same eight
 * fields in different orders, so the field names say little about what the fields hold. invoke()
 * reads the fields back with the casts that match the constructor for that kind. The kind also
 * decides which scope the first argument must be: ColumnScope, RowScope or LazyItemScope.
 */
package echo.music;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;

import belbedex.echo.music.constants.SongSortType;
import app.echo.music.ui.component.BottomSheetState;
import app.echo.music.ui.component.MenuState;
import app.echo.music.ui.screens.library.LibrarySongsScreenKt;

import java.util.List;

import androidx.navigation.NavHostController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class LibraryContentLambda implements Function3<Object, Object, Object, Object> {
    // Selects the call that invoke() makes.
    public final int kind;
    /**
     * BottomSheetState in kind 0, and a List in kinds 1 and 2.
     */
    public final Object items;
    /**
     * MutableState in kinds 0 and 2, and CoroutineScope in kind 1.
     */
    public final Object query;
    /**
     * TextFieldValue in kind 0, TopAppBarScrollBehavior in kind 1 and MenuState in kind 2.
     */
    public final Object scrollBehavior;
    /**
     * NavHostController in kinds 0 and 1, but the SongSortType in kind 2.
     */
    public final Object navController;
    /**
     * Apart from enabled, this is the only field whose type is the same in every kind.
     */
    public final Function1<Object, Object> onAction;
    public final boolean enabled;
    /**
     * Function1 in kinds 0 and 2, and a State in kind 1.
     */
    public final Object onSelect;
    /**
     * MainActivity in kinds 0 and 1, and a State in kind 2.
     */
    public final Object activity;

    /**
     * Kind 0 stores its parameters in the same order as the fields are declared.
     */
    public LibraryContentLambda(BottomSheetState bottomSheetState, MutableState filter, TextFieldValue state, NavHostController navController, Function1<Object, Object> performAction, boolean canPerformActions, Function1<Object, Object> play, MainActivity activity) {this.kind = 0; this.items = bottomSheetState; this.query = filter; this.scrollBehavior = state; this.navController = navController; this.onAction = performAction; this.enabled = canPerformActions; this.onSelect = play; this.activity = activity; }
    /**
     * Kind 1 stores the CoroutineScope in query, the State in onSelect and the last boolean in
     * enabled.
     */
    public LibraryContentLambda(List list, Function1<Object, Object> fallback, NavHostController navController, CoroutineScope scope, TopAppBarScrollBehavior scrollBehavior, State pullZoom, MainActivity mainActivity, boolean albums) {this.kind = 1; this.items = list; this.onAction = fallback; this.navController = navController; this.query = scope; this.scrollBehavior = scrollBehavior; this.onSelect = pullZoom; this.activity = mainActivity; this.enabled = albums; }
    /**
     * Kind 2 puts the MenuState in scrollBehavior, the SongSortType in navController and the
     * trailing State in activity.
     */
    public LibraryContentLambda(List list, MenuState asyncImagePainter, MutableState mutableState, SongSortType songSortType, boolean ignoreInheritedBadInsets, Function1<Object, Object> transferSelections, Function1<Object, Object> play, State pullZoom) {this.kind = 2; this.items = list; this.scrollBehavior = asyncImagePainter; this.query = mutableState; this.navController = songSortType; this.enabled = ignoreInheritedBadInsets; this.onAction = transferSelections; this.onSelect = play; this.activity = pullZoom; }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The shown constructors set kind only to 0, 1 or 2, so the default branch serves kind 2.
        switch (this.kind) {
            case 0:
                BottomSheetState bottomSheetState = (BottomSheetState) this.items;
                MutableState mutableState = (MutableState) this.query;
                TextFieldValue state = (TextFieldValue) this.scrollBehavior;
                NavHostController buttonLambdaRouter = (NavHostController) this.navController;
                Function1<Object, Object> unaryFunction = this.onAction;
                boolean z = this.enabled;
                Function1<Object, Object> unaryFunction2 = (Function1<Object, Object>) this.onSelect;
                MainActivity mainActivity = (MainActivity) this.activity;
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int integer = (Integer) obj3;
                // bottomSheetContent receives the eight captured values in kind 0 constructor
                // order, followed by the ColumnScope, the Composer and the int.
                return MainActivity.bottomSheetContent(bottomSheetState, mutableState, state, buttonLambdaRouter, unaryFunction, z, unaryFunction2, mainActivity, columnScope, composer, integer);
            case 1:
                List list = (List) this.items;
                Function1<Object, Object> performAction = this.onAction;
                NavHostController buttonLambdaRouter2 = (NavHostController) this.navController;
                CoroutineScope scope = (CoroutineScope) this.query;
                TopAppBarScrollBehavior state2 = (TopAppBarScrollBehavior) this.scrollBehavior;
                State iabFeature = (State) this.onSelect;
                MainActivity activity = (MainActivity) this.activity;
                boolean z2 = this.enabled;
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int integer2 = (Integer) obj3;
                // topBarActions receives the values in kind 1 constructor order, with the boolean
                // placed last just before the RowScope.
                return MainActivity.topBarActions(list, performAction, buttonLambdaRouter2, scope, state2, iabFeature, activity, z2, rowScope, composer2, integer2);
            default:
                List list2 = (List) this.items;
                MenuState asyncImagePainter = (MenuState) this.scrollBehavior;
                MutableState mutableState2 = (MutableState) this.query;
                SongSortType songSortType = (SongSortType) this.navController;
                boolean ignoreInheritedBadInsets = this.enabled;
                Function1<Object, Object> transferSelections = this.onAction;
                Function1<Object, Object> play = (Function1<Object, Object>) this.onSelect;
                State pullZoom = (State) this.activity;
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int integer3 = (Integer) obj3;
                // librarySongItem also receives the values in kind 2 constructor order, followed
                // by the LazyItemScope for the list item being composed.
                return LibrarySongsScreenKt.librarySongItem(list2, asyncImagePainter, mutableState2, songSortType, ignoreInheritedBadInsets, transferSelections, play, pullZoom, lazyItemScope, composer3, integer3);
        }
    }
}
