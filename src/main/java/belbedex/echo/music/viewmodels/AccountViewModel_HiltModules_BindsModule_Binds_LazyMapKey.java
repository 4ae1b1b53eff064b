/*
 * Stores AccountViewModel's fully qualified name as a string that must follow any rename of the
 * class.
 */
package belbedex.echo.music.viewmodels;

public final class AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    static AccountViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.AccountViewModel";
}
