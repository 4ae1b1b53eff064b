/*
 * Pairs a field typed as LibrarySongsViewModel with that class's fully qualified name, held as a
 * string key.
 */
package belbedex.echo.music.viewmodels;

public final class LibrarySongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LibrarySongsViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.LibrarySongsViewModel";
}
