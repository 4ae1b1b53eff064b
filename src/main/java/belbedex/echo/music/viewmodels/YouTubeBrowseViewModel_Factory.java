package belbedex.echo.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

public final class YouTubeBrowseViewModel_Factory implements x4.c_2 {
  private final x4.c_2 contextProvider;

  private final x4.c_2 savedStateHandleProvider;

  /**
   * Private, so instances come only through create().
   */
  private YouTubeBrowseViewModel_Factory(x4.c_2 contextProvider,
      x4.c_2 savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Builds a new view model on every call.
   */
  @Override
  public YouTubeBrowseViewModel get() {
    // A provider that returns the wrong type throws ClassCastException here.
    return newInstance((Context) contextProvider.get(), (SavedStateHandle) savedStateHandleProvider.get());
  }

  public static YouTubeBrowseViewModel_Factory create(x4.c_2 contextProvider,
      x4.c_2 savedStateHandleProvider) {
    return new YouTubeBrowseViewModel_Factory(contextProvider, savedStateHandleProvider);
  }

  /**
   * Takes the context first and the saved state handle second, matching the constructor.
   */
  public static YouTubeBrowseViewModel newInstance(Context context, SavedStateHandle savedStateHandle) {
    return new YouTubeBrowseViewModel(context, savedStateHandle);
  }
}
