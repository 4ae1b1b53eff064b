/*
 * Dagger factory for AccountDao. get pulls a MusicDatabase from the injected provider on each call
 * and passes it to AppModule.provideAccountDao. The static provideAccountDao lets other generated
 * code call the module directly with a database it already holds.
 */
package belbedex.echo.music.di;

import dagger.internal.Preconditions;

import app.echo.music.db.AccountDao;
import app.echo.music.db.MusicDatabase;

import dagger.internal.Provider;

public final class AppModule_ProvideAccountDaoFactory implements Provider {
    private final Provider databaseProvider;

    /**
     * Private, so instances come only from create.
     */
    private AppModule_ProvideAccountDaoFactory(Provider provider) {
        this.databaseProvider = provider;
    }

    public static AppModule_ProvideAccountDaoFactory create(Provider provider) {
        return new AppModule_ProvideAccountDaoFactory(provider);
    }

    public static AccountDao provideAccountDao(MusicDatabase musicDatabase) {
        AccountDao provideAccountDao = AppModule.INSTANCE.provideAccountDao(musicDatabase);
        // Throws if the module returned null, so a null binding fails at this point and not later
        // where the DAO is used.
        Preconditions.checkNotNullFromProvides(provideAccountDao);
        return provideAccountDao;
    }

    @Override // dagger.internal.Provider
    public AccountDao get() {
        return provideAccountDao((MusicDatabase) this.databaseProvider.get());
    }
}
