package belbedex.echo.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

import x4.c_2;

public final class OnlinePlaylistViewModel_Factory implements c_2 {
  private final c_2 savedStateHandleProvider;

  private final c_2 databaseProvider;

  private OnlinePlaylistViewModel_Factory(c_2 savedStateHandleProvider,
      c_2 databaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OnlinePlaylistViewModel get() {
    // Each call builds a new view model. A provider of the wrong type throws ClassCastException
    // here.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (MusicDatabase) databaseProvider.get());
  }

  /**
   * The saved-state handle comes first and the database second, unlike
   * LocalPlaylistViewModel_Factory. Swapped arguments still compile and fail only in get.
   */
  public static OnlinePlaylistViewModel_Factory create(
      c_2 savedStateHandleProvider,
      c_2 databaseProvider) {
    return new OnlinePlaylistViewModel_Factory(savedStateHandleProvider, databaseProvider);
  }

  public static OnlinePlaylistViewModel newInstance(SavedStateHandle savedStateHandle,
      MusicDatabase database) {
    return new OnlinePlaylistViewModel(savedStateHandle, database);
  }
}
