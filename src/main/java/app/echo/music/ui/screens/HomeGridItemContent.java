/*
 * Captures the inputs of a snapping home grid item: the snap layout provider, grid state, items,
 * database, two State holders, an offset, haptics, menu, navigation and player connection. It
 * replays them into a primary or secondary home grid item builder when invoked with a
 * LazyItemScope, Composer and changed argument. No constructor takes a classId; which builder runs
 * is fixed by which constructor was called.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;

import java.util.List;

    public final class HomeGridItemContent implements Function3 {
        /**
         * Set only by the constructors: 0 by the one whose first parameter is the
         * SnapLayoutInfoProvider, and 1 by the one whose first parameter is the List.
         */
        public final int classId;
        public final SnapLayoutInfoProvider snapLayoutInfo;
        public final LazyGridState gridState;
        public final List items;
        public final MusicDatabase database;
        public final State firstState;
        public final State secondState;
        public final float offset;
        public final HapticFeedback haptics;
        public final MenuState menuState;
        public final NavController navController;
        public final PlayerConnection playerConnection;

        /**
         * Selects the primary builder. The two constructors differ only in where the provider and
         * the list appear, so swapping those two arguments at a call site switches to the other
         * builder instead of failing to compile.
         */
        public HomeGridItemContent(SnapLayoutInfoProvider snapLayoutInfoProvider, LazyGridState lazyGridState, List list, MusicDatabase musicDatabase, State firstState, State secondState, float offset, HapticFeedback hapticFeedback, MenuState menuState, NavController navController, PlayerConnection playerConnection) {
            this.classId = 0;
            this.snapLayoutInfo = snapLayoutInfoProvider;
            this.gridState = lazyGridState;
            this.items = list;
            this.database = musicDatabase;
            this.firstState = firstState;
            this.secondState = secondState;
            this.offset = offset;
            this.haptics = hapticFeedback;
            this.menuState = menuState;
            this.navController = navController;
            this.playerConnection = playerConnection;
        }

        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            // Both branches forward the fields in the same order and cast the scope to
            // LazyItemScope; only the target differs.
            switch (this.classId) {
                case 0:
                    return HomeScreenKt.homeGridItem(this.snapLayoutInfo, this.gridState, this.items, this.database, this.firstState, this.secondState, this.offset, this.haptics, this.menuState, this.navController, this.playerConnection, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
                default:
                    return HomeScreenKt.homeSecondaryGridItem(this.snapLayoutInfo, this.gridState, this.items, this.database, this.firstState, this.secondState, this.offset, this.haptics, this.menuState, this.navController, this.playerConnection, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            }
        }

        /**
         * Selects the secondary builder; fields are stored exactly as in the first constructor and
         * only classId differs.
         */
        public HomeGridItemContent(List list, SnapLayoutInfoProvider snapLayoutInfoProvider, LazyGridState lazyGridState, MusicDatabase musicDatabase, State firstState, State secondState, float offset, HapticFeedback hapticFeedback, MenuState menuState, NavController navController, PlayerConnection playerConnection) {
            this.classId = 1;
            this.items = list;
            this.snapLayoutInfo = snapLayoutInfoProvider;
            this.gridState = lazyGridState;
            this.database = musicDatabase;
            this.firstState = firstState;
            this.secondState = secondState;
            this.offset = offset;
            this.haptics = hapticFeedback;
            this.menuState = menuState;
            this.navController = navController;
            this.playerConnection = playerConnection;
        }
    }
