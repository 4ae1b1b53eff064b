/*
 * Pairs a field typed as LibraryArtistsViewModel with that class's fully qualified name, held as a
 * string key.
 */
package belbedex.echo.music.viewmodels;

public final class LibraryArtistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LibraryArtistsViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.LibraryArtistsViewModel";
}
