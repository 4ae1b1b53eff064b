/*
 * Holds AccountSettingsViewModel's fully qualified name as a string, so a rename or move of the
 * class must update it.
 */
package belbedex.echo.music.viewmodels;

public final class AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    static AccountSettingsViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.AccountSettingsViewModel";
}
