/*
 * Supplies KeyModule's boolean through one shared factory. create returns the holder's singleton,
 * and get boxes the true that the static provide passes on from KeyModule.
 */
package belbedex.echo.music.viewmodels;

public final class AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements dagger.internal.Provider {

    public static AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return AccountSettingsViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    /**
     * The holder class is initialised, and INSTANCE built, only when INSTANCE is first read, which
     * happens through create.
     */
    public static final class InstanceHolder {

        static final AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AccountSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
