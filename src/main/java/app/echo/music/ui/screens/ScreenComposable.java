/*
 * Binds a navigation controller into a two-argument function taking a Composer and an Integer, and
 * forwards all three to a screen's navigation icon or top bar function. There are nine targets
 * across the account, browse, charts, login, mood and genres, new release, stats and YouTube
 * browse screens. Charts has two of them, an icon and top bar content.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;

// Composable content of a screen that only needs the navigation controller.
public final class ScreenComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int selector;
    public final androidx.navigation.NavController controller;

    public ScreenComposable(androidx.navigation.NavController controller, int i) {
        this.selector = i;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Selectors 0 to 7 are matched explicitly, and 8 and every other value fall to the YouTube
        // browse icon. obj must be a Composer and obj2 a non-null Integer or the cast or unboxing
        // throws. Example: selector 3 with the controller calls chartsTopBarContent, not the
        // charts icon.
        switch (this.selector) {
            case 0:
                return AccountScreenKt.accountNavigationIcon(this.controller, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BrowseScreenKt.browseNavigationIcon(this.controller, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ChartsScreenKt.chartsNavigationIcon(this.controller, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ChartsScreenKt.chartsTopBarContent(this.controller, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return LoginScreenKt.loginNavigationIcon(this.controller, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return MoodAndGenresScreenKt.moodAndGenresNavigationIcon(this.controller, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return NewReleaseScreenKt.newReleaseNavigationIcon(this.controller, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return StatsScreenKt.statsNavigationIcon(this.controller, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return YouTubeBrowseScreenKt.youTubeBrowseNavigationIcon(this.controller, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
