/*
 * Keeps the view model's fully qualified name as a string alongside a field of its type.
 */
package belbedex.echo.music.viewmodels;

public final class StatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static StatsViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.StatsViewModel";

}
