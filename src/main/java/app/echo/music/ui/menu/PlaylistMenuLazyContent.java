/*
 * Packs fourteen captured values into a single one-argument callback which, given a LazyListScope,
 * forwards them all plus that scope to one helper. Each constructor fixes the variant and fills
 * the same fifteen fields. Several slots are typed Object and are cast back in invoke according to
 * the variant, so a field's meaning depends on which constructor built the instance.
 */
package app.echo.music.ui.menu;

import android.content.Context;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.db.entities.Playlist;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.ui.screens.search.OnlineSearchScreenKt;

// Lazy list content shared by the playlist menu (variant 0) and the online search screen (variant 1);
// the Object slots hold different types depending on the variant.
public final class PlaylistMenuLazyContent implements kotlin.jvm.functions.Function1<Object, Object> {
    /**
     * Set only by the two constructors, to 0 or 1, so the default branch in invoke is reached only
     * by instances of the second constructor.
     */
    public final int variant;
    public final State state;
    /**
     * Holds the Playlist for variant 0 and the first unary handler for variant 1.
     */
    public final Object playlistOrHandler;
    public final kotlin.jvm.functions.Function0<Object> action;
    /**
     * Holds a boxed Boolean for variant 0, passed on without unboxing so a null is not rejected
     * here, and the MusicDatabase for variant 1.
     */
    public final Object flagOrDatabase;
    public final Object flagOrHandler;
    /**
     * The only primitive flag; both variants pass it on directly, without a cast.
     */
    public final boolean flag;
    public final Object contextOrHaptics;
    public final Object stateOrMenuState;
    public final Object stateOrController;
    public final CoroutineScope scopeHolder;
    public final State secondState;
    public final PlayerConnection playerConnection;
    public final State thirdState;
    /**
     * Holds a MutableIntState for variant 0 and a second CoroutineScope for variant 1.
     */
    public final Object intStateOrScope;

    /**
     * Variant 0 constructor. Each argument goes into the slot invoke later casts it from, so a
     * change to either side must be mirrored in the other.
     */
    public PlaylistMenuLazyContent(Playlist playlist, boolean flag, Boolean bool, Boolean bool2, kotlin.jvm.functions.Function0<Object> noArgFunction, PlayerConnection playerConnection, State state, Context context, MutableState mutableState, CoroutineScope scopeHolder, MutableState mutableState2, MutableIntState mutableIntState, MutableState mutableState3, MutableState mutableState4) {
        this.variant = 0;
        this.playlistOrHandler = playlist;
        this.flag = flag;
        this.flagOrDatabase = bool;
        this.flagOrHandler = bool2;
        this.action = noArgFunction;
        this.playerConnection = playerConnection;
        this.state = state;
        this.contextOrHaptics = context;
        this.stateOrMenuState = mutableState;
        this.scopeHolder = scopeHolder;
        this.stateOrController = mutableState2;
        this.intStateOrScope = mutableIntState;
        this.secondState = mutableState3;
        this.thirdState = mutableState4;
    }

    /**
     * Variant 1 constructor. The second CoroutineScope goes into intStateOrScope, not scopeHolder,
     * and becomes the fourteenth argument of the search screen helper.
     */
    public PlaylistMenuLazyContent(State state, kotlin.jvm.functions.Function1<Object, Object> unaryFunction, kotlin.jvm.functions.Function0<Object> noArgFunction, MusicDatabase musicDatabase, kotlin.jvm.functions.Function1<Object, Object> unaryFunction2, boolean flag, HapticFeedback hapticFeedback, MenuState menuState, NavController controller, CoroutineScope scopeHolder, State state2, PlayerConnection playerConnection, State state3, CoroutineScope scopeHolder2) {
        this.variant = 1;
        this.state = state;
        this.playlistOrHandler = unaryFunction;
        this.action = noArgFunction;
        this.flagOrDatabase = musicDatabase;
        this.flagOrHandler = unaryFunction2;
        this.flag = flag;
        this.contextOrHaptics = hapticFeedback;
        this.stateOrMenuState = menuState;
        this.stateOrController = controller;
        this.scopeHolder = scopeHolder;
        this.secondState = state2;
        this.playerConnection = playerConnection;
        this.thirdState = state3;
        this.intStateOrScope = scopeHolder2;
    }

    /**
     * In both variants p1 must be a LazyListScope. It is passed last, after the fourteen captured
     * values in the same order the constructor received them.
     */
    @Override
    public final Object invoke(Object p1) {
        int variant = this.variant;
        switch (variant) {
            case 0:
                // These casts restore exactly the types the variant 0 constructor stored, so they
                // cannot fail for an instance it built.
                Playlist playlist = (Playlist) this.playlistOrHandler;
                Boolean bool = (Boolean) this.flagOrDatabase;
                Boolean bool2 = (Boolean) this.flagOrHandler;
                Context context = (Context) this.contextOrHaptics;
                MutableState mutableState = (MutableState) this.stateOrMenuState;
                MutableState mutableState2 = (MutableState) this.stateOrController;
                MutableIntState mutableIntState = (MutableIntState) this.intStateOrScope;
                MutableState mutableState3 = (MutableState) this.secondState;
                MutableState mutableState4 = (MutableState) this.thirdState;
                return PlaylistMenuKt.c(playlist, this.flag, bool, bool2, this.action, this.playerConnection, this.state, context, mutableState, this.scopeHolder, mutableState2, mutableIntState, mutableState3, mutableState4, (LazyListScope) p1);
            default:
                // Casts for variant 1 mirror the second constructor: handlers, database, haptics,
                // menu state, controller and the second scope.
                kotlin.jvm.functions.Function1<Object, Object> unaryFunction = (kotlin.jvm.functions.Function1<Object, Object>) this.playlistOrHandler;
                MusicDatabase musicDatabase = (MusicDatabase) this.flagOrDatabase;
                kotlin.jvm.functions.Function1<Object, Object> unaryFunction2 = (kotlin.jvm.functions.Function1<Object, Object>) this.flagOrHandler;
                HapticFeedback hapticFeedback = (HapticFeedback) this.contextOrHaptics;
                MenuState menuState = (MenuState) this.stateOrMenuState;
                NavController controller = (NavController) this.stateOrController;
                CoroutineScope scopeHolder2 = (CoroutineScope) this.intStateOrScope;
                return OnlineSearchScreenKt.f(this.state, unaryFunction, this.action, musicDatabase, unaryFunction2, this.flag, hapticFeedback, menuState, controller, this.scopeHolder, this.secondState, this.playerConnection, this.thirdState, scopeHolder2, (LazyListScope) p1);
        }
    }
}
