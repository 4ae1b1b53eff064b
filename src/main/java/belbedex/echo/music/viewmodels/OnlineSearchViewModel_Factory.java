/*
 * Builds OnlineSearchViewModel from two providers, one for a context and one for a saved state
 * handle. create wraps the providers, get asks each one for a value, and newInstance runs the
 * constructor.
 */
package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

public final class OnlineSearchViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider contextProvider;

  private final dagger.internal.Provider savedStateHandleProvider;

  private OnlineSearchViewModel_Factory(dagger.internal.Provider contextProvider,
      dagger.internal.Provider savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OnlineSearchViewModel get() {
    // Each call fetches fresh values and returns a new view model. The context is fetched before
    // the handle, since Java evaluates arguments left to right. A provider that yields the wrong
    // type throws ClassCastException here.
    return newInstance((Context) contextProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
  }

  public static OnlineSearchViewModel_Factory create(dagger.internal.Provider contextProvider,
      dagger.internal.Provider savedStateHandleProvider) {
    return new OnlineSearchViewModel_Factory(contextProvider, savedStateHandleProvider);
  }

  public static OnlineSearchViewModel newInstance(Context context, SavedStateHandle savedStateHandle) {
    return new OnlineSearchViewModel(context, savedStateHandle);
  }
}
