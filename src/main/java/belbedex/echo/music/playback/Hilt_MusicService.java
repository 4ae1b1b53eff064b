/*
 * Applies the same pattern to MusicService over MediaLibraryService. Its fields are injected in
 * onCreate from a component manager that is built once, before the library service's own creation
 * runs.
 */
package belbedex.echo.music.playback;

import androidx.annotation.CallSuper;
import androidx.media3.session.MediaLibraryService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * What Hilt generates for the @AndroidEntryPoint MusicService: injects it in onCreate.
 */
public abstract class Hilt_MusicService extends MediaLibraryService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    // Comes before super.onCreate, so injected fields are set for anything the superclass's
    // onCreate or later callbacks touch.
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // The volatile field is read without the lock. Only a thread that finds it null takes the lock
    // and checks again.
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
    // The flag makes any second call do nothing.
    if (!injected) {
      injected = true;
      ((MusicService_GeneratedInjector) this.generatedComponent()).injectMusicService(UnsafeCasts.<MusicService>unsafeCast(this));
    }
  }
}
