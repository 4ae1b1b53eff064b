/*
 * Groups two Dagger modules for LibrarySongsViewModel: one exposes it under the ViewModel type,
 * and the other provides a constant true.
 */
package belbedex.echo.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class LibrarySongsViewModel_HiltModules {
  private LibrarySongsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This method has no body because Dagger supplies the LibrarySongsViewModel argument wherever
     * this module's ViewModel binding is requested.
     */
    @Binds
    public abstract ViewModel binds(LibrarySongsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
