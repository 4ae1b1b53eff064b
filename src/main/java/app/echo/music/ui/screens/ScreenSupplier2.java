/*
 * Stores only a navController and an action id; nothing runs at construction, and invoke returns
 * whatever the selected action returns.
 */
package app.echo.music.ui.screens;

import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;

/**
 * No-argument function that runs one of six primary or secondary actions for charts, explore or
 * home. Every action receives the stored navController.
 */
public final class ScreenSupplier2 implements Function0 {
    public final int classId;
    public final NavController navController;

    public ScreenSupplier2(NavController navController, int classId) {
        this.classId = classId;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 4 map in order to charts primary, charts secondary, explore primary, explore
        // secondary and home primary. Any other id, such as 5 or -1, runs homeSecondaryAction.
        switch (this.classId) {
            case 0:
                return ChartsScreenKt.chartsPrimaryAction(this.navController);
            case 1:
                return ChartsScreenKt.chartsSecondaryAction(this.navController);
            case 2:
                return ExploreScreenKt.explorePrimaryAction(this.navController);
            case 3:
                return ExploreScreenKt.exploreSecondaryAction(this.navController);
            case 4:
                return HomeScreenKt.homePrimaryAction(this.navController);
            default:
                return HomeScreenKt.homeSecondaryAction(this.navController);
        }
    }
}
