/*
 * Binds a NavController and an ArtistViewModel into a no-argument action that runs
 * ArtistRefreshAction when classId is 0 and ArtistSyncAction for any other value.
 */
package belbedex.echo.music.ui.screens.artist;

import belbedex.echo.music.viewmodels.ArtistViewModel;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;

public final class ArtistScreenViewModelLambda implements Function0 {
    public final int classId;
    public final NavController owner;
    public final ArtistViewModel viewModel;

    /**
     * Both references are fixed here and passed unchanged on every invoke, so repeated calls act
     * on the same controller and view model.
     */
    public ArtistScreenViewModelLambda(NavController menuStateHolder, ArtistViewModel viewModel, int i) {
        this.classId = i;
        this.owner = menuStateHolder;
        this.viewModel = viewModel;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                NavController owner = this.owner;
                ArtistViewModel viewModel = this.viewModel;
                return ArtistScreenKt.ArtistRefreshAction(owner, viewModel);
            default:
                NavController owner2 = this.owner;
                ArtistViewModel viewModel2 = this.viewModel;
                return ArtistScreenKt.ArtistSyncAction(owner2, viewModel2);
        }
    }
}
