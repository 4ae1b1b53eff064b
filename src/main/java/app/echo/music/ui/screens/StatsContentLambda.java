/*
 * Adapts a Composer and an Integer onto StatsScreenKt.b for id 0 or StatsScreenKt.u for any other
 * id. Each call also passes a navigator, a StatsViewModel and two ints fixed at construction. It
 * has the same shape as AlbumSectionLambda but captures no scroll behavior.
 */
package app.echo.music.ui.screens;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

import belbedex.echo.music.viewmodels.StatsViewModel;

public final class StatsContentLambda implements Function2<Object, Object, Object> {
    // Selects the function that invoke forwards to.
    public final int id;
    public final NavController navigator;
    public final StatsViewModel viewModel;
    public final int changed;
    public final int defaults;

    public StatsContentLambda(NavController navigator, StatsViewModel statsViewModel, int changed, int defaults, int id) {
        this.id = id;
        this.navigator = navigator;
        this.viewModel = statsViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.id) {
            case 0:
                // The stored changed and defaults go through unmodified; only flags comes from the
                // caller, and it is unboxed, so it fails on null.
                return StatsScreenKt.b(this.navigator, this.viewModel, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                return StatsScreenKt.u(this.navigator, this.viewModel, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
