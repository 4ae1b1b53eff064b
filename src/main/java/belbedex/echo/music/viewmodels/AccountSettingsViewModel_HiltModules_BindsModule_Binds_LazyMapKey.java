/*
 * Keeps AccountSettingsViewModel's fully qualified name as a string, which must change if the
 * class is renamed or moved.
 */
package belbedex.echo.music.viewmodels;

public final class AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    static AccountSettingsViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.AccountSettingsViewModel";
}
