/*
 * Captures a section with haptics, menu state, navController, two State holders, player connection
 * and coroutine scope. When applied to a LazyListScope, it adds that section's list content
 * through the charts or explore builder chosen by classId.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import kotlin.jvm.functions.Function1;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import section.SectionData;

    public final class ListScopeContent implements Function1 {
        public final int classId;
        public final SectionData section;
        public final HapticFeedback haptics;
        public final MenuState menuState;
        public final NavController navController;
        public final State state;
        public final PlayerConnection playerConnection;
        public final CoroutineScope coroutineScope;
        public final State secondState;

        /**
         * Arguments are stored as given, with scopeHolder becoming coroutineScope; classId, the
         * last parameter, is only read inside invoke.
         */
        public ListScopeContent(SectionData sectionData, HapticFeedback hapticFeedback, MenuState menuState, NavController navController, State state, PlayerConnection playerConnection, CoroutineScope scopeHolder, State secondState, int classId) {
            this.classId = classId;
            this.section = sectionData;
            this.haptics = hapticFeedback;
            this.menuState = menuState;
            this.navController = navController;
            this.state = state;
            this.playerConnection = playerConnection;
            this.coroutineScope = scopeHolder;
            this.secondState = secondState;
        }

        @Override
        public final Object invoke(Object scope) {
            // Both branches pass the same values in the same order and cast the argument to
            // LazyListScope. classId 0 goes to charts, and any other id, such as 1 or 3, goes to
            // explore.
            switch (this.classId) {
                case 0:
                    return ChartsScreenKt.chartsSectionListContent(this.section, this.haptics, this.menuState, this.navController, this.state, this.playerConnection, this.coroutineScope, this.secondState, (LazyListScope) scope);
                default:
                    return ExploreScreenKt.exploreSectionListContent(this.section, this.haptics, this.menuState, this.navController, this.state, this.playerConnection, this.coroutineScope, this.secondState, (LazyListScope) scope);
            }
        }
    }
