package belbedex.echo.music.di;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.SimpleCache;

import dagger.internal.Preconditions;

import x4.c_2;

/**
 * Builds a SimpleCache through AppModule.providePlayerCache. As in the download factory, the first
 * provider must yield a Context and the second a DatabaseProvider.
 */
public final class AppModule_ProvidePlayerCacheFactory implements c_2 {
    private final c_2 contextProvider;
    private final c_2 databaseProvider;

    private AppModule_ProvidePlayerCacheFactory(c_2 provider, c_2 provider2) {
        this.contextProvider = provider;
        this.databaseProvider = provider2;
    }

    public static AppModule_ProvidePlayerCacheFactory create(c_2 provider, c_2 provider2) {
        return new AppModule_ProvidePlayerCacheFactory(provider, provider2);
    }

    /**
     * Returns the same type as provideDownloadCache. Calling the wrong one of the two yields the
     * other cache with no type error.
     */
    public static SimpleCache providePlayerCache(Context context, DatabaseProvider databaseProvider) {
        SimpleCache providePlayerCache = AppModule.INSTANCE.providePlayerCache(context, databaseProvider);
        Preconditions.checkNotNullFromProvides(providePlayerCache);
        return providePlayerCache;
    }

    @Override // x4.c_2
    public SimpleCache get() {
        return providePlayerCache((Context) this.contextProvider.get(), (DatabaseProvider) this.databaseProvider.get());
    }
}
