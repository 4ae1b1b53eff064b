/*
 * Dagger factory for the SimpleCache used for downloads. get resolves a Context and then a media3
 * DatabaseProvider and passes both to AppModule.provideDownloadCache. It has the same shape as the
 * player cache factory but a different module method.
 */
package belbedex.echo.music.di;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.SimpleCache;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class AppModule_ProvideDownloadCacheFactory implements Provider {
    private final Provider contextProvider;
    private final Provider databaseProvider;

    private AppModule_ProvideDownloadCacheFactory(Provider provider, Provider provider2) {
        this.contextProvider = provider;
        // The order of the two untyped fields must match the create arguments, or the casts in get
        // fail.
        this.databaseProvider = provider2;
    }

    public static AppModule_ProvideDownloadCacheFactory create(Provider provider, Provider provider2) {
        return new AppModule_ProvideDownloadCacheFactory(provider, provider2);
    }

    public static SimpleCache provideDownloadCache(Context context, DatabaseProvider databaseProvider) {
        SimpleCache provideDownloadCache = AppModule.INSTANCE.provideDownloadCache(context, databaseProvider);
        // Throws if the module gives back null.
        Preconditions.checkNotNullFromProvides(provideDownloadCache);
        return provideDownloadCache;
    }

    @Override // dagger.internal.Provider
    public SimpleCache get() {
        // Both dependencies are requested fresh on each get, in context-then-database order.
        return provideDownloadCache((Context) this.contextProvider.get(), (DatabaseProvider) this.databaseProvider.get());
    }
}
