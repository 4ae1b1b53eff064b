/*
 * Builds LibrarySongsViewModel instances from four providers that create stores for the context,
 * the database, the download utility and the sync utility. Each get call asks every provider for
 * one value, casts it to its concrete type and passes all four to newInstance. That method runs
 * the constructor and can also be called directly with ready-made arguments.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.playback.DownloadUtil;
import belbedex.echo.music.utils.SyncUtils;

public final class LibrarySongsViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider databaseProvider;

  private final dagger.internal.Provider downloadUtilProvider;

  private final dagger.internal.Provider syncUtilsProvider;

  /**
   * The constructor is private, so create is the only way to obtain this factory. The order of its
   * parameters must match how newInstance consumes them.
   */
  private LibrarySongsViewModel_Factory(dagger.internal.Provider contextProvider,
      dagger.internal.Provider databaseProvider, dagger.internal.Provider downloadUtilProvider,
      dagger.internal.Provider syncUtilsProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.downloadUtilProvider = downloadUtilProvider;
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public LibrarySongsViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in the order context,
    // database, download utility, sync utility. A provider returning the wrong type throws
    // ClassCastException here, and each call builds a new view model without caching.
    return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get(),
        (DownloadUtil) downloadUtilProvider.get(), (SyncUtils) syncUtilsProvider.get());
  }

  public static LibrarySongsViewModel_Factory create(dagger.internal.Provider contextProvider,
      dagger.internal.Provider databaseProvider, dagger.internal.Provider downloadUtilProvider,
      dagger.internal.Provider syncUtilsProvider) {
    return new LibrarySongsViewModel_Factory(contextProvider, databaseProvider, downloadUtilProvider, syncUtilsProvider);
  }

  public static LibrarySongsViewModel newInstance(Context context,
      MusicDatabase database, DownloadUtil downloadUtil, SyncUtils syncUtils) {
    return new LibrarySongsViewModel(context, database, downloadUtil, syncUtils);
  }
}
