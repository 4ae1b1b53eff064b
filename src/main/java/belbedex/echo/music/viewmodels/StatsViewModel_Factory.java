/*
 * Builds StatsViewModel from a single music database provider. create wraps the provider, and each
 * get call fetches the database and constructs a new view model.
 */
package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;

public final class StatsViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider databaseProvider;

  private StatsViewModel_Factory(dagger.internal.Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StatsViewModel get() {
    return newInstance((MusicDatabase) databaseProvider.get());
  }

  public static StatsViewModel_Factory create(dagger.internal.Provider databaseProvider) {
    return new StatsViewModel_Factory(databaseProvider);
  }

  /**
   * Because this is static, callers that already hold a database can build the view model without
   * a factory.
   */
  public static StatsViewModel newInstance(MusicDatabase database) {
    return new StatsViewModel(database);
  }
}
