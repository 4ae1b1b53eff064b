/*
 * Builds HistoryViewModel for Dagger: create stores a database provider, and each get fetches a
 * MusicDatabase from it and returns a new view model via newInstance.
 */
package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;

public final class HistoryViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider databaseProvider;

  private HistoryViewModel_Factory(dagger.internal.Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public HistoryViewModel get() {
    // The raw provider's result is cast, so a value that is not a MusicDatabase throws
    // ClassCastException.
    return newInstance((MusicDatabase) databaseProvider.get());
  }

  public static HistoryViewModel_Factory create(dagger.internal.Provider databaseProvider) {
    return new HistoryViewModel_Factory(databaseProvider);
  }

  public static HistoryViewModel newInstance(MusicDatabase database) {
    return new HistoryViewModel(database);
  }
}
