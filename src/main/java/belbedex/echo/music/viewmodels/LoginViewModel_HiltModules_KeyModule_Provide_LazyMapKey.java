/*
 * Names LoginViewModel as a lazy map key, with the typed field keeping that class referenced.
 */
package belbedex.echo.music.viewmodels;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.LoginViewModel";
}
