/*
 * Dagger modules that link OnlinePlaylistViewModel into Hilt. BindsModule binds it as a ViewModel,
 * and KeyModule contributes a boolean flag for it.
 */
package belbedex.echo.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class OnlinePlaylistViewModel_HiltModules {
  private OnlinePlaylistViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body, so Dagger returns the injected OnlinePlaylistViewModel typed as ViewModel.
     */
    @Binds
    public abstract ViewModel binds(OnlinePlaylistViewModel vm);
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
