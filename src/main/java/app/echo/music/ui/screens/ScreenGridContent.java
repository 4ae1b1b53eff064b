/*
 * Captures a section, spacing, haptics, menu state, navController, player connection and two State
 * holders. When applied to a LazyGridScope, it fills the grid through the charts or explore grid
 * builder chosen by classId, mirroring ListScopeContent but carrying spacing instead of a
 * coroutine scope.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import section.SectionData;

    public final class ScreenGridContent implements Function1 {
        public final int classId;
        public final SectionData section;
        /**
         * spacing is a float copied at construction, so every invoke passes the same value.
         */
        public final float spacing;
        public final HapticFeedback haptics;
        public final MenuState menuState;
        public final NavController navController;
        public final State firstState;
        public final PlayerConnection playerConnection;
        public final State secondState;

        public ScreenGridContent(SectionData sectionData, float spacing, HapticFeedback hapticFeedback, MenuState menuState, NavController navController, State firstState, PlayerConnection playerConnection, State secondState, int classId) {
            this.classId = classId;
            this.section = sectionData;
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
            // The argument must be a LazyGridScope; classId 0 goes to chartsGridContent and any
            // other id goes to exploreGridContent with identical arguments.
            switch (this.classId) {
                case 0:
                    return ChartsScreenKt.chartsGridContent(this.section, this.spacing, this.haptics, this.menuState, this.navController, this.firstState, this.playerConnection, this.secondState, (LazyGridScope) scope);
                default:
                    return ExploreScreenKt.exploreGridContent(this.section, this.spacing, this.haptics, this.menuState, this.navController, this.firstState, this.playerConnection, this.secondState, (LazyGridScope) scope);
            }
        }
    }
