/*
 * Builds AccountSettingsViewModel instances for Dagger from two providers, one for SyncUtils and
 * one for AccountManager. create only stores the providers. Each get call reads both of them and
 * hands the values to newInstance, which calls the view model's constructor.
 */
package belbedex.echo.music.viewmodels;

import belbedex.echo.music.managers.AccountManager;
import belbedex.echo.music.utils.SyncUtils;

public final class AccountSettingsViewModel_Factory implements dagger.internal.Provider {
    private final dagger.internal.Provider syncUtilsProvider;
    private final dagger.internal.Provider accountManagerProvider;

    private AccountSettingsViewModel_Factory(dagger.internal.Provider syncUtilsProvider, dagger.internal.Provider accountManagerProvider) {
        this.syncUtilsProvider = syncUtilsProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public AccountSettingsViewModel get() {
        // Both providers are asked again on every call, so whether instances are shared depends on
        // how they are scoped. A provider that returns another type fails its cast with a
        // ClassCastException.
        return newInstance((SyncUtils) syncUtilsProvider.get(), (AccountManager) accountManagerProvider.get());
    }

    public static AccountSettingsViewModel_Factory create(dagger.internal.Provider syncUtilsProvider, dagger.internal.Provider accountManagerProvider) {
        return new AccountSettingsViewModel_Factory(syncUtilsProvider, accountManagerProvider);
    }

    public static AccountSettingsViewModel newInstance(SyncUtils syncUtils, AccountManager accountManager) {
        return new AccountSettingsViewModel(syncUtils, accountManager);
    }
}
