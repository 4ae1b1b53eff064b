/*
 * Packages a list of items with the database, spacing, haptics, menu, navigation, player
 * connection and two State holders into a one-argument function. That function fills a
 * LazyGridScope by calling the primary or secondary home grid builder chosen by classId.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;

import java.util.List;

    public final class HomeGridContent implements Function1 {
        public final int classId;
        /**
         * The list reference is kept rather than copied, so changes made to that same list before
         * invoke are visible to the grid builder.
         */
        public final List items;
        public final MusicDatabase database;
        /**
         * spacing is a float copied at construction and passed on unchanged.
         */
        public final float spacing;
        public final HapticFeedback haptics;
        public final MenuState menuState;
        public final NavController navController;
        public final State firstState;
        public final PlayerConnection playerConnection;
        public final State secondState;

        public HomeGridContent(List list, MusicDatabase musicDatabase, float spacing, HapticFeedback hapticFeedback, MenuState menuState, NavController navController, State firstState, PlayerConnection playerConnection, State secondState, int classId) {
            this.classId = classId;
            this.items = list;
            this.database = musicDatabase;
            this.spacing = spacing;
            this.haptics = hapticFeedback;
            this.menuState = menuState;
            this.navController = navController;
            this.firstState = firstState;
            this.playerConnection = playerConnection;
            this.secondState = secondState;
        }

        @Override
        public final Object invoke(Object scope) {
            // The argument must be a LazyGridScope; classId 0 calls homeGridContent and any other
            // id calls homeSecondaryGridContent with identical arguments.
            switch (this.classId) {
                case 0:
                    return HomeScreenKt.homeGridContent(this.items, this.database, this.spacing, this.haptics, this.menuState, this.navController, this.firstState, this.playerConnection, this.secondState, (LazyGridScope) scope);
                default:
                    return HomeScreenKt.homeSecondaryGridContent(this.items, this.database, this.spacing, this.haptics, this.menuState, this.navController, this.firstState, this.playerConnection, this.secondState, (LazyGridScope) scope);
            }
        }
    }
