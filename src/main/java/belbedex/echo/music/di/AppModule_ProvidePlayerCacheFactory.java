/*
 * Dagger factory for the SimpleCache used by playback. get resolves a Context and a media3
 * DatabaseProvider and passes them to AppModule.providePlayerCache. The result stays distinct from
 * the download cache because a different module method builds it.
 */
package belbedex.echo.music.di;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.SimpleCache;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class AppModule_ProvidePlayerCacheFactory implements Provider {
    private final Provider contextProvider;
    private final Provider databaseProvider;

    private AppModule_ProvidePlayerCacheFactory(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        // Field order mirrors the create parameters and both fields are untyped, so a swapped call
        // only fails at run time.
        this.databaseProvider = provider2;
    }

    public static AppModule_ProvidePlayerCacheFactory create(Provider provider, Provider provider2) {
        return new AppModule_ProvidePlayerCacheFactory(provider, provider2);
    }

    public static SimpleCache providePlayerCache(Context context, DatabaseProvider databaseProvider) {
        SimpleCache providePlayerCache = AppModule.INSTANCE.providePlayerCache(context, databaseProvider);
        // Rejects a null cache from the module method.
        Preconditions.checkNotNullFromProvides(providePlayerCache);
        return providePlayerCache;
    }

    @Override // dagger.internal.Provider
    public SimpleCache get() {
        return providePlayerCache((Context) this.contextProvider.get(), (DatabaseProvider) this.databaseProvider.get());
    }
}
