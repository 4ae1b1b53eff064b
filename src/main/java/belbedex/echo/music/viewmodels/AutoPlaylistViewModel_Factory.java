package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.utils.SyncUtils;

public final class AutoPlaylistViewModel_Factory implements x4.c_2 {

    private final x4.c_2 contextProvider;

    private final x4.c_2 databaseProvider;

    private final x4.c_2 savedStateHandleProvider;

    private final x4.c_2 syncUtilsProvider;

    private AutoPlaylistViewModel_Factory(x4.c_2 contextProvider,
                                          x4.c_2 databaseProvider,
                                          x4.c_2 savedStateHandleProvider,
                                          x4.c_2 syncUtilsProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.syncUtilsProvider = syncUtilsProvider;
    }

    @Override
    public AutoPlaylistViewModel get() {
        return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get(), (SyncUtils) syncUtilsProvider.get());
    }

    public static AutoPlaylistViewModel_Factory create(x4.c_2 contextProvider,
                                                       x4.c_2 databaseProvider,
                                                       x4.c_2 savedStateHandleProvider,
                                                       x4.c_2 syncUtilsProvider) {
        return new AutoPlaylistViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider, syncUtilsProvider);
    }

    public static AutoPlaylistViewModel newInstance(Context context, MusicDatabase database,
                                                    SavedStateHandle savedStateHandle, SyncUtils syncUtils) {
        return new AutoPlaylistViewModel(context, database, savedStateHandle, syncUtils);
    }
}
