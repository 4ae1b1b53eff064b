/*
 * Builds ExploreViewModel for Dagger: create stores a Context provider and a MusicDatabase
 * provider, and each get queries both and passes the results to newInstance for a new view model.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import app.echo.music.db.MusicDatabase;

public final class ExploreViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider databaseProvider;

  private ExploreViewModel_Factory(dagger.internal.Provider contextProvider,
      dagger.internal.Provider databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ExploreViewModel get() {
    // The context is fetched before the database, matching the constructor's order; both casts
    // come from raw providers and throw ClassCastException on a wrong type.
    return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get());
  }

  public static ExploreViewModel_Factory create(dagger.internal.Provider contextProvider,
      dagger.internal.Provider databaseProvider) {
    return new ExploreViewModel_Factory(contextProvider, databaseProvider);
  }

  public static ExploreViewModel newInstance(Context context, MusicDatabase database) {
    return new ExploreViewModel(context, database);
  }
}
