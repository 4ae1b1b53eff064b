/*
 * Keeps the view model's fully qualified name as a string beside a field of its type.
 */
package belbedex.echo.music.viewmodels;

public final class OnlinePlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static OnlinePlaylistViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.OnlinePlaylistViewModel";

}
