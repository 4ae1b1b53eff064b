package belbedex.echo.music.viewmodels;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.lyrics.LyricsHelper;
import belbedex.echo.music.utils.NetworkConnectivityObserver;

import x4.c_2;

public final class LyricsMenuViewModel_Factory implements c_2 {
  private final c_2 lyricsHelperProvider;

  private final c_2 databaseProvider;

  private final c_2 networkConnectivityProvider;

  private LyricsMenuViewModel_Factory(c_2 lyricsHelperProvider,
      c_2 databaseProvider,
      c_2 networkConnectivityProvider) {
    this.lyricsHelperProvider = lyricsHelperProvider;
    this.databaseProvider = databaseProvider;
    this.networkConnectivityProvider = networkConnectivityProvider;
  }

  @Override
  public LyricsMenuViewModel get() {
    // Each call fetches all three dependencies again and builds a new view model. A provider of
    // the wrong type fails here with ClassCastException.
    return newInstance((LyricsHelper) lyricsHelperProvider.get(), (MusicDatabase) databaseProvider.get(),
        (NetworkConnectivityObserver) networkConnectivityProvider.get());
  }

  /**
   * All parameters share one type, so swapped arguments compile and fail only when get casts them.
   */
  public static LyricsMenuViewModel_Factory create(c_2 lyricsHelperProvider,
      c_2 databaseProvider,
      c_2 networkConnectivityProvider) {
    return new LyricsMenuViewModel_Factory(lyricsHelperProvider, databaseProvider, networkConnectivityProvider);
  }

  /**
   * Order must match the constructor: lyrics helper, database, then connectivity observer.
   */
  public static LyricsMenuViewModel newInstance(LyricsHelper lyricsHelper, MusicDatabase database,
      NetworkConnectivityObserver networkConnectivity) {
    return new LyricsMenuViewModel(lyricsHelper, database, networkConnectivity);
  }
}
