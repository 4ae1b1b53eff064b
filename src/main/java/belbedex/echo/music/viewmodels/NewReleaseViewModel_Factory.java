/*
 * Builds NewReleaseViewModel for Dagger from two providers, a context and the music database. Each
 * get() takes one value from each, in that order, and passes them to newInstance.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import app.echo.music.db.MusicDatabase;

import dagger.internal.Provider;

public final class NewReleaseViewModel_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider databaseProvider;

  /**
   * Private, so create() is the only way to obtain this factory.
   */
  private NewReleaseViewModel_Factory(Provider contextProvider,
      Provider databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NewReleaseViewModel get() {
    return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get());
  }

  public static NewReleaseViewModel_Factory create(Provider contextProvider,
      Provider databaseProvider) {
    return new NewReleaseViewModel_Factory(contextProvider, databaseProvider);
  }

  public static NewReleaseViewModel newInstance(Context context, MusicDatabase database) {
    return new NewReleaseViewModel(context, database);
  }
}
