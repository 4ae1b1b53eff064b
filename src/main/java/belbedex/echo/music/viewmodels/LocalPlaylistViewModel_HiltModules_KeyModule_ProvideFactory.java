/*
 * Dagger provider for KeyModule's flag. Both get() and provide() delegate to KeyModule.provide(),
 * so they always yield true.
 */
package belbedex.echo.music.viewmodels;

import dagger.internal.Provider;

public final class LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocalPlaylistViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE the first time this class is used, so every create()
   * call returns the same factory.
   */
  public static final class InstanceHolder {
    static final LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalPlaylistViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
