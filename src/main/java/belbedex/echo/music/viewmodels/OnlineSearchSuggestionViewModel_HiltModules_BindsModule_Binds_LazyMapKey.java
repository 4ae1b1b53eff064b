/*
 * Keeps the view model's fully qualified class name as a string next to a field of that type.
 */
package belbedex.echo.music.viewmodels;

public final class OnlineSearchSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static OnlineSearchSuggestionViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.OnlineSearchSuggestionViewModel";

}
