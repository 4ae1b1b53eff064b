/*
 * Keeps the view model's fully qualified class name as a string alongside a field of that type.
 */
package belbedex.echo.music.viewmodels;

public final class OnlineSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static OnlineSearchViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.OnlineSearchViewModel";

}
