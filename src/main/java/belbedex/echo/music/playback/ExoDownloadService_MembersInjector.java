package belbedex.echo.music.playback;

/**
 * Writes ExoDownloadService's injected field directly, so it must stay non-private.
 */
public final class ExoDownloadService_MembersInjector {
  private ExoDownloadService_MembersInjector() {
  }

  public static void injectDownloadUtil(ExoDownloadService instance, DownloadUtil downloadUtil) {
    instance.downloadUtil = downloadUtil;
  }
}
