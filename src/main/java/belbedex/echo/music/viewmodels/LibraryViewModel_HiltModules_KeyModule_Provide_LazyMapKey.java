/*
 * Names LibraryViewModel as a lazy map key, and the typed field keeps a reference to that class.
 */
package belbedex.echo.music.viewmodels;

public final class LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LibraryViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.LibraryViewModel";
}
