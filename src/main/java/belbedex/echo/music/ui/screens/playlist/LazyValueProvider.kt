/*
 * Maps an integer selector to one of several state factory functions from the playlist, search,
 * settings and UI utility packages, so one function-typed object can stand in for any of them. The
 * selector is fixed at construction, and each call to invoke runs the chosen factory again instead
 * of storing a result.
 */
package belbedex.echo.music.ui.screens.playlist

import belbedex.echo.music.ui.screens.search.createOnlineSearchQueryState
import belbedex.echo.music.ui.screens.settings.createAppearanceDialogState
import belbedex.echo.music.ui.screens.settings.createAppearancePickerState
import belbedex.echo.music.ui.screens.settings.createBackupDialogState
import belbedex.echo.music.ui.screens.settings.createRestoreDialogState
import belbedex.echo.music.ui.screens.settings.createBackupProgressState
import belbedex.echo.music.ui.screens.settings.createContentDialogState
import belbedex.echo.music.ui.utils.createAppBarState
import belbedex.echo.music.ui.utils.AppBarScrollBehavior

/** Zero-argument provider; [selector] picks which value [invoke] produces. */
class LazyValueProvider(val selector: Int) : () -> Any? {

  /**
   * The return type is Any?, so callers must cast the result to whatever type the selected factory
   * produces.
   */
  override fun invoke(): Any? {
    // Each value from 0 through 11 selects exactly one named factory, and selector is never
    // checked, so every other value reaches the else branch.
    return when (selector) {
      0 -> {
        createLocalPlaylistSearchState()
      }

      1 -> {
        createLocalPlaylistQueryState()
      }

      2 -> {
        createOnlinePlaylistSearchState()
      }

      3 -> {
        createOnlinePlaylistQueryState()
      }

      4 -> {
        createOnlineSearchQueryState()
      }

      5 -> {
        createAppearanceDialogState()
      }

      6 -> {
        createAppearancePickerState()
      }

      7 -> {
        createBackupDialogState()
      }

      8 -> {
        createRestoreDialogState()
      }

      9 -> {
        createBackupProgressState()
      }

      10 -> {
        createContentDialogState()
      }

      11 -> {
        createAppBarState()
      }

      else -> {
        // Any selector outside 0 to 11, for example 12 or -1, ends up here.
        AppBarScrollBehavior.createState()
      }
    }
  }
}
