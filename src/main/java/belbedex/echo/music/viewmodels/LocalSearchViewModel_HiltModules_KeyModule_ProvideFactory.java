/*
 * Dagger provider for LocalSearchViewModel's KeyModule flag. Both get() and provide() delegate to
 * KeyModule.provide(), so they always yield true.
 */
package belbedex.echo.music.viewmodels;

import dagger.internal.Provider;

public final class LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LocalSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is created on first use, and create() returns that same shared factory
   * each time.
   */
  public static final class InstanceHolder {
    static final LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LocalSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
