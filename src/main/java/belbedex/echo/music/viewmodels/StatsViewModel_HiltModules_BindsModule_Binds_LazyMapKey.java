/*
 * Keeps the view model's fully qualified name as a string beside a field of its type.
 */
package belbedex.echo.music.viewmodels;

public final class StatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static StatsViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.StatsViewModel";

}
