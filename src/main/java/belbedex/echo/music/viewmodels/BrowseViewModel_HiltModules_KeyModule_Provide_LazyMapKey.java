/*
 * Keeps BrowseViewModel's qualified name as a string key beside a static field of that type.
 */
package belbedex.echo.music.viewmodels;

public final class BrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.BrowseViewModel";

  static BrowseViewModel keepFieldType;
}
