/*
 * Holds two Dagger modules for AccountSettingsViewModel. BindsModule exposes the view model under
 * the ViewModel type, and KeyModule provides a boolean that is always true. Private constructors
 * keep both modules from being instantiated outside the class.
 */
package belbedex.echo.music.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

public final class AccountSettingsViewModel_HiltModules {

    private AccountSettingsViewModel_HiltModules() {
    }

    @Module
    public abstract static class BindsModule {

        private BindsModule() {
        }

        @Binds
        public abstract ViewModel binds(AccountSettingsViewModel vm);
    }

    @Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        public static boolean provide() {
            return true;
        }
    }
}
