/*
 * Wraps a NavController and an ArtistViewModel as a three-argument function taking a
 * LazyItemScope, a Composer and an Integer. It forwards everything to ArtistHeaderItem or
 * ArtistSectionItem, depending on classId.
 */
package belbedex.echo.music.ui.screens.artist;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import belbedex.echo.music.viewmodels.ArtistViewModel;
import kotlin.jvm.functions.Function3;
import androidx.navigation.NavController;

public final class ArtistLazyItemLambda implements Function3 {
    public final int classId;
    public final NavController owner;
    public final ArtistViewModel viewModel;

    public ArtistLazyItemLambda(NavController menuStateHolder, ArtistViewModel viewModel, int i) {
        this.classId = i;
        this.owner = menuStateHolder;
        this.viewModel = viewModel;
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // All three arguments are cast and unboxed before the switch, so a wrong type or a null
        // Integer fails whichever branch would have run.
        int i = this.classId;
        LazyItemScope LazyColumn = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // classId 0 renders ArtistHeaderItem; every other value renders ArtistSectionItem.
        switch (i) {
            case 0:
                return ArtistScreenKt.ArtistHeaderItem(this.owner, this.viewModel, LazyColumn, composer, intValue);
            default:
                return ArtistScreenKt.ArtistSectionItem(this.owner, this.viewModel, LazyColumn, composer, intValue);
        }
    }
}
