/*
 * Names LyricsMenuViewModel as a lazy map key, and the typed field keeps that class referenced.
 */
package belbedex.echo.music.viewmodels;

public final class LyricsMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LyricsMenuViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.LyricsMenuViewModel";
}
