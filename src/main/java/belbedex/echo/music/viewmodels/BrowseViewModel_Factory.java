package belbedex.echo.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

public final class BrowseViewModel_Factory implements x4.c_2 {
  private final x4.c_2 savedStateHandleProvider;

  private BrowseViewModel_Factory(x4.c_2 savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BrowseViewModel get() {
    // Queries the provider on every call, so each get() builds a fresh view model; the cast throws
    // unless a SavedStateHandle comes back.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get());
  }

  public static BrowseViewModel_Factory create(
      x4.c_2 savedStateHandleProvider) {
    return new BrowseViewModel_Factory(savedStateHandleProvider);
  }

  public static BrowseViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BrowseViewModel(savedStateHandle);
  }
}
