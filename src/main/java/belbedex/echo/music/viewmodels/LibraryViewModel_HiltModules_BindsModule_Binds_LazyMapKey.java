/*
 * Pairs a field typed as LibraryViewModel with that class's fully qualified name, held as a string
 * key.
 */
package belbedex.echo.music.viewmodels;

public final class LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LibraryViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.LibraryViewModel";
}
