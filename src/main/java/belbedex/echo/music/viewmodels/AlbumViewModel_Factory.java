package belbedex.echo.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

public final class AlbumViewModel_Factory implements x4.c_2 {

    private final x4.c_2 databaseProvider;

    private final x4.c_2 savedStateHandleProvider;

    private AlbumViewModel_Factory(x4.c_2 databaseProvider,
                                   x4.c_2 savedStateHandleProvider) {
        this.databaseProvider = databaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public AlbumViewModel get() {
        return newInstance((MusicDatabase) databaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
    }

    public static AlbumViewModel_Factory create(x4.c_2 databaseProvider,
                                                x4.c_2 savedStateHandleProvider) {
        return new AlbumViewModel_Factory(databaseProvider, savedStateHandleProvider);
    }

    public static AlbumViewModel newInstance(MusicDatabase database, SavedStateHandle savedStateHandle) {
        return new AlbumViewModel(database, savedStateHandle);
    }
}
