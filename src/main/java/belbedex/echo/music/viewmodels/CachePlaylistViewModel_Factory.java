/*
 * Builds CachePlaylistViewModel for Dagger from four providers: create stores them, and each get
 * pulls a Context, a MusicDatabase and two SimpleCache instances, then passes them to newInstance
 * for a new view model. newInstance can also be called directly with dependencies already in hand.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.media3.datasource.cache.SimpleCache;

import app.echo.music.db.MusicDatabase;

public final class CachePlaylistViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider databaseProvider;

  /**
   * Feeds the playerCache parameter; it differs from downloadCacheProvider only by position, since
   * both yield SimpleCache.
   */
  private final dagger.internal.Provider playerCacheProvider;

  private final dagger.internal.Provider downloadCacheProvider;

  private CachePlaylistViewModel_Factory(dagger.internal.Provider contextProvider,
      dagger.internal.Provider databaseProvider, dagger.internal.Provider playerCacheProvider,
      dagger.internal.Provider downloadCacheProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.playerCacheProvider = playerCacheProvider;
    this.downloadCacheProvider = downloadCacheProvider;
  }

  @Override
  public CachePlaylistViewModel get() {
    // Each provider is asked once per get, in argument order; swapping the two cache providers in
    // create would still pass both casts and hand each cache to the wrong parameter.
    return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get(), (SimpleCache) playerCacheProvider.get(), (SimpleCache) downloadCacheProvider.get());
  }

  public static CachePlaylistViewModel_Factory create(dagger.internal.Provider contextProvider,
      dagger.internal.Provider databaseProvider, dagger.internal.Provider playerCacheProvider,
      dagger.internal.Provider downloadCacheProvider) {
    return new CachePlaylistViewModel_Factory(contextProvider, databaseProvider, playerCacheProvider, downloadCacheProvider);
  }

  public static CachePlaylistViewModel newInstance(Context context, MusicDatabase database,
      SimpleCache playerCache, SimpleCache downloadCache) {
    return new CachePlaylistViewModel(context, database, playerCache, downloadCache);
  }
}
