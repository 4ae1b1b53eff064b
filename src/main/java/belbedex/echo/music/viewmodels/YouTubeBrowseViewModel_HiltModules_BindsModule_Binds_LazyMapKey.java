/*
 * Keeps the view model's fully qualified class name as a string next to a field of that type.
 */
package belbedex.echo.music.viewmodels;

public final class YouTubeBrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static YouTubeBrowseViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.YouTubeBrowseViewModel";

}
