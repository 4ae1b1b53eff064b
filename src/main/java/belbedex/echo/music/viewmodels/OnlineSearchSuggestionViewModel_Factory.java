/*
 * Builds OnlineSearchSuggestionViewModel from two providers, one for a context and one for a music
 * database. create wraps the providers, get asks each one for a value, and newInstance runs the
 * constructor.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import app.echo.music.db.MusicDatabase;

public final class OnlineSearchSuggestionViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider databaseProvider;

  private OnlineSearchSuggestionViewModel_Factory(dagger.internal.Provider contextProvider,
      dagger.internal.Provider databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OnlineSearchSuggestionViewModel get() {
    // Each call fetches fresh values and returns a new view model. The context is fetched first,
    // since Java evaluates arguments left to right. A provider that yields the wrong type throws
    // ClassCastException here.
    return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get());
  }

  public static OnlineSearchSuggestionViewModel_Factory create(
      dagger.internal.Provider contextProvider, dagger.internal.Provider databaseProvider) {
    return new OnlineSearchSuggestionViewModel_Factory(contextProvider, databaseProvider);
  }

  public static OnlineSearchSuggestionViewModel newInstance(Context context,
      MusicDatabase database) {
    return new OnlineSearchSuggestionViewModel(context, database);
  }
}
