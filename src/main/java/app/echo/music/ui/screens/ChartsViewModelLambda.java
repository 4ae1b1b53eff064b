/*
 * Composer-taking callback that forwards a captured navigation controller, charts view model and
 * two int flag words, plus the Composer and int supplied per call. Variant 0 sends them to the
 * charts screen's content function and any other variant to its restart function.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.viewmodels.ChartsViewModel;
import androidx.navigation.NavController;

public final class ChartsViewModelLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final NavController navController;
    public final ChartsViewModel viewModel;
    /**
     * The stored flags stay fixed for the instance's lifetime; only the Composer and int passed to
     * invoke change between calls.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ChartsViewModelLambda(NavController navController, ChartsViewModel viewModel, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // A null or non-Integer second argument fails on unboxing here, before any screen function
        // runs.
        int intValue = ((Integer) changedArg).intValue();
        switch (variant) {
            case 0:
                return ChartsScreenKt.chartsScreenContent(this.navController, this.viewModel, this.changedFlags, this.defaultFlags, composer, intValue);
            default:
                return ChartsScreenKt.chartsScreenRestart(this.navController, this.viewModel, this.changedFlags, this.defaultFlags, composer, intValue);
        }
    }
}
