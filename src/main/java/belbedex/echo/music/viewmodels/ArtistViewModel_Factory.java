package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

public final class ArtistViewModel_Factory implements x4.c_2 {

    private final x4.c_2 contextProvider;

    private final x4.c_2 databaseProvider;

    private final x4.c_2 savedStateHandleProvider;

    private ArtistViewModel_Factory(x4.c_2 contextProvider,
                                    x4.c_2 databaseProvider,
                                    x4.c_2 savedStateHandleProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public ArtistViewModel get() {
        return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
    }

    public static ArtistViewModel_Factory create(x4.c_2 contextProvider,
                                                 x4.c_2 databaseProvider,
                                                 x4.c_2 savedStateHandleProvider) {
        return new ArtistViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider);
    }

    public static ArtistViewModel newInstance(Context context, MusicDatabase database,
                                              SavedStateHandle savedStateHandle) {
        return new ArtistViewModel(context, database, savedStateHandle);
    }
}
