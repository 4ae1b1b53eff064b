/*
 * Registers BrowseViewModel with Dagger: BindsModule binds it as a ViewModel and KeyModule
 * provides a constant true; private constructors block instantiating these classes.
 */
package belbedex.echo.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class BrowseViewModel_HiltModules {
  private BrowseViewModel_HiltModules() {}

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    public abstract ViewModel binds(BrowseViewModel vm);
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
