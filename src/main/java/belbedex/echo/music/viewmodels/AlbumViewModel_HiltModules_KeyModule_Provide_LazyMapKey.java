/*
 * Keeps AlbumViewModel's qualified name as a literal string, which has to stay equal to the
 * class's real name.
 */
package belbedex.echo.music.viewmodels;

public final class AlbumViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    static AlbumViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.AlbumViewModel";
}
