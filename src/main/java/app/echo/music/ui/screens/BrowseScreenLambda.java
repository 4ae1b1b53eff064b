/*
 * Two-argument callback taking a Composer and a boxed int. It forwards the captured navigation
 * controller, scroll behavior, browse id, view model and two int flag words, followed by those
 * call-time values, to either the browse screen's content function or its restart counterpart.
 */
package app.echo.music.ui.screens;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.viewmodels.BrowseViewModel;
import androidx.navigation.NavController;

public final class BrowseScreenLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final NavController navController;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final String browseId;
    public final BrowseViewModel viewModel;
    /**
     * Both flag ints are captured once and passed unchanged on every invocation, while the
     * per-call int comes from invoke's second argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public BrowseScreenLambda(NavController navController, TopAppBarScrollBehavior scrollBehavior, String browseId, BrowseViewModel viewModel, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.scrollBehavior = scrollBehavior;
        this.browseId = browseId;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Unboxing happens before the switch, so a null or non-Integer second argument fails for
        // both variants.
        int intValue = ((Integer) changedArg).intValue();
        // Variant 0 calls browseScreenContent and any other value calls browseScreenRestart, with
        // identical arguments in both cases.
        switch (variant) {
            case 0:
                return BrowseScreenKt.browseScreenContent(this.navController, this.scrollBehavior, this.browseId, this.viewModel, this.changedFlags, this.defaultFlags, (Composer) composerArg, intValue);
            default:
                return BrowseScreenKt.browseScreenRestart(this.navController, this.scrollBehavior, this.browseId, this.viewModel, this.changedFlags, this.defaultFlags, (Composer) composerArg, intValue);
        }
    }
}
