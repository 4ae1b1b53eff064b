/*
 * Supplies the key module's constant true, boxed as a Boolean by get, through one shared factory
 * that create returns on every call.
 */
package belbedex.echo.music.viewmodels;

public final class LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LibraryArtistsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when this holder class is first loaded, which happens on the first create
   * call. JVM class initialisation runs once, so every caller shares one factory.
   */
  public static final class InstanceHolder {
    static final LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LibraryArtistsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
