/*
 * Pairs a field typed as LibraryPlaylistsViewModel with that class's fully qualified name, held as
 * a string key.
 */
package belbedex.echo.music.viewmodels;

public final class LibraryPlaylistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LibraryPlaylistsViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.LibraryPlaylistsViewModel";
}
