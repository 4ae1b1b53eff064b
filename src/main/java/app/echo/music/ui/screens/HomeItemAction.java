/*
 * Wraps the objects a home item needs into a three-argument composable function whose first
 * argument is the item itself: haptics, menu state, navController, coroutine scope, player
 * connection and two State holders. One constructor produces a renderer for LocalItem entries and
 * the other one for ItemSource entries.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import belbedex.echo.music.db.entities.LocalItem;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import innertube.serializers.ItemSource;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;

    public final class HomeItemAction implements Function3 {
        /**
         * Fixed by the constructor: 0 for the one taking a State fourth, and 1 for the one taking
         * the CoroutineScope fourth.
         */
        public final int classId;
        public final HapticFeedback haptics;
        public final MenuState menuState;
        public final NavController navController;
        public final CoroutineScope coroutineScope;
        public final PlayerConnection playerConnection;
        public final State firstState;
        public final State secondState;

        public HomeItemAction(HapticFeedback hapticFeedback, MenuState menuState, NavController navController, State firstState, PlayerConnection playerConnection, CoroutineScope scopeHolder, State secondState) {
            this.classId = 0;
            this.haptics = hapticFeedback;
            this.menuState = menuState;
            this.navController = navController;
            this.firstState = firstState;
            this.playerConnection = playerConnection;
            this.coroutineScope = scopeHolder;
            this.secondState = secondState;
        }

        @Override
        public final Object invoke(Object item, Object composer, Object changed) {
            // The item cast follows classId: an id 0 instance needs a LocalItem and an id 1
            // instance needs an ItemSource, otherwise ClassCastException is thrown. The two
            // targets take the captured values in different orders, each matching its
            // constructor's parameter order.
            switch (this.classId) {
                case 0:
                    return HomeScreenKt.localItemContent(this.haptics, this.menuState, this.navController, this.firstState, this.playerConnection, this.coroutineScope, this.secondState, (LocalItem) item, (Composer) composer, (Integer) changed);
                default:
                    return HomeScreenKt.itemSourceContent(this.haptics, this.menuState, this.navController, this.coroutineScope, this.playerConnection, this.firstState, this.secondState, (ItemSource) item, (Composer) composer, (Integer) changed);
            }
        }

        /**
         * Builds the ItemSource variant. It takes the same argument types as the first constructor
         * in a different order, so the order used at the call site decides which variant is made.
         */
        public HomeItemAction(HapticFeedback hapticFeedback, MenuState menuState, NavController navController, CoroutineScope scopeHolder, PlayerConnection playerConnection, State firstState, State secondState) {
            this.classId = 1;
            this.haptics = hapticFeedback;
            this.menuState = menuState;
            this.navController = navController;
            this.coroutineScope = scopeHolder;
            this.playerConnection = playerConnection;
            this.firstState = firstState;
            this.secondState = secondState;
        }
    }
