/*
 * Dagger factory for the media3 DatabaseProvider. get pulls a Context, hands it to
 * AppModule.provideDatabaseProvider and returns the non-null result. Both SimpleCache factories
 * take this binding as their second dependency.
 */
package belbedex.echo.music.di;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class AppModule_ProvideDatabaseProviderFactory implements Provider {
    private final Provider contextProvider;

    private AppModule_ProvideDatabaseProviderFactory(Provider provider) {
        this.contextProvider = provider;
    }

    public static AppModule_ProvideDatabaseProviderFactory create(Provider provider) {
        return new AppModule_ProvideDatabaseProviderFactory(provider);
    }

    public static DatabaseProvider provideDatabaseProvider(Context context) {
        DatabaseProvider provideDatabaseProvider = AppModule.INSTANCE.provideDatabaseProvider(context);
        // Throws rather than letting a null DatabaseProvider reach the cache factories.
        Preconditions.checkNotNullFromProvides(provideDatabaseProvider);
        return provideDatabaseProvider;
    }

    @Override // dagger.internal.Provider
    public DatabaseProvider get() {
        return provideDatabaseProvider((Context) this.contextProvider.get());
    }
}
