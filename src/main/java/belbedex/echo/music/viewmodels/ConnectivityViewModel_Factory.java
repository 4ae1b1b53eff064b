/*
 * Builds ConnectivityViewModel for Dagger from an Application provider: create stores it, and each
 * get fetches the Application and hands it to newInstance, giving a new view model per call.
 */
package belbedex.echo.music.viewmodels;

import android.app.Application;

public final class ConnectivityViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider applicationProvider;

  private ConnectivityViewModel_Factory(dagger.internal.Provider applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityViewModel get() {
    // The cast is needed because the provider is raw; a value that is not an Application throws
    // ClassCastException.
    return newInstance((Application) applicationProvider.get());
  }

  public static ConnectivityViewModel_Factory create(
      dagger.internal.Provider applicationProvider) {
    return new ConnectivityViewModel_Factory(applicationProvider);
  }

  public static ConnectivityViewModel newInstance(Application application) {
    return new ConnectivityViewModel(application);
  }
}
