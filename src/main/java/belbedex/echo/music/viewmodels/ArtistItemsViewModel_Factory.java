/*
 * Builds ArtistItemsViewModel instances for Dagger from a Context provider and a SavedStateHandle
 * provider. create stores only the providers. Each get reads both and passes the Context and
 * handle to newInstance, which calls the view model's constructor in that same order.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

public final class ArtistItemsViewModel_Factory implements dagger.internal.Provider {

    private final dagger.internal.Provider contextProvider;

    private final dagger.internal.Provider savedStateHandleProvider;

    private ArtistItemsViewModel_Factory(dagger.internal.Provider contextProvider,
                                         dagger.internal.Provider savedStateHandleProvider) {
        this.contextProvider = contextProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
    }

    @Override
    public ArtistItemsViewModel get() {
        // Context is read before the handle. Because both providers are read on every call, each
        // get yields a new view model, and a value of the wrong type fails its cast.
        return newInstance((Context) contextProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
    }

    public static ArtistItemsViewModel_Factory create(dagger.internal.Provider contextProvider,
                                                      dagger.internal.Provider savedStateHandleProvider) {
        return new ArtistItemsViewModel_Factory(contextProvider, savedStateHandleProvider);
    }

    /**
     * Calls the constructor directly, with no provider lookup.
     */
    public static ArtistItemsViewModel newInstance(Context context, SavedStateHandle savedStateHandle) {
        return new ArtistItemsViewModel(context, savedStateHandle);
    }
}
