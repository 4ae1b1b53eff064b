package belbedex.echo.music.viewmodels;

import android.content.Context;

import app.echo.music.db.MusicDatabase;

public final class OnlineSearchSuggestionViewModel_Factory implements x4.c_2 {
  private final x4.c_2 contextProvider;

  private final x4.c_2 databaseProvider;

  /**
   * Private, so instances come only through create().
   */
  private OnlineSearchSuggestionViewModel_Factory(x4.c_2 contextProvider,
      x4.c_2 databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Builds a new view model on every call.
   */
  @Override
  public OnlineSearchSuggestionViewModel get() {
    // Each cast throws ClassCastException if a provider returns anything other than the expected
    // type.
    return newInstance((Context) contextProvider.get(), (MusicDatabase) databaseProvider.get());
  }

  public static OnlineSearchSuggestionViewModel_Factory create(
      x4.c_2 contextProvider, x4.c_2 databaseProvider) {
    return new OnlineSearchSuggestionViewModel_Factory(contextProvider, databaseProvider);
  }

  /**
   * Builds the view model directly from the given arguments, without going through any provider.
   */
  public static OnlineSearchSuggestionViewModel newInstance(Context context,
      MusicDatabase database) {
    return new OnlineSearchSuggestionViewModel(context, database);
  }
}
