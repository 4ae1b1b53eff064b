/*
 * Creates LibraryViewModel, which needs no dependencies. Create returns one shared factory held in
 * InstanceHolder, while each get builds a new view model through newInstance.
 */
package belbedex.echo.music.viewmodels;

public final class LibraryViewModel_Factory implements dagger.internal.Provider {
  @Override
  public LibraryViewModel get() {
    return newInstance();
  }

  public static LibraryViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LibraryViewModel newInstance() {
    return new LibraryViewModel();
  }

  public static final class InstanceHolder {
    static final LibraryViewModel_Factory INSTANCE = new LibraryViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
