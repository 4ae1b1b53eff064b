/*
 * Wraps the mix screen's arguments in a Function2 so that composition can invoke the screen body
 * again with a new Composer and int. invoke forwards the stored navigation controller, content
 * block, view model and both $changed values. Variant 0 goes to the restart function, and any
 * other value goes to the skip-restart function.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import belbedex.echo.music.viewmodels.LibraryMixViewModel;

import androidx.navigation.NavController;

/** Restarts the mix screen composition; {@code variant} selects which body runs. */
public final class LibraryMixContentLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final int $changed;
    public final int $changed1;
    public final NavController navController;
    /**
     * Unlike the albums version, this holds a Function2 content rather than a no-argument
     * action.
     */
    public final Function2<Object, Object, Object> content;
    public final LibraryMixViewModel viewModel;

    /**
     * The argument named menuStateHolder is stored as navController. Variant comes last in the
     * parameter list even though it is assigned first.
     */
    public LibraryMixContentLambda(NavController menuStateHolder, Function2<Object, Object, Object> binaryFunction, LibraryMixViewModel libraryMixViewModel, int changed, int changed1, int variant) {
        this.variant = variant;
        this.navController = menuStateHolder;
        this.content = binaryFunction;
        this.viewModel = libraryMixViewModel;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 must be a non-null Integer. A null or another type fails here, before either screen
        // function runs.
        int intValue = ((Integer) p2).intValue();
        switch (this.variant) {
            case 0:
                return LibraryMixScreenKt.libraryMixScreenRestart(this.navController, this.content, this.viewModel, this.$changed, this.$changed1, composer, intValue);
            default:
                return LibraryMixScreenKt.libraryMixScreenSkipRestart(this.navController, this.content, this.viewModel, this.$changed, this.$changed1, composer, intValue);
        }
    }
}
