package belbedex.echo.music.di;

import android.content.Context;

import androidx.media3.database.DatabaseProvider;

import dagger.internal.Preconditions;

import x4.c_2;

/**
 * Supplies the media3 DatabaseProvider from a Context. Both cache factories take a provider of
 * this type as their second dependency.
 */
public final class AppModule_ProvideDatabaseProviderFactory implements c_2 {
    private final c_2 contextProvider;

    private AppModule_ProvideDatabaseProviderFactory(c_2 provider) {
        this.contextProvider = provider;
    }

    public static AppModule_ProvideDatabaseProviderFactory create(c_2 provider) {
        return new AppModule_ProvideDatabaseProviderFactory(provider);
    }

    /**
     * Static, so a caller holding a Context can use it without a factory instance.
     */
    public static DatabaseProvider provideDatabaseProvider(Context context) {
        DatabaseProvider provideDatabaseProvider = AppModule.INSTANCE.provideDatabaseProvider(context);
        Preconditions.checkNotNullFromProvides(provideDatabaseProvider);
        return provideDatabaseProvider;
    }

    @Override // x4.c_2
    public DatabaseProvider get() {
        return provideDatabaseProvider((Context) this.contextProvider.get());
    }
}
