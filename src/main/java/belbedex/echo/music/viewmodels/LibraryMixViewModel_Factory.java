/*
 * Builds LibraryMixViewModel instances from three providers that create stores for the context,
 * the database and the sync utility. On each get, every provider is queried once, its value is
 * cast to the expected type, and the results go to newInstance, which calls the constructor
 * directly.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.utils.SyncUtils;

public final class LibraryMixViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider databaseProvider;

  private final dagger.internal.Provider syncUtilsProvider;

  private LibraryMixViewModel_Factory(dagger.internal.Provider contextProvider,
      dagger.internal.Provider databaseProvider, dagger.internal.Provider syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibraryMixViewModel get() {
    // The providers are queried in argument order, context first. A wrong provider type throws
    // ClassCastException at this cast, and each call returns a new, uncached view model.
    return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get(),
        (SyncUtils) syncUtilsProvider.get());
  }

  public static LibraryMixViewModel_Factory create(dagger.internal.Provider contextProvider,
      dagger.internal.Provider databaseProvider, dagger.internal.Provider syncUtilsProvider) {
    return new LibraryMixViewModel_Factory(contextProvider, databaseProvider, syncUtilsProvider);
  }

  public static LibraryMixViewModel newInstance(Context context,
      MusicDatabase database, SyncUtils syncUtils) {
    return new LibraryMixViewModel(context, database, syncUtils);
  }
}
