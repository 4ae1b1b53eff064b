package belbedex.echo.music.viewmodels;

import android.app.Application;

public final class ConnectivityViewModel_Factory implements x4.c_2 {
  private final x4.c_2 applicationProvider;

  private ConnectivityViewModel_Factory(x4.c_2 applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityViewModel get() {
    // Each call queries the provider and builds a new view model; the cast throws
    // ClassCastException unless it yields an Application.
    return newInstance((Application) applicationProvider.get());
  }

  public static ConnectivityViewModel_Factory create(
      x4.c_2 applicationProvider) {
    return new ConnectivityViewModel_Factory(applicationProvider);
  }

  public static ConnectivityViewModel newInstance(Application application) {
    return new ConnectivityViewModel(application);
  }
}
