/*
 * Creates ArtistViewModel instances for Dagger from Context, MusicDatabase and SavedStateHandle
 * providers. The private constructor, reached only through create, just stores the three
 * providers. get reads each of them and passes the values to newInstance, which calls the view
 * model's constructor in the same order.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

public final class ArtistViewModel_Factory implements dagger.internal.Provider {

    private final dagger.internal.Provider contextProvider;

    private final dagger.internal.Provider databaseProvider;

    private final dagger.internal.Provider savedStateHandleProvider;

    private ArtistViewModel_Factory(dagger.internal.Provider contextProvider,
                                    dagger.internal.Provider databaseProvider,
                                    dagger.internal.Provider savedStateHandleProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public ArtistViewModel get() {
        // All three providers are read again on each call, context first and the handle last, so
        // every get returns a new view model. A wrongly typed value fails its cast with a
        // ClassCastException.
        return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
    }

    public static ArtistViewModel_Factory create(dagger.internal.Provider contextProvider,
                                                 dagger.internal.Provider databaseProvider,
                                                 dagger.internal.Provider savedStateHandleProvider) {
        return new ArtistViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider);
    }

    /**
     * Calls the constructor directly, letting callers build the view model from values they
     * already hold.
     */
    public static ArtistViewModel newInstance(Context context, MusicDatabase database,
                                              SavedStateHandle savedStateHandle) {
        return new ArtistViewModel(context, database, savedStateHandle);
    }
}
