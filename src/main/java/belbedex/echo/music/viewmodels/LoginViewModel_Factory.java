package belbedex.echo.music.viewmodels;

import belbedex.echo.music.managers.AccountManager;

import x4.c_2;

public final class LoginViewModel_Factory implements c_2 {
  private final c_2 accountManagerProvider;

  private LoginViewModel_Factory(c_2 accountManagerProvider) {
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call builds a new LoginViewModel. A provider yielding anything but AccountManager
    // throws ClassCastException here.
    return newInstance((AccountManager) accountManagerProvider.get());
  }

  public static LoginViewModel_Factory create(c_2 accountManagerProvider) {
    return new LoginViewModel_Factory(accountManagerProvider);
  }

  public static LoginViewModel newInstance(AccountManager accountManager) {
    return new LoginViewModel(accountManager);
  }
}
