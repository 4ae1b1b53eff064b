/*
 * Stores ArtistSongsViewModel's qualified name as a string literal that must follow any rename or
 * move.
 */
package belbedex.echo.music.viewmodels;

public final class ArtistSongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    static ArtistSongsViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.ArtistSongsViewModel";
}
