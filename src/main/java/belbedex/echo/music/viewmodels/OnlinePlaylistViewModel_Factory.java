/*
 * Builds OnlinePlaylistViewModel for Dagger from two providers. Unlike the other factories, it
 * takes the saved state handle first and the music database second. Each get() takes one value
 * from each and passes them to newInstance in that order.
 */
package belbedex.echo.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

import dagger.internal.Provider;

public final class OnlinePlaylistViewModel_Factory implements Provider {
  private final Provider savedStateHandleProvider;

  private final Provider databaseProvider;

  /**
   * Private, so a factory comes only from create(), whose arguments keep the same order.
   */
  private OnlinePlaylistViewModel_Factory(Provider savedStateHandleProvider,
      Provider databaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OnlinePlaylistViewModel get() {
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (MusicDatabase) databaseProvider.get());
  }

  public static OnlinePlaylistViewModel_Factory create(
      Provider savedStateHandleProvider,
      Provider databaseProvider) {
    return new OnlinePlaylistViewModel_Factory(savedStateHandleProvider, databaseProvider);
  }

  /**
   * Static, so a caller holding both values can build the ViewModel without any provider.
   */
  public static OnlinePlaylistViewModel newInstance(SavedStateHandle savedStateHandle,
      MusicDatabase database) {
    return new OnlinePlaylistViewModel(savedStateHandle, database);
  }
}
