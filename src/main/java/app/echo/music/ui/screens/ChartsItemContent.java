/*
 * Bundles one section with its two State holders, haptics, menu state, navController and player
 * connection, and replays them into a charts or explore section builder when invoked as a
 * three-argument composable function. classId decides both the target and how the first argument
 * is cast.
 */
package app.echo.music.ui.screens;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import belbedex.echo.music.playback.PlayerConnection;
import app.echo.music.ui.component.MenuState;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;
import section.SectionData;

public final class ChartsItemContent implements Function3 {
    public final int classId;
    public final SectionData section;
    public final State firstState;
    public final State secondState;
    public final HapticFeedback haptics;
    public final MenuState menuState;
    public final NavController navController;
    public final PlayerConnection playerConnection;

    /**
     * All references are stored as given, and classId, the last parameter, is read on every invoke
     * rather than resolved here.
     */
    public ChartsItemContent(SectionData sectionData, State firstState, State secondState, HapticFeedback hapticFeedback, MenuState menuState, NavController navController, PlayerConnection playerConnection, int classId) {
        this.classId = classId;
        this.section = sectionData;
        this.firstState = firstState;
        this.secondState = secondState;
        this.haptics = hapticFeedback;
        this.menuState = menuState;
        this.navController = navController;
        this.playerConnection = playerConnection;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        // classId 0 treats the scope as a LazyItemScope for the charts item, and every other id
        // treats it as a BoxWithConstraintsScope for the explore box. A caller that passes a
        // LazyItemScope to an instance built with id 1 therefore gets a ClassCastException.
        switch (this.classId) {
            case 0:
                return ChartsScreenKt.chartsSectionItemContent(this.section, this.firstState, this.secondState, this.haptics, this.menuState, this.navController, this.playerConnection, (LazyItemScope) scope, (Composer) composer, (Integer) changed);
            default:
                return ExploreScreenKt.exploreSectionBoxContent(this.section, this.firstState, this.secondState, this.haptics, this.menuState, this.navController, this.playerConnection, (BoxWithConstraintsScope) scope, (Composer) composer, (Integer) changed);
        }
    }
}
