package belbedex.echo.music.di;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.SimpleCache;

import dagger.internal.Preconditions;

import x4.c_2;

/**
 * Builds a SimpleCache through AppModule.provideDownloadCache. The first provider must yield a
 * Context and the second a DatabaseProvider; swapping them breaks the casts in get().
 */
public final class AppModule_ProvideDownloadCacheFactory implements c_2 {
    private final c_2 contextProvider;
    private final c_2 databaseProvider;

    private AppModule_ProvideDownloadCacheFactory(c_2 provider, c_2 provider2) {
        this.contextProvider = provider;
        this.databaseProvider = provider2;
    }

    public static AppModule_ProvideDownloadCacheFactory create(c_2 provider, c_2 provider2) {
        return new AppModule_ProvideDownloadCacheFactory(provider, provider2);
    }

    /**
     * Has the same signature as providePlayerCache, so only the module method called separates the
     * two caches.
     */
    public static SimpleCache provideDownloadCache(Context context, DatabaseProvider databaseProvider) {
        SimpleCache provideDownloadCache = AppModule.INSTANCE.provideDownloadCache(context, databaseProvider);
        Preconditions.checkNotNullFromProvides(provideDownloadCache);
        return provideDownloadCache;
    }

    @Override // x4.c_2
    public SimpleCache get() {
        return provideDownloadCache((Context) this.contextProvider.get(), (DatabaseProvider) this.databaseProvider.get());
    }
}
