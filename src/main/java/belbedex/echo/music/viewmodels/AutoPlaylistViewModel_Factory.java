/*
 * Builds AutoPlaylistViewModel instances for Dagger from four providers: Context, MusicDatabase,
 * SavedStateHandle and SyncUtils. create only stores them, in that order, through the private
 * constructor. Each get reads all four and hands their values to newInstance, which passes them to
 * the view model's constructor in the same order. No instance is cached, so every get produces a
 * new view model.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.utils.SyncUtils;

public final class AutoPlaylistViewModel_Factory implements dagger.internal.Provider {

    private final dagger.internal.Provider contextProvider;

    private final dagger.internal.Provider databaseProvider;

    private final dagger.internal.Provider savedStateHandleProvider;

    private final dagger.internal.Provider syncUtilsProvider;

    private AutoPlaylistViewModel_Factory(dagger.internal.Provider contextProvider,
                                          dagger.internal.Provider databaseProvider,
                                          dagger.internal.Provider savedStateHandleProvider,
                                          dagger.internal.Provider syncUtilsProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.syncUtilsProvider = syncUtilsProvider;
    }

    @Override
    public AutoPlaylistViewModel get() {
        // The providers are read left to right: context, database, handle, then sync utilities.
        // Each provider is queried again on every call, so whether those dependencies are shared
        // depends on how they are scoped. A provider that returns another type makes its cast
        // throw a ClassCastException before any view model is created.
        return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get(), (SyncUtils) syncUtilsProvider.get());
    }

    public static AutoPlaylistViewModel_Factory create(dagger.internal.Provider contextProvider,
                                                       dagger.internal.Provider databaseProvider,
                                                       dagger.internal.Provider savedStateHandleProvider,
                                                       dagger.internal.Provider syncUtilsProvider) {
        return new AutoPlaylistViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider, syncUtilsProvider);
    }

    /**
     * Calls the constructor directly with all four values, so callers that already hold the
     * dependencies, tests for example, can skip the providers entirely.
     */
    public static AutoPlaylistViewModel newInstance(Context context, MusicDatabase database,
                                                    SavedStateHandle savedStateHandle, SyncUtils syncUtils) {
        return new AutoPlaylistViewModel(context, database, savedStateHandle, syncUtils);
    }
}
