/*
 * Dagger factory for NetworkConnectivityObserver. get takes a Context from its provider and
 * delegates to NetworkModule.provideNetworkConnectivityObserver, while the static method lets
 * callers pass a Context directly. It follows the same pattern as the AppModule factories but
 * targets a different module object.
 */
package belbedex.echo.music.di;

import android.content.Context;

import dagger.internal.Preconditions;

import belbedex.echo.music.utils.NetworkConnectivityObserver;

import dagger.internal.Provider;

public final class NetworkModule_ProvideNetworkConnectivityObserverFactory implements Provider {
    private final Provider contextProvider;

    private NetworkModule_ProvideNetworkConnectivityObserverFactory(Provider provider) {
        // The provider is held, not the Context itself, so the context is resolved at each get.
        this.contextProvider = provider;
    }

    public static NetworkModule_ProvideNetworkConnectivityObserverFactory create(Provider provider) {
        return new NetworkModule_ProvideNetworkConnectivityObserverFactory(provider);
    }

    public static NetworkConnectivityObserver provideNetworkConnectivityObserver(Context context) {
        NetworkConnectivityObserver provideNetworkConnectivityObserver = NetworkModule.INSTANCE.provideNetworkConnectivityObserver(context);
        // Fails with an exception if the module returns null, keeping the binding non-null.
        Preconditions.checkNotNullFromProvides(provideNetworkConnectivityObserver);
        return provideNetworkConnectivityObserver;
    }

    @Override // dagger.internal.Provider
    public NetworkConnectivityObserver get() {
        // No instance is cached here; every call runs the module method again.
        return provideNetworkConnectivityObserver((Context) this.contextProvider.get());
    }
}
