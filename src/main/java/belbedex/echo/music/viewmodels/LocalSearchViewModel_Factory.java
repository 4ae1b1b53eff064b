package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;

import x4.c_2;

public final class LocalSearchViewModel_Factory implements c_2 {
  private final c_2 databaseProvider;

  private LocalSearchViewModel_Factory(c_2 databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalSearchViewModel get() {
    // Each call builds a new view model. A provider yielding anything but MusicDatabase throws
    // ClassCastException here.
    return newInstance((MusicDatabase) databaseProvider.get());
  }

  public static LocalSearchViewModel_Factory create(c_2 databaseProvider) {
    return new LocalSearchViewModel_Factory(databaseProvider);
  }

  public static LocalSearchViewModel newInstance(MusicDatabase database) {
    return new LocalSearchViewModel(database);
  }
}
