/*
 * Keeps ConnectivityViewModel's qualified name as a string key beside a static field of that type.
 */
package belbedex.echo.music.viewmodels;

public final class ConnectivityViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.ConnectivityViewModel";

  static ConnectivityViewModel keepFieldType;
}
