package belbedex.echo.music.di;

import android.content.Context;

import dagger.internal.Preconditions;

import app.echo.music.db.MusicDatabase;

import x4.c_2;

/**
 * Each get() call fetches a Context and calls AppModule.provideDatabase again. This factory keeps
 * no MusicDatabase between calls.
 */
public final class AppModule_ProvideDatabaseFactory implements c_2 {
    private final c_2 contextProvider;

    private AppModule_ProvideDatabaseFactory(c_2 provider) {
        this.contextProvider = provider;
    }

    public static AppModule_ProvideDatabaseFactory create(c_2 provider) {
        return new AppModule_ProvideDatabaseFactory(provider);
    }

    public static MusicDatabase provideDatabase(Context context) {
        MusicDatabase provideDatabase = AppModule.INSTANCE.provideDatabase(context);
        Preconditions.checkNotNullFromProvides(provideDatabase);
        return provideDatabase;
    }

    @Override // x4.c_2
    public MusicDatabase get() {
        return provideDatabase((Context) this.contextProvider.get());
    }
}
