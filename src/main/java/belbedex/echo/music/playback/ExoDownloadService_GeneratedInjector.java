package belbedex.echo.music.playback;

/**
 * ServiceC extends this, so ExoDownloadService is injected by the service component.
 */
public interface ExoDownloadService_GeneratedInjector {
  void injectExoDownloadService(ExoDownloadService exoDownloadService);
}
