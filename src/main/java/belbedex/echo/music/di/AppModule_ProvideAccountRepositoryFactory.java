package belbedex.echo.music.di;

import android.content.Context;

import dagger.internal.Preconditions;

import app.echo.music.db.AccountDao;
import belbedex.echo.music.repositories.AccountRepository;

import x4.c_2;

/**
 * Needs an AccountDao and a Context. Both are fetched from their providers on every get() call,
 * and nothing is cached in this class.
 */
public final class AppModule_ProvideAccountRepositoryFactory implements c_2 {
    private final c_2 accountDaoProvider;
    private final c_2 contextProvider;

    /**
     * Order matters here. The first provider must yield an AccountDao and the second a Context,
     * otherwise the casts in get() throw ClassCastException.
     */
    private AppModule_ProvideAccountRepositoryFactory(c_2 provider, c_2 provider2) {
        this.accountDaoProvider = provider;
        this.contextProvider = provider2;
    }

    public static AppModule_ProvideAccountRepositoryFactory create(c_2 provider, c_2 provider2) {
        return new AppModule_ProvideAccountRepositoryFactory(provider, provider2);
    }

    public static AccountRepository provideAccountRepository(AccountDao accountDao, Context context) {
        AccountRepository provideAccountRepository = AppModule.INSTANCE.provideAccountRepository(accountDao, context);
        Preconditions.checkNotNullFromProvides(provideAccountRepository);
        return provideAccountRepository;
    }

    @Override // x4.c_2
    public AccountRepository get() {
        return provideAccountRepository((AccountDao) this.accountDaoProvider.get(), (Context) this.contextProvider.get());
    }
}
