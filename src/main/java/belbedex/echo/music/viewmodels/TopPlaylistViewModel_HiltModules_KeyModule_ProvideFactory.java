/*
 * Exposes the key module's constant true through a Dagger provider that is held as one shared
 * instance.
 */
package belbedex.echo.music.viewmodels;

public final class TopPlaylistViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  public static TopPlaylistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopPlaylistViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on first use in create, so every caller gets the same
   * factory.
   */
  public static final class InstanceHolder {
    static final TopPlaylistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopPlaylistViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
