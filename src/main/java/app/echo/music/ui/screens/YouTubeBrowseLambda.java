/*
 * Composer-taking callback that forwards a captured navigation controller, YouTube browse view
 * model and two flag ints, together with the Composer and int given per call. Variant 0 sends them
 * to the YouTube browse screen's content function and any other variant to its restart function.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.viewmodels.YouTubeBrowseViewModel;
import androidx.navigation.NavController;

public final class YouTubeBrowseLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final int changedFlags;
    public final NavController navController;
    public final int defaultFlags;
    public final YouTubeBrowseViewModel viewModel;

    /**
     * Fields are declared in a different order from this constructor's parameters; the constructor
     * order is the one both screen functions take.
     */
    public YouTubeBrowseLambda(NavController navController, YouTubeBrowseViewModel viewModel, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Unboxing runs before the switch, so a null or non-Integer second argument fails for both
        // variants.
        int intValue = ((Integer) changedArg).intValue();
        int changedFlags = this.changedFlags;
        int defaultFlags = this.defaultFlags;
        switch (variant) {
            case 0:
                return YouTubeBrowseScreenKt.youTubeBrowseScreenContent(this.navController, this.viewModel, changedFlags, defaultFlags, (Composer) composerArg, intValue);
            default:
                return YouTubeBrowseScreenKt.youTubeBrowseScreenRestart(this.navController, this.viewModel, changedFlags, defaultFlags, (Composer) composerArg, intValue);
        }
    }
}
