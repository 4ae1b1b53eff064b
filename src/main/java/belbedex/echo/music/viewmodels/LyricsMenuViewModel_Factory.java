/*
 * Builds LyricsMenuViewModel for Dagger from three providers: a lyrics helper, the music database
 * and a network connectivity observer. The factory keeps the providers. Each get() takes one value
 * from each, in that order, and passes them to newInstance, which calls the constructor with the
 * same argument order.
 */
package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.lyrics.LyricsHelper;
import belbedex.echo.music.utils.NetworkConnectivityObserver;

import dagger.internal.Provider;

public final class LyricsMenuViewModel_Factory implements Provider {
  private final Provider lyricsHelperProvider;

  private final Provider databaseProvider;

  private final Provider networkConnectivityProvider;

  /**
   * Private, so a factory can only be obtained through create().
   */
  private LyricsMenuViewModel_Factory(Provider lyricsHelperProvider,
      Provider databaseProvider,
      Provider networkConnectivityProvider) {
    this.lyricsHelperProvider = lyricsHelperProvider;
    this.databaseProvider = databaseProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public LyricsMenuViewModel get() {
    return newInstance((LyricsHelper) lyricsHelperProvider.get(), (MusicDatabase) databaseProvider.get(),
        (NetworkConnectivityObserver) networkConnectivityProvider.get());
  }

  public static LyricsMenuViewModel_Factory create(Provider lyricsHelperProvider,
      Provider databaseProvider,
      Provider networkConnectivityProvider) {
    return new LyricsMenuViewModel_Factory(lyricsHelperProvider, databaseProvider, networkConnectivityProvider);
  }

  /**
   * Static, so a caller with these three values can build the ViewModel without any provider.
   */
  public static LyricsMenuViewModel newInstance(LyricsHelper lyricsHelper, MusicDatabase database,
      NetworkConnectivityObserver networkConnectivity) {
    return new LyricsMenuViewModel(lyricsHelper, database, networkConnectivity);
  }
}
