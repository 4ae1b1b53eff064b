package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

public final class ArtistItemsViewModel_Factory implements x4.c_2 {

    private final x4.c_2 contextProvider;

    private final x4.c_2 savedStateHandleProvider;

    private ArtistItemsViewModel_Factory(x4.c_2 contextProvider,
                                         x4.c_2 savedStateHandleProvider) {
        this.contextProvider = contextProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public ArtistItemsViewModel get() {
        return newInstance((Context) contextProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
    }

    public static ArtistItemsViewModel_Factory create(x4.c_2 contextProvider,
                                                      x4.c_2 savedStateHandleProvider) {
        return new ArtistItemsViewModel_Factory(contextProvider, savedStateHandleProvider);
    }

    public static ArtistItemsViewModel newInstance(Context context, SavedStateHandle savedStateHandle) {
        return new ArtistItemsViewModel(context, savedStateHandle);
    }
}
