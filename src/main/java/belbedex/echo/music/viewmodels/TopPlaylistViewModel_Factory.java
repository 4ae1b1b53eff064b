/*
 * Builds TopPlaylistViewModel from three providers: context, music database and saved state
 * handle. create wraps them, get pulls one value from each, and newInstance calls the constructor,
 * so one factory yields a new view model on every get.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

public final class TopPlaylistViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider databaseProvider;

  private final dagger.internal.Provider savedStateHandleProvider;

  private TopPlaylistViewModel_Factory(dagger.internal.Provider contextProvider,
      dagger.internal.Provider databaseProvider, dagger.internal.Provider savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TopPlaylistViewModel get() {
    // Arguments are fetched in the order context, database, handle. A provider that returns the
    // wrong type throws ClassCastException before construction starts.
    return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get(),
        (SavedStateHandle) savedStateHandleProvider.get());
  }

  public static TopPlaylistViewModel_Factory create(dagger.internal.Provider contextProvider,
      dagger.internal.Provider databaseProvider, dagger.internal.Provider savedStateHandleProvider) {
    return new TopPlaylistViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order matches the view model constructor, and all three values are passed
   * straight through.
   */
  public static TopPlaylistViewModel newInstance(Context context, MusicDatabase database,
      SavedStateHandle savedStateHandle) {
    return new TopPlaylistViewModel(context, database, savedStateHandle);
  }
}
