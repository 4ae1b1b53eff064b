/*
 * Gives ExoDownloadService its dependencies before media3's DownloadService starts. onCreate
 * injects first, through the service's component, whose manager is made once on first use and then
 * reused.
 */
package belbedex.echo.music.playback;

import androidx.annotation.CallSuper;
import androidx.media3.exoplayer.offline.DownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt generates for the @AndroidEntryPoint ExoDownloadService: injects it in onCreate.
 */
public abstract class Hilt_ExoDownloadService extends DownloadService implements GeneratedComponentManagerHolder {
  /**
   * volatile so that the double-checked creation below publishes a fully built manager to other
   * threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject() to a single run even if it is called again.
   */
  private boolean injected = false;

  protected Hilt_ExoDownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval,
      String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
    super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId, channelDescriptionResourceId);
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection must come before super.onCreate. DownloadService's onCreate calls
    // getDownloadManager(), which reads the injected downloadUtil.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Checked again under the lock, so two threads racing here build just one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ExoDownloadService_GeneratedInjector) this.generatedComponent()).injectExoDownloadService(UnsafeCasts.<ExoDownloadService>unsafeCast(this));
    }
  }
}
