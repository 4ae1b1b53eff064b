/*
 * Registers AutoPlaylistViewModel with Dagger: BindsModule binds it as a ViewModel and KeyModule
 * provides a constant true; private constructors block instantiating any of these classes.
 */
package belbedex.echo.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class AutoPlaylistViewModel_HiltModules {
  private AutoPlaylistViewModel_HiltModules() {}

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(AutoPlaylistViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
