/*
 * Builds LoginViewModel for Dagger from one AccountManager provider. Each get() takes an
 * AccountManager and passes it to newInstance.
 */
package belbedex.echo.music.viewmodels;

import belbedex.echo.music.managers.AccountManager;

import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Provider {
  private final Provider accountManagerProvider;

  private LoginViewModel_Factory(Provider accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Returns a new ViewModel each call. The cast throws ClassCastException if the provider
    // supplies any other type.
    return newInstance((AccountManager) accountManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider accountManagerProvider) {
    return new LoginViewModel_Factory(accountManagerProvider);
  }

  public static LoginViewModel newInstance(AccountManager accountManager) {
    return new LoginViewModel(accountManager);
  }
}
