/*
 * Keeps ArtistItemsViewModel's fully qualified name as a string, which must match the class's
 * actual package and name.
 */
package belbedex.echo.music.viewmodels;

public final class ArtistItemsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

    static ArtistItemsViewModel keepFieldType;

    public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.ArtistItemsViewModel";
}
