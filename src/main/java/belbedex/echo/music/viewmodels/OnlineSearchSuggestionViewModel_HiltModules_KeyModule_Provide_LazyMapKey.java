/*
 * Keeps the view model's fully qualified class name as a string alongside a field of that type.
 */
package belbedex.echo.music.viewmodels;

public final class OnlineSearchSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static OnlineSearchSuggestionViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.OnlineSearchSuggestionViewModel";

}
