/*
 * Builds AccountRepository instances from two providers. The private constructor leaves create()
 * as the way to build the factory. Each get() call asks the DAO provider and then the Context
 * provider for a value and hands both to newInstance(), which runs the constructor. The providers
 * are raw, so a provider that yields the wrong type fails at the cast in get().
 */
package belbedex.echo.music.repositories;

import android.content.Context;

import app.echo.music.db.AccountDao;

import dagger.internal.Provider;

public final class AccountRepository_Factory implements Provider {
    private final Provider accountDaoProvider;
    private final Provider contextProvider;

    private AccountRepository_Factory(Provider provider2, Provider provider22) {
        this.accountDaoProvider = provider2;
        this.contextProvider = provider22;
    }

    public static AccountRepository_Factory create(Provider provider2, Provider provider22) {
        return new AccountRepository_Factory(provider2, provider22);
    }

    public static AccountRepository newInstance(AccountDao accountDao, Context context) {
        return new AccountRepository(accountDao, context);
    }

    @Override
    public AccountRepository get() {
        return newInstance((AccountDao) this.accountDaoProvider.get(), (Context) this.contextProvider.get());
    }
}
