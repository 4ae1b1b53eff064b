/*
 * Records AccountViewModel's fully qualified name as text, which has to match the class's real
 * package and name.
 */
package belbedex.echo.music.viewmodels;

public final class AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    static AccountViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.AccountViewModel";
}
