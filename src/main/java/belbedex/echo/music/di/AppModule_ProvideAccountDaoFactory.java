package belbedex.echo.music.di;

import dagger.internal.Preconditions;

import app.echo.music.db.AccountDao;
import app.echo.music.db.MusicDatabase;

import x4.c_2;

/**
 * Fetches the MusicDatabase from the held provider on every get() call, then asks AppModule for
 * the AccountDao. No result is kept here.
 */
public final class AppModule_ProvideAccountDaoFactory implements c_2 {
    private final c_2 databaseProvider;

    private AppModule_ProvideAccountDaoFactory(c_2 provider) {
        this.databaseProvider = provider;
    }

    public static AppModule_ProvideAccountDaoFactory create(c_2 provider) {
        return new AppModule_ProvideAccountDaoFactory(provider);
    }

    /**
     * Static, so a caller already holding a MusicDatabase can skip the provider.
     */
    public static AccountDao provideAccountDao(MusicDatabase musicDatabase) {
        AccountDao provideAccountDao = AppModule.INSTANCE.provideAccountDao(musicDatabase);
        Preconditions.checkNotNullFromProvides(provideAccountDao);
        return provideAccountDao;
    }

    @Override // x4.c_2
    public AccountDao get() {
        return provideAccountDao((MusicDatabase) this.databaseProvider.get());
    }
}
