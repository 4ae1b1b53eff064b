/*
 * Builds LocalSearchViewModel for Dagger from one database provider. Each get() takes a database
 * from it and passes it to newInstance.
 */
package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;

import dagger.internal.Provider;

public final class LocalSearchViewModel_Factory implements Provider {
  private final Provider databaseProvider;

  private LocalSearchViewModel_Factory(Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalSearchViewModel get() {
    return newInstance((MusicDatabase) databaseProvider.get());
  }

  public static LocalSearchViewModel_Factory create(Provider databaseProvider) {
    return new LocalSearchViewModel_Factory(databaseProvider);
  }

  /**
   * Static, so callers can build the ViewModel directly from a database without a provider.
   */
  public static LocalSearchViewModel newInstance(MusicDatabase database) {
    return new LocalSearchViewModel(database);
  }
}
