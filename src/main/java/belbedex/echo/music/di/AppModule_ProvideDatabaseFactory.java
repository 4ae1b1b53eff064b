/*
 * Dagger factory for MusicDatabase. get obtains a Context from its provider and passes it to
 * AppModule.provideDatabase, and the static variant serves callers holding a Context.
 */
package belbedex.echo.music.di;

import android.content.Context;

import dagger.internal.Preconditions;

import app.echo.music.db.MusicDatabase;

import dagger.internal.Provider;

public final class AppModule_ProvideDatabaseFactory implements Provider {
    private final Provider contextProvider;

    private AppModule_ProvideDatabaseFactory(Provider provider) {
        this.contextProvider = provider;
    }

    public static AppModule_ProvideDatabaseFactory create(Provider provider) {
        return new AppModule_ProvideDatabaseFactory(provider);
    }

    public static MusicDatabase provideDatabase(Context context) {
        MusicDatabase provideDatabase = AppModule.INSTANCE.provideDatabase(context);
        // Ensures that a null database from the module stops here with an exception.
        Preconditions.checkNotNullFromProvides(provideDatabase);
        return provideDatabase;
    }

    @Override // dagger.internal.Provider
    public MusicDatabase get() {
        // The module is called on every get; any reuse of a single database must come from the
        // module or an outer scoping provider.
        return provideDatabase((Context) this.contextProvider.get());
    }
}
