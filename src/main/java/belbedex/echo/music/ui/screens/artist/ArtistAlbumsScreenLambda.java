/*
 * Packages a NavController, a TopAppBarScrollBehavior, an ArtistAlbumsViewModel and two stored
 * integers into a two-argument function of (Composer, Integer). Each invoke passes all captured
 * values, then its own two arguments, to either ArtistAlbumsScreen or ArtistAlbumsScreenPreview,
 * chosen by classId.
 */
package belbedex.echo.music.ui.screens.artist;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.viewmodels.ArtistAlbumsViewModel;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

public final class ArtistAlbumsScreenLambda implements Function2 {
    /**
     * Chooses the target: 0 calls ArtistAlbumsScreen, and any other value calls
     * ArtistAlbumsScreenPreview.
     */
    public final int classId;
    public final int changed;
    public final int defaults;
    public final TopAppBarScrollBehavior scrollBehavior;
    public final NavController owner;
    public final ArtistAlbumsViewModel viewModel;

    /**
     * classId is the last parameter, while i and i2 become changed and defaults. All of them are
     * fixed for the life of the instance.
     */
    public ArtistAlbumsScreenLambda(NavController menuStateHolder, TopAppBarScrollBehavior scrollBehavior, ArtistAlbumsViewModel viewModel, int i, int i2, int i3) {
        this.classId = i3;
        this.owner = menuStateHolder;
        this.scrollBehavior = scrollBehavior;
        this.viewModel = viewModel;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // The first argument must be a Composer and the second a non-null Integer; a null
                // second argument fails when it is unboxed.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return ArtistAlbumsScreenKt.ArtistAlbumsScreen(this.owner, this.scrollBehavior, this.viewModel, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ArtistAlbumsScreenKt.ArtistAlbumsScreenPreview(this.owner, this.scrollBehavior, this.viewModel, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
