/*
 * Builds LocalPlaylistViewModel instances for Dagger from three providers: a context, the music
 * database and a saved state handle. The factory keeps the providers. Each get() call takes one
 * value from each provider and passes them to newInstance, which calls the constructor.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.echo.music.db.MusicDatabase;

import dagger.internal.Provider;

public final class LocalPlaylistViewModel_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider databaseProvider;

  private final Provider savedStateHandleProvider;

  /**
   * Private, so create() is the only way to obtain a factory.
   */
  private LocalPlaylistViewModel_Factory(Provider contextProvider,
      Provider databaseProvider,
      Provider savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public LocalPlaylistViewModel get() {
    return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get(),
        (SavedStateHandle) savedStateHandleProvider.get());
  }

  public static LocalPlaylistViewModel_Factory create(Provider contextProvider,
      Provider databaseProvider,
      Provider savedStateHandleProvider) {
    return new LocalPlaylistViewModel_Factory(contextProvider, databaseProvider, savedStateHandleProvider);
  }

  /**
   * Static, so a caller that already has the three values can build the ViewModel without any
   * provider.
   */
  public static LocalPlaylistViewModel newInstance(Context context, MusicDatabase database,
      SavedStateHandle savedStateHandle) {
    return new LocalPlaylistViewModel(context, database, savedStateHandle);
  }
}
