/*
 * Wraps the albums screen's arguments in a Function2 so that composition can call the screen body
 * again later with a fresh Composer and int. invoke unpacks those two arguments and forwards them,
 * together with the stored navigation controller, action, view model and both $changed values, to
 * one of two LibraryAlbumsScreenKt functions.
 */
package app.echo.music.ui.screens.library;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import functions.NoArgFunction;

import belbedex.echo.music.viewmodels.LibraryAlbumsViewModel;

import androidx.navigation.NavController;

/** Restarts the albums screen composition; {@code variant} selects which body runs. */
public final class LibraryAlbumsContentLambda implements Function2<Object, Object, Object> {
    /**
     * Any value other than 0 takes the default branch, so 1, -1 and 7 all reach
     * libraryAlbumsScreenSkipRestart.
     */
    public final int variant;
    public final int $changed;
    public final int $changed1;
    public final NavController navController;
    public final NoArgFunction onAction;
    public final LibraryAlbumsViewModel viewModel;

    /**
     * The argument named menuStateHolder is stored as navController. Variant is the last parameter
     * even though it is assigned first, so callers pass the view model third and the two ints
     * before variant.
     */
    public LibraryAlbumsContentLambda(NavController menuStateHolder, NoArgFunction noArgFunction, LibraryAlbumsViewModel libraryAlbumsViewModel, int changed, int changed1, int variant) {
        this.variant = variant;
        this.navController = menuStateHolder;
        this.onAction = noArgFunction;
        this.viewModel = libraryAlbumsViewModel;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 must be a non-null Integer: a null throws NullPointerException on unboxing, and any
        // other type throws ClassCastException.
        int intValue = ((Integer) p2).intValue();
        switch (this.variant) {
            case 0:
                return LibraryAlbumsScreenKt.libraryAlbumsScreenRestart(this.navController, this.onAction, this.viewModel, this.$changed, this.$changed1, composer, intValue);
            default:
                return LibraryAlbumsScreenKt.libraryAlbumsScreenSkipRestart(this.navController, this.onAction, this.viewModel, this.$changed, this.$changed1, composer, intValue);
        }
    }
}
