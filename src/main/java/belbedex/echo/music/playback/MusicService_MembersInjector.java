/*
 * Sets MusicService's injected dependencies one field at a time: each static method takes the
 * service and one dependency and assigns it straight to the matching field, replacing any earlier
 * value. Nothing here checks for null or order, so the fields must be set before the service's
 * onCreate reads them to build the player, the caches and the session.
 */
package belbedex.echo.music.playback;

import androidx.media3.datasource.cache.SimpleCache;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.dlna.DLNAManager;
import belbedex.echo.music.lyrics.LyricsHelper;
import belbedex.echo.music.utils.SyncUtils;

/**
 * Writes MusicService's injected fields directly, so they must stay non-private.
 */
public final class MusicService_MembersInjector {
  /**
   * Only static methods are used, so no instance is ever made.
   */
  private MusicService_MembersInjector() {
  }

  public static void injectDatabase(MusicService instance, MusicDatabase database) {
    instance.database = database;
  }

  public static void injectLyricsHelper(MusicService instance, LyricsHelper lyricsHelper) {
    instance.lyricsHelper = lyricsHelper;
  }

  public static void injectSyncUtils(MusicService instance, SyncUtils syncUtils) {
    instance.syncUtils = syncUtils;
  }

  public static void injectMediaLibrarySessionCallback(MusicService instance,
      MediaLibrarySessionCallback mediaLibrarySessionCallback) {
    instance.mediaLibrarySessionCallback = mediaLibrarySessionCallback;
  }

  public static void injectPlayerCache(MusicService instance, SimpleCache playerCache) {
    instance.playerCache = playerCache;
  }

  public static void injectDownloadCache(MusicService instance, SimpleCache downloadCache) {
    instance.downloadCache = downloadCache;
  }

  public static void injectDlnaManager(MusicService instance, DLNAManager dlnaManager) {
    instance.dlnaManager = dlnaManager;
  }
}
