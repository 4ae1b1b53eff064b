/*
 * Sets each of MainActivity's four injected fields (database, download, sync and DLNA helpers) by
 * plain assignment on the given instance, one static method per field. Nothing is checked or
 * called, so a null argument is stored as it is.
 */
package echo.music;

import app.echo.music.db.MusicDatabase;
import belbedex.echo.music.dlna.DLNAManager;
import belbedex.echo.music.playback.DownloadUtil;
import belbedex.echo.music.utils.SyncUtils;

/**
 * Writes MainActivity's injected fields directly, so they must stay non-private.
 */
public final class MainActivity_MembersInjector {
  private MainActivity_MembersInjector() {
  }

  public static void injectDatabase(MainActivity instance, MusicDatabase database) {
    instance.database = database;
  }

  public static void injectDownloadUtil(MainActivity instance, DownloadUtil downloadUtil) {
    instance.downloadUtil = downloadUtil;
  }

  public static void injectSyncUtils(MainActivity instance, SyncUtils syncUtils) {
    instance.syncUtils = syncUtils;
  }

  public static void injectDlnaManager(MainActivity instance, DLNAManager dlnaManager) {
    instance.dlnaManager = dlnaManager;
  }
}
