/*
 * Captures a navigation controller, the explore and charts view models and two int flag values,
 * and exposes them as a two-argument function taking a Composer and an Integer. Each invoke passes
 * every captured value unchanged, then the cast arguments, to one of three explore screen
 * functions chosen by the selector.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.viewmodels.ChartsViewModel;
import belbedex.echo.music.viewmodels.ExploreViewModel;
import androidx.navigation.NavController;

// Composable callback for sections of the explore screen.
public final class ExploreContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int selector;
    public final ChartsViewModel chartsViewModel;
    public final ExploreViewModel exploreViewModel;
    public final NavController controller;
    /**
     * Passed unchanged as the fourth argument of every target, with defaultFlags right after it.
     * The constructor order is controller, explore model, charts model, changedFlags,
     * defaultFlags, selector.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ExploreContent(NavController controller, ExploreViewModel exploreViewModel, ChartsViewModel chartsViewModel, int i, int i2, int i3) {
        this.selector = i3;
        this.controller = controller;
        this.exploreViewModel = exploreViewModel;
        this.chartsViewModel = chartsViewModel;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 selects the explore section, 1 the charts section and any other value the mood
        // section. obj must be a Composer and obj2 an Integer or the cast throws
        // ClassCastException, and a null obj2 throws NullPointerException on unboxing.
        switch (this.selector) {
            case 0:
                return ExploreScreenKt.exploreSectionRestart(this.controller, this.exploreViewModel, this.chartsViewModel, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ExploreScreenKt.chartsSectionRestart(this.controller, this.exploreViewModel, this.chartsViewModel, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ExploreScreenKt.moodSectionRestart(this.controller, this.exploreViewModel, this.chartsViewModel, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
