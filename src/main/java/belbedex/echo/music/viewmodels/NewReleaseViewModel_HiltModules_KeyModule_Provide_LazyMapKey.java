/*
 * Names NewReleaseViewModel as a lazy map key, and the typed field keeps that class referenced.
 */
package belbedex.echo.music.viewmodels;

public final class NewReleaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static NewReleaseViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.NewReleaseViewModel";
}
