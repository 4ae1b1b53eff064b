/*
 * Records ArtistViewModel's qualified name as text that must be updated if the class is renamed.
 */
package belbedex.echo.music.viewmodels;

public final class ArtistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    static ArtistViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.ArtistViewModel";
}
