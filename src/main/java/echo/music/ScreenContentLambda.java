/*
 * Captures six values in a NoArgFunction that runs a click or playlist action when it is invoked.
 * The first constructor lets the caller choose kind 0 or 1, which call
 * MainActivity.onScreenItemClick or onScreenItemClickSecondary with the same arguments. The second
 * constructor fixes kind 2 and reuses the same fields for a database, states and a Context, which
 * go to LocalPlaylistScreenKt.onLocalPlaylistAction.
 */
package echo.music;

import android.content.Context;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.echo.music.db.MusicDatabase;
import app.echo.music.ui.screens.Screens;
import belbedex.echo.music.ui.screens.playlist.LocalPlaylistScreenKt;

import androidx.navigation.NavHostController;

import functions.NoArgFunction;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentLambda implements NoArgFunction {
    // Selects the call that invoke() makes.
    public final int kind;
    /**
     * A Screens value in kinds 0 and 1, and the MusicDatabase in kind 2.
     */
    public final Object screens;
    /**
     * The Function1 in kinds 0 and 1, and a MutableState in kind 2.
     */
    public final Object onBack;
    public final Object navController;
    public final Object scope;
    /**
     * Carries the boolean in every kind, and onLocalPlaylistAction takes it as its first argument.
     */
    public final boolean showBackButton;
    public final Object scrollBehavior;

    /**
     * kind must be 0 or 1 here. Any other value sends invoke() to the default branch, whose casts
     * expect the second constructor's layout and would fail on a Screens value.
     */
    public ScreenContentLambda(Screens screens, Function1<Object, Object> play, boolean shuffle, NavHostController navController, CoroutineScope scope, TopAppBarScrollBehavior scrollBehavior, int kind) {this.kind = kind; this.screens = screens; this.onBack = play; this.showBackButton = shuffle; this.navController = navController; this.scope = scope; this.scrollBehavior = scrollBehavior; }
    /**
     * Kind 2 puts the database in screens, the MutableState in onBack, the two States in
     * navController and scope, and the Context in scrollBehavior.
     */
    public ScreenContentLambda(boolean showBackButton, MusicDatabase database, MutableState mutableState, State state, State state2, Context context) {this.kind = 2; this.showBackButton = showBackButton; this.screens = database; this.onBack = mutableState; this.navController = state; this.scope = state2; this.scrollBehavior = context; }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 read the fields in the same way and differ only in which MainActivity
            // method they call.
            case 0:
                Screens screens = (Screens) this.screens;
                Function1<Object, Object> play = (Function1<Object, Object>) this.onBack;
                boolean shuffle = this.showBackButton;
                NavHostController navController = (NavHostController) this.navController;
                CoroutineScope scope = (CoroutineScope) this.scope;
                TopAppBarScrollBehavior scrollBehavior = (TopAppBarScrollBehavior) this.scrollBehavior;
                return MainActivity.onScreenItemClick(screens, play, shuffle, navController, scope, scrollBehavior);
            case 1:
                Screens screens2 = (Screens) this.screens;
                Function1<Object, Object> play2 = (Function1<Object, Object>) this.onBack;
                boolean shuffle2 = this.showBackButton;
                NavHostController navController2 = (NavHostController) this.navController;
                CoroutineScope scope2 = (CoroutineScope) this.scope;
                TopAppBarScrollBehavior scrollBehavior2 = (TopAppBarScrollBehavior) this.scrollBehavior;
                return MainActivity.onScreenItemClickSecondary(screens2, play2, shuffle2, navController2, scope2, scrollBehavior2);
            // Serves kind 2, and also any kind the first constructor was given other than 0 or 1.
            default:
                MusicDatabase database = (MusicDatabase) this.screens;
                MutableState mutableState = (MutableState) this.onBack;
                boolean playerIndicator = this.showBackButton;
                State state = (State) this.navController;
                State state2 = (State) this.scope;
                Context context = (Context) this.scrollBehavior;
                return LocalPlaylistScreenKt.onLocalPlaylistAction(playerIndicator, database, mutableState, state, state2, context);
        }
    }
}
