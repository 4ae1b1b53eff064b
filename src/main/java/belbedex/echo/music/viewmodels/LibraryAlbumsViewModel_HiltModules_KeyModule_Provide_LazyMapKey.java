/*
 * Pairs a field typed as LibraryAlbumsViewModel with that class's fully qualified name, held as a
 * string key.
 */
package belbedex.echo.music.viewmodels;

public final class LibraryAlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LibraryAlbumsViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.LibraryAlbumsViewModel";
}
