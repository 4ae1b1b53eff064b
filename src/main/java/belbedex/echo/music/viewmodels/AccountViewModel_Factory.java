/*
 * Supplies AccountViewModel instances for Dagger. The view model takes no dependencies, so a
 * single factory from the holder class serves every request, and each get builds a new view model.
 */
package belbedex.echo.music.viewmodels;

public final class AccountViewModel_Factory implements dagger.internal.Provider {

    public static AccountViewModel_Factory create() {
        return AccountViewModel_Factory.InstanceHolder.INSTANCE;
    }

    public static AccountViewModel newInstance() {
        return new AccountViewModel();
    }

    @Override
    public AccountViewModel get() {
        return newInstance();
    }

    public static final class InstanceHolder {

        static final AccountViewModel_Factory INSTANCE = new AccountViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
