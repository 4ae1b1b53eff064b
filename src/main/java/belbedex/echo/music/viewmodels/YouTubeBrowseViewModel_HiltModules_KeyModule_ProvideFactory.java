/*
 * Exposes the key module's constant true through a Dagger provider that is held as one shared
 * instance.
 */
package belbedex.echo.music.viewmodels;

public final class YouTubeBrowseViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  public static YouTubeBrowseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return YouTubeBrowseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder once, on first use in create, so every caller receives the
   * same factory.
   */
  public static final class InstanceHolder {
    static final YouTubeBrowseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YouTubeBrowseViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
