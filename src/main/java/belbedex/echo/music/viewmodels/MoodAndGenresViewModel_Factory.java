/*
 * Builds MoodAndGenresViewModel, which takes no dependencies, so the factory holds no state and
 * one instance serves all callers.
 */
package belbedex.echo.music.viewmodels;

import dagger.internal.Provider;

public final class MoodAndGenresViewModel_Factory implements Provider {
  @Override
  public MoodAndGenresViewModel get() {
    return newInstance();
  }

  public static MoodAndGenresViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoodAndGenresViewModel newInstance() {
    return new MoodAndGenresViewModel();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE on first use, so create() returns the same factory every
   * time.
   */
  public static final class InstanceHolder {
    static final MoodAndGenresViewModel_Factory INSTANCE = new MoodAndGenresViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
