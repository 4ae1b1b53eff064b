package belbedex.echo.music.playback;

/**
 * ServiceC extends this, so MusicService is injected by the service component.
 */
public interface MusicService_GeneratedInjector {
  void injectMusicService(MusicService musicService);
}
