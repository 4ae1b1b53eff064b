/*
 * Adapts a two-argument call, a Composer plus an Integer, onto one of two static AlbumScreenKt
 * functions. Each call also passes a navigator, a scroll behavior, a view model and two ints
 * captured at construction. The id fixed at construction picks the target for the object's whole
 * life: id 0 reaches z, and any other value reaches v.
 */
package app.echo.music.ui.screens;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function2;

import belbedex.echo.music.viewmodels.AlbumViewModel;

public final class AlbumSectionLambda implements Function2<Object, Object, Object> {
    // Selects the function that invoke forwards to.
    public final int id;
    public final NavController navigator;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final AlbumViewModel viewModel;
    public final int changed;
    public final int defaults;

    /**
     * Id comes last here, and changed comes before defaults in both the constructor and every
     * forwarded call, so swapping these two ints at a call site would compile without complaint.
     */
    public AlbumSectionLambda(NavController navigator, TopAppBarScrollBehavior topAppBarScrollBehavior, AlbumViewModel albumViewModel, int changed, int defaults, int id) {
        this.id = id;
        this.navigator = navigator;
        this.scrollBehavior = topAppBarScrollBehavior;
        this.viewModel = albumViewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.id) {
            case 0:
                // Flags is unboxed with intValue, so a null flags throws NullPointerException
                // before z runs.
                return AlbumScreenKt.z(this.navigator, this.scrollBehavior, this.viewModel, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                return AlbumScreenKt.v(this.navigator, this.scrollBehavior, this.viewModel, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
