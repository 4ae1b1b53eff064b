/*
 * Creates ArtistAlbumsViewModel instances for Dagger. The factory keeps a MusicDatabase provider
 * and a SavedStateHandle provider from create. Nothing is built until get, which reads both
 * providers and forwards their values to newInstance. newInstance then calls the view model's
 * constructor with the arguments in the same order.
 */
package belbedex.echo.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

public final class ArtistAlbumsViewModel_Factory implements dagger.internal.Provider {

    private final dagger.internal.Provider databaseProvider;

    private final dagger.internal.Provider savedStateHandleProvider;

    private ArtistAlbumsViewModel_Factory(dagger.internal.Provider databaseProvider,
                                          dagger.internal.Provider savedStateHandleProvider) {
        this.databaseProvider = databaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public ArtistAlbumsViewModel get() {
        // Every get asks each provider again, so a fresh view model comes back each time. A
        // provider that yields the wrong type makes its cast throw a ClassCastException.
        return newInstance((MusicDatabase) databaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
    }

    public static ArtistAlbumsViewModel_Factory create(dagger.internal.Provider databaseProvider,
                                                       dagger.internal.Provider savedStateHandleProvider) {
        return new ArtistAlbumsViewModel_Factory(databaseProvider, savedStateHandleProvider);
    }

    /**
     * Calls the constructor directly, so no providers are needed here.
     */
    public static ArtistAlbumsViewModel newInstance(MusicDatabase database,
                                                    SavedStateHandle savedStateHandle) {
        return new ArtistAlbumsViewModel(database, savedStateHandle);
    }
}
