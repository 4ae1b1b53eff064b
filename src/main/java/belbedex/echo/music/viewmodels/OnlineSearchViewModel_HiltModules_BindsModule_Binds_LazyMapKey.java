/*
 * Keeps the view model's fully qualified class name as a string next to a field of that type.
 */
package belbedex.echo.music.viewmodels;

public final class OnlineSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static OnlineSearchViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.OnlineSearchViewModel";

}
