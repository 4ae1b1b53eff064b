/*
 * Turns one of two AutoPlaylistScreenKt composable bodies into a two-argument function of Composer
 * and change flags. It captures the navigator, top app bar scroll behavior, view model and two
 * ints. Kind 0 calls s and any other kind calls v, and both receive the captured values in the
 * same order.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.viewmodels.AutoPlaylistViewModel;

import kotlin.jvm.functions.Function2;

public final class AutoPlaylistBarLambda implements Function2 {
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;
    public final androidx.navigation.NavController navigator;
    /**
     * Each call receives the same scroll behavior instance given at construction, not a fresh one.
     */
    public final TopAppBarScrollBehavior scrollBehavior;
    public final AutoPlaylistViewModel viewModel;
    public final int paramA;
    public final int paramB;

    public AutoPlaylistBarLambda(androidx.navigation.NavController navigator, TopAppBarScrollBehavior scrollBehavior, AutoPlaylistViewModel viewModel, int paramA, int paramB, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.scrollBehavior = scrollBehavior;
        this.viewModel = viewModel;
        this.paramA = paramA;
        this.paramB = paramB;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                // p2 must be a non-null Integer; unboxing null throws NullPointerException.
                int $changed = (Integer) p2;
                return AutoPlaylistScreenKt.s(navigator, scrollBehavior, viewModel, paramA, paramB, $composer, $changed);
            }
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return AutoPlaylistScreenKt.v(navigator, scrollBehavior, viewModel, paramA, paramB, $composer, $changed);
            }
        }
    }
}
