/*
 * Composer-taking callback that forwards a captured navigation controller, history view model and
 * two flag ints, plus the Composer and int supplied per call. Variant 0 sends them to the history
 * screen's content function and any other variant to its restart function.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.viewmodels.HistoryViewModel;

public final class HistoryScreenLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final androidx.navigation.NavController navController;
    public final HistoryViewModel viewModel;
    /**
     * Both flag ints are stored once and reused on every invocation; callers supply a fresh int
     * through invoke's second argument.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public HistoryScreenLambda(androidx.navigation.NavController navController, HistoryViewModel viewModel, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // The casts run inline in each branch, so a wrong Composer or a non-Integer
                // argument fails only when that branch runs.
                return HistoryScreenKt.historyScreenContent(this.navController, this.viewModel, this.changedFlags, this.defaultFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return HistoryScreenKt.historyScreenRestart(this.navController, this.viewModel, this.changedFlags, this.defaultFlags, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
