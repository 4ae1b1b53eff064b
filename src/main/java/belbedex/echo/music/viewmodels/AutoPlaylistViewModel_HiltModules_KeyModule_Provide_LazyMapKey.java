/*
 * Keeps AutoPlaylistViewModel's qualified name as a string key beside a static field of that type.
 */
package belbedex.echo.music.viewmodels;

public final class AutoPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.AutoPlaylistViewModel";

  static AutoPlaylistViewModel keepFieldType;
}
