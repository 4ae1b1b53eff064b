/*
 * Keeps the view model's fully qualified name as a string alongside a field of its type.
 */
package belbedex.echo.music.viewmodels;

public final class TopPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static TopPlaylistViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.TopPlaylistViewModel";

}
