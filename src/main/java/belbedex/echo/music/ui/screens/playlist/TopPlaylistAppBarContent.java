/*
 * Turns a two-argument Kotlin function call into one of two composable bodies in
 * TopPlaylistScreenKt, chosen by caseIndex. The constructor captures a NavController, a
 * TopAppBarScrollBehavior, a TopPlaylistViewModel and two ints. invoke adds the Composer and an
 * int flag from its caller and forwards all seven values in a fixed order.
 */
package belbedex.echo.music.ui.screens.playlist;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.viewmodels.TopPlaylistViewModel;

public final class TopPlaylistAppBarContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which lambda body invoke() runs.
    public final int caseIndex;
    public final androidx.navigation.NavController navigationState;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final TopPlaylistViewModel viewModel;
    /**
     * argA is forwarded before argB, and both come before the Composer. Constructing with them
     * exchanged exchanges the target's parameters.
     */
    public final int argA;
    public final int argB;

    public TopPlaylistAppBarContent(
        final androidx.navigation.NavController navigationState,
        final TopAppBarScrollBehavior scrollBehavior,
        final TopPlaylistViewModel viewModel,
        final int argA,
        final int argB,
        final int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.navigationState = navigationState;
        this.scrollBehavior = scrollBehavior;
        this.viewModel = viewModel;
        this.argA = argA;
        this.argB = argB;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (caseIndex) {
            case 0:
                return TopPlaylistScreenKt.screenContent(
                    navigationState,
                    scrollBehavior,
                    viewModel,
                    argA,
                    argB,
                    (Composer) arg1,
                    ((Integer) arg2).intValue()
                );
            // Any caseIndex other than 0 runs screenContentAlternate, so a bad index is not
            // detected.
            default:
                return TopPlaylistScreenKt.screenContentAlternate(
                    navigationState,
                    scrollBehavior,
                    viewModel,
                    argA,
                    argB,
                    (Composer) arg1,
                    ((Integer) arg2).intValue()
                );
        }
    }
}
