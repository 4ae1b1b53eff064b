/*
 * Stores ArtistAlbumsViewModel's fully qualified name as a string that must follow any rename of
 * the class.
 */
package belbedex.echo.music.viewmodels;

public final class ArtistAlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    static ArtistAlbumsViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.ArtistAlbumsViewModel";
}
