/*
 * Dagger factory for AccountRepository. get resolves an AccountDao and a Context from its two
 * providers, in that order, then delegates to AppModule.provideAccountRepository. The static
 * method is the same delegation for callers that already have both values.
 */
package belbedex.echo.music.di;

import android.content.Context;

import dagger.internal.Preconditions;

import app.echo.music.db.AccountDao;
import belbedex.echo.music.repositories.AccountRepository;

import dagger.internal.Provider;

public final class AppModule_ProvideAccountRepositoryFactory implements Provider {
    private final Provider accountDaoProvider;
    private final Provider contextProvider;

    private AppModule_ProvideAccountRepositoryFactory(Provider provider, Provider provider2) {
        this.accountDaoProvider = provider;
        // The constructor order, with the DAO provider first and context second, must match the
        // create arguments, because both fields are untyped Provider and a swap would only fail at
        // the casts in get.
        this.contextProvider = provider2;
    }

    public static AppModule_ProvideAccountRepositoryFactory create(Provider provider, Provider provider2) {
        return new AppModule_ProvideAccountRepositoryFactory(provider, provider2);
    }

    public static AccountRepository provideAccountRepository(AccountDao accountDao, Context context) {
        AccountRepository provideAccountRepository = AppModule.INSTANCE.provideAccountRepository(accountDao, context);
        // Rejects a null result from the module method.
        Preconditions.checkNotNullFromProvides(provideAccountRepository);
        return provideAccountRepository;
    }

    @Override // dagger.internal.Provider
    public AccountRepository get() {
        // Nothing is cached here; each get asks both providers and the module again.
        return provideAccountRepository((AccountDao) this.accountDaoProvider.get(), (Context) this.contextProvider.get());
    }
}
