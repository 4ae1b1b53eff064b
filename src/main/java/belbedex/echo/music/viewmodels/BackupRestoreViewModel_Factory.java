/*
 * Builds BackupRestoreViewModel for Dagger: create keeps a database provider, and each get call
 * asks it for a MusicDatabase and returns a new view model from newInstance.
 */
package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;

public final class BackupRestoreViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider databaseProvider;

  private BackupRestoreViewModel_Factory(dagger.internal.Provider databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BackupRestoreViewModel get() {
    // The provider is raw, so its result is cast; anything but a MusicDatabase throws
    // ClassCastException here.
    return newInstance((MusicDatabase) databaseProvider.get());
  }

  public static BackupRestoreViewModel_Factory create(dagger.internal.Provider databaseProvider) {
    return new BackupRestoreViewModel_Factory(databaseProvider);
  }

  public static BackupRestoreViewModel newInstance(MusicDatabase database) {
    return new BackupRestoreViewModel(database);
  }
}
