/*
 * Gives OnlinePlaylistViewModel's class name as a lazy map key, and the typed field keeps that
 * class referenced.
 */
package belbedex.echo.music.viewmodels;

public final class OnlinePlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnlinePlaylistViewModel keepFieldType;

  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.OnlinePlaylistViewModel";
}
