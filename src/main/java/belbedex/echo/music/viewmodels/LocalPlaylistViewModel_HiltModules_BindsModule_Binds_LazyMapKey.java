/*
 * Gives LocalPlaylistViewModel's class name as a lazy map key, and the typed field keeps that
 * class referenced.
 */
package belbedex.echo.music.viewmodels;

public final class LocalPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LocalPlaylistViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.LocalPlaylistViewModel";
}
