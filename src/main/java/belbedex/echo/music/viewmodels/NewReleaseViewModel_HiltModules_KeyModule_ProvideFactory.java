/*
 * Dagger provider for NewReleaseViewModel's KeyModule flag. Both get() and provide() delegate to
 * KeyModule.provide(), so they always yield true.
 */
package belbedex.echo.music.viewmodels;

import dagger.internal.Provider;

public final class NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewReleaseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created on first use, and create() returns that same factory every
   * time.
   */
  public static final class InstanceHolder {
    static final NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewReleaseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
