/*
 * Exposes KeyModule's constant true as a Provider: get boxes the result of provide, and create
 * always returns one shared instance.
 */
package belbedex.echo.music.viewmodels;

public final class CachePlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CachePlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return CachePlaylistViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CachePlaylistViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder builds that shared instance on first access from create, since the JVM
   * initializes a class only once.
   */
  public static final class InstanceHolder {
    static final CachePlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CachePlaylistViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
