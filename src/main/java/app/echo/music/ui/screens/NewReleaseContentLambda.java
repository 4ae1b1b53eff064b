/*
 * Forwards a Composer and an Integer to one of two NewReleaseScreenKt functions, a for id 0 and d
 * otherwise. Each call also carries the navigator, scroll behavior, view model and two ints
 * captured when the object was built. It mirrors AlbumSectionLambda field for field, differing
 * only in view model type and targets.
 */
package app.echo.music.ui.screens;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

import belbedex.echo.music.viewmodels.NewReleaseViewModel;

public final class NewReleaseContentLambda implements Function2<Object, Object, Object> {
    // Selects the function that invoke forwards to.
    public final int id;
    public final NavController navigator;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final NewReleaseViewModel viewModel;
    public final int changed;
    public final int defaults;

    public NewReleaseContentLambda(NavController navigator, TopAppBarScrollBehavior topAppBarScrollBehavior, NewReleaseViewModel newReleaseViewModel, int changed, int defaults, int id) {
        this.id = id;
        this.navigator = navigator;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.viewModel = newReleaseViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.id) {
            case 0:
                // The flags argument is unboxed with intValue, so a null flags throws
                // NullPointerException before the target runs; the stored changed and defaults
                // pass through untouched.
                return NewReleaseScreenKt.a(this.navigator, this.scrollBehavior, this.viewModel, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                return NewReleaseScreenKt.d(this.navigator, this.scrollBehavior, this.viewModel, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
