package belbedex.echo.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

public final class ArtistAlbumsViewModel_Factory implements x4.c_2 {

    private final x4.c_2 databaseProvider;

    private final x4.c_2 savedStateHandleProvider;

    private ArtistAlbumsViewModel_Factory(x4.c_2 databaseProvider,
                                          x4.c_2 savedStateHandleProvider) {
        this.databaseProvider = databaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public ArtistAlbumsViewModel get() {
        return newInstance((MusicDatabase) databaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
    }

    public static ArtistAlbumsViewModel_Factory create(x4.c_2 databaseProvider,
                                                       x4.c_2 savedStateHandleProvider) {
        return new ArtistAlbumsViewModel_Factory(databaseProvider, savedStateHandleProvider);
    }

    public static ArtistAlbumsViewModel newInstance(MusicDatabase database,
                                                    SavedStateHandle savedStateHandle) {
        return new ArtistAlbumsViewModel(database, savedStateHandle);
    }
}
