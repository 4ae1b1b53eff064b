/*
 * Single-argument callback that passes its argument and a captured stats view model to one of two
 * stats-screen selection handlers.
 */
package app.echo.music.ui.screens;

import belbedex.echo.music.viewmodels.StatsViewModel;

public final class StatsViewModelLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    // Selects which screen callback this instance runs.
    public final int variant;
    public final StatsViewModel viewModel;

    public StatsViewModelLambda(StatsViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        // Variant 0 expects an OptionStats argument. Any other variant expects an Integer and
        // unboxes it, so a null there throws.
        switch (this.variant) {
            case 0:
                return StatsScreenKt.onStatsOptionSelected(this.viewModel, (OptionStats) arg);
            default:
                return StatsScreenKt.onStatsIndexSelected(this.viewModel, ((Integer) arg).intValue());
        }
    }
}
