/*
 * Builds BrowseViewModel for Dagger: create keeps a provider of SavedStateHandle, and each get
 * asks it for a handle and returns a fresh view model built by newInstance.
 */
package belbedex.echo.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

public final class BrowseViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider savedStateHandleProvider;

  private BrowseViewModel_Factory(dagger.internal.Provider savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BrowseViewModel get() {
    // The raw provider returns Object, so this cast throws ClassCastException if it supplies
    // anything other than a SavedStateHandle.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get());
  }

  public static BrowseViewModel_Factory create(
      dagger.internal.Provider savedStateHandleProvider) {
    return new BrowseViewModel_Factory(savedStateHandleProvider);
  }

  public static BrowseViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BrowseViewModel(savedStateHandle);
  }
}
