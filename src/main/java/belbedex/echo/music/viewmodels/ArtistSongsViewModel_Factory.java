/*
 * Builds ArtistSongsViewModel instances for Dagger from three providers: Context, MusicDatabase
 * and SavedStateHandle. create only stores the providers, in that order. Each get reads all three
 * and passes their values to newInstance, which hands them to the view model's constructor in the
 * same order.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

public final class ArtistSongsViewModel_Factory implements dagger.internal.Provider {

    private final dagger.internal.Provider contextProvider;

    private final dagger.internal.Provider databaseProvider;

    private final dagger.internal.Provider savedStateHandleProvider;

    private ArtistSongsViewModel_Factory(dagger.internal.Provider contextProvider,
                                         dagger.internal.Provider databaseProvider,
                                         dagger.internal.Provider savedStateHandleProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public ArtistSongsViewModel get() {
        // The providers are read left to right: context, database, then handle. Every call reads
        // them again and builds a new view model. If a provider returns the wrong type, its cast
        // throws a ClassCastException before the constructor runs.
        return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
    }

    public static ArtistSongsViewModel_Factory create(dagger.internal.Provider contextProvider,
                                                      dagger.internal.Provider databaseProvider,
                                                      dagger.internal.Provider savedStateHandleProvider) {
        return new ArtistSongsViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider);
    }

    /**
     * Calls the constructor directly with the three values, so it can be used without any
     * providers.
     */
    public static ArtistSongsViewModel newInstance(Context context, MusicDatabase database,
                                                   SavedStateHandle savedStateHandle) {
        return new ArtistSongsViewModel(context, database, savedStateHandle);
    }
}
