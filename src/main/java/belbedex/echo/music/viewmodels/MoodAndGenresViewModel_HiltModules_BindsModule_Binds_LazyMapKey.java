/*
 * Gives MoodAndGenresViewModel's class name as a lazy map key, and the typed field keeps that
 * class referenced.
 */
package belbedex.echo.music.viewmodels;

public final class MoodAndGenresViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MoodAndGenresViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.MoodAndGenresViewModel";
}
