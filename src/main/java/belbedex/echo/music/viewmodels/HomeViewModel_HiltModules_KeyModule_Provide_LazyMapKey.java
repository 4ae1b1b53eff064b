/*
 * Pairs a field typed as HomeViewModel with that class's fully qualified name as a string.
 */
package belbedex.echo.music.viewmodels;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.HomeViewModel";
}
