package belbedex.echo.music.viewmodels;

import belbedex.echo.music.managers.AccountManager;
import belbedex.echo.music.utils.SyncUtils;

public final class AccountSettingsViewModel_Factory implements x4.c_2 {
    private final x4.c_2 syncUtilsProvider;
    private final x4.c_2 accountManagerProvider;

    private AccountSettingsViewModel_Factory(x4.c_2 syncUtilsProvider, x4.c_2 accountManagerProvider) {
        this.syncUtilsProvider = syncUtilsProvider;
        this.accountManagerProvider = accountManagerProvider;
    }

    @Override
    public AccountSettingsViewModel get() {
        return newInstance((SyncUtils) syncUtilsProvider.get(), (AccountManager) accountManagerProvider.get());
    }

    public static AccountSettingsViewModel_Factory create(x4.c_2 syncUtilsProvider, x4.c_2 accountManagerProvider) {
        return new AccountSettingsViewModel_Factory(syncUtilsProvider, accountManagerProvider);
    }

    public static AccountSettingsViewModel newInstance(SyncUtils syncUtils, AccountManager accountManager) {
        return new AccountSettingsViewModel(syncUtils, accountManager);
    }
}
