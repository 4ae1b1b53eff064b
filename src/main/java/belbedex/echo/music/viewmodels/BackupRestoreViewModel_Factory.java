package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;

public final class BackupRestoreViewModel_Factory implements x4.c_2 {
  private final x4.c_2 databaseProvider;

  private BackupRestoreViewModel_Factory(x4.c_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BackupRestoreViewModel get() {
    // The provider is queried on every call, and each call constructs a new view model; the cast
    // throws ClassCastException unless it yields a MusicDatabase.
    return newInstance((MusicDatabase) databaseProvider.get());
  }

  public static BackupRestoreViewModel_Factory create(x4.c_2 databaseProvider) {
    return new BackupRestoreViewModel_Factory(databaseProvider);
  }

  public static BackupRestoreViewModel newInstance(MusicDatabase database) {
    return new BackupRestoreViewModel(database);
  }
}
