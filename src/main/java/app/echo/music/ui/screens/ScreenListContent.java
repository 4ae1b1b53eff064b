/*
 * Captures three State holders with haptics, menu state, navController, player connection and
 * coroutine scope. When applied to a scope, it adds content for either the charts list or the
 * artist items grid. The constructor chosen fixes the target, and the target fixes which scope
 * type the argument must be.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import belbedex.echo.music.ui.screens.artist.ArtistItemsScreenKt;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenListContent implements Function1 {
    /**
     * Set by the constructor only: the one taking all three States first gives 0, and the one
     * taking firstState followed by haptics, menu, navigation and coroutine scope gives 1.
     */
    public final int classId;
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final HapticFeedback haptics;
    public final MenuState menuState;
    public final NavController navController;
    public final PlayerConnection playerConnection;
    public final CoroutineScope coroutineScope;

    /**
     * Builds the artist grid variant; its parameter order matches the order artistItemsGridContent
     * receives the values.
     */
    public ScreenListContent(State firstState, HapticFeedback hapticFeedback, MenuState menuState, NavController navController, CoroutineScope scopeHolder, PlayerConnection playerConnection, State secondState, State thirdState) {
        this.classId = 1;
        this.firstState = firstState;
        this.haptics = hapticFeedback;
        this.menuState = menuState;
        this.navController = navController;
        this.coroutineScope = scopeHolder;
        this.playerConnection = playerConnection;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object scope) {
        // classId 0 casts the argument to LazyListScope and any other id casts it to
        // LazyGridScope, so passing a list scope to an id 1 instance throws ClassCastException.
        // The two targets also take the captured values in different orders.
        switch (this.classId) {
            case 0:
                return ChartsScreenKt.chartsListContent(this.firstState, this.secondState, this.thirdState, this.haptics, this.menuState, this.navController, this.playerConnection, this.coroutineScope, (LazyListScope) scope);
            default:
                return ArtistItemsScreenKt.artistItemsGridContent(this.firstState, this.haptics, this.menuState, this.navController, this.coroutineScope, this.playerConnection, this.secondState, this.thirdState, (LazyGridScope) scope);
        }
    }

    public ScreenListContent(State firstState, State secondState, State thirdState, HapticFeedback hapticFeedback, MenuState menuState, NavController navController, PlayerConnection playerConnection, CoroutineScope scopeHolder) {
        this.classId = 0;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.haptics = hapticFeedback;
        this.menuState = menuState;
        this.navController = navController;
        this.coroutineScope = scopeHolder;
        this.playerConnection = playerConnection;
    }
}
