/*
 * Bridges a two-argument composable call (Composer and change flags) to one of two
 * LibrarySongsScreenKt functions. It passes along the captured navigator, click callback, view
 * model and two int values. Kind 0 picks h and any other kind picks i. The fields are final, so
 * only the Composer and the flags vary between calls.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.runtime.Composer;

import belbedex.echo.music.viewmodels.LibrarySongsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

public final class LibrarySongsHeaderLambda implements Function2 {
    // Chooses which of the merged lambda bodies invoke() runs
    public final int kind;
    public final NavController navigator;
    public final Function0 onClick;
    public final LibrarySongsViewModel viewModel;
    public final int paramA;
    public final int paramB;

    public LibrarySongsHeaderLambda(NavController navigator, Function0 onClick, LibrarySongsViewModel viewModel, int paramA, int paramB, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.paramA = paramA;
        this.paramB = paramB;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer $composer = (Composer) p1;
                // Unboxing p2 requires a non-null Integer; a null throws NullPointerException
                // before the call is made.
                int $changed = (Integer) p2;
                return LibrarySongsScreenKt.h(navigator, onClick, viewModel, paramA, paramB, $composer, $changed);
            }
            default: {
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;
                return LibrarySongsScreenKt.i(navigator, onClick, viewModel, paramA, paramB, $composer, $changed);
            }
        }
    }
}
