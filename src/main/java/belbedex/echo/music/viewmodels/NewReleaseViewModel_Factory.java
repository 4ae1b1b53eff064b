package belbedex.echo.music.viewmodels;

import android.content.Context;

import app.echo.music.db.MusicDatabase;

import x4.c_2;

public final class NewReleaseViewModel_Factory implements c_2 {
  private final c_2 contextProvider;

  private final c_2 databaseProvider;

  private NewReleaseViewModel_Factory(c_2 contextProvider,
      c_2 databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NewReleaseViewModel get() {
    // Each call fetches both dependencies again and builds a new view model. A provider of the
    // wrong type throws ClassCastException here.
    return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get());
  }

  /**
   * Both parameters share one type, so swapped arguments compile and fail only in get.
   */
  public static NewReleaseViewModel_Factory create(c_2 contextProvider,
      c_2 databaseProvider) {
    return new NewReleaseViewModel_Factory(contextProvider, databaseProvider);
  }

  public static NewReleaseViewModel newInstance(Context context, MusicDatabase database) {
    return new NewReleaseViewModel(context, database);
  }
}
