package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

public final class ArtistSongsViewModel_Factory implements x4.c_2 {

    private final x4.c_2 contextProvider;

    private final x4.c_2 databaseProvider;

    private final x4.c_2 savedStateHandleProvider;

    private ArtistSongsViewModel_Factory(x4.c_2 contextProvider,
                                         x4.c_2 databaseProvider,
                                         x4.c_2 savedStateHandleProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public ArtistSongsViewModel get() {
        return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
    }

    public static ArtistSongsViewModel_Factory create(x4.c_2 contextProvider,
                                                      x4.c_2 databaseProvider,
                                                      x4.c_2 savedStateHandleProvider) {
        return new ArtistSongsViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider);
    }

    public static ArtistSongsViewModel newInstance(Context context, MusicDatabase database,
                                                   SavedStateHandle savedStateHandle) {
        return new ArtistSongsViewModel(context, database, savedStateHandle);
    }
}
