/*
 * Pairs a field typed as LibraryMixViewModel with that class's fully qualified name, held as a
 * string key.
 */
package belbedex.echo.music.viewmodels;

public final class LibraryMixViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LibraryMixViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.LibraryMixViewModel";
}
