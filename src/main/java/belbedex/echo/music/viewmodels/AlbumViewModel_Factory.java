/*
 * Builds AlbumViewModel instances for Dagger from a MusicDatabase provider and a SavedStateHandle
 * provider. create only stores the two providers. The view model is made later, in get, which
 * reads both providers and passes their values to newInstance.
 */
package belbedex.echo.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

public final class AlbumViewModel_Factory implements dagger.internal.Provider {

    private final dagger.internal.Provider databaseProvider;

    private final dagger.internal.Provider savedStateHandleProvider;

    private AlbumViewModel_Factory(dagger.internal.Provider databaseProvider,
                                   dagger.internal.Provider savedStateHandleProvider) {
        this.databaseProvider = databaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public AlbumViewModel get() {
        // The providers are read in constructor order, database first. A value of the wrong type
        // fails its cast with a ClassCastException.
        return newInstance((MusicDatabase) databaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
    }

    public static AlbumViewModel_Factory create(dagger.internal.Provider databaseProvider,
                                                dagger.internal.Provider savedStateHandleProvider) {
        return new AlbumViewModel_Factory(databaseProvider, savedStateHandleProvider);
    }

    /**
     * Calls the constructor directly, so tests can build the view model without providers.
     */
    public static AlbumViewModel newInstance(MusicDatabase database, SavedStateHandle savedStateHandle) {
        return new AlbumViewModel(database, savedStateHandle);
    }
}
