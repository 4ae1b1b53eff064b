/*
 * Keeps BackupRestoreViewModel's qualified name as a string key beside a static field of that
 * type.
 */
package belbedex.echo.music.viewmodels;

public final class BackupRestoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "belbedex.echo.music.viewmodels.BackupRestoreViewModel";

  static BackupRestoreViewModel keepFieldType;
}
