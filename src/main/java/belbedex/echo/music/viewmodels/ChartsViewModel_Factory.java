/*
 * Builds ChartsViewModel, which takes no dependencies: create returns one shared factory held in
 * InstanceHolder, while each get still constructs a new view model.
 */
package belbedex.echo.music.viewmodels;

public final class ChartsViewModel_Factory implements dagger.internal.Provider {
  @Override
  public ChartsViewModel get() {
    return newInstance();
  }

  public static ChartsViewModel_Factory create() {
    return ChartsViewModel_Factory.InstanceHolder.INSTANCE;
  }

  public static ChartsViewModel newInstance() {
    return new ChartsViewModel();
  }

  public static final class InstanceHolder {
    static final ChartsViewModel_Factory INSTANCE = new ChartsViewModel_Factory();

    private InstanceHolder() {}
  }
}
