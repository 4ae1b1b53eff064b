/*
 * Declares two Dagger modules for the view model. One binds it as a ViewModel and the other
 * provides a constant boolean.
 */
package belbedex.echo.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;

public final class TopPlaylistViewModel_HiltModules {
  private TopPlaylistViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    public abstract ViewModel binds(TopPlaylistViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Takes no input and always returns true.
     */
    @Provides
    public static boolean provide() {
      return true;
    }
  }
}
