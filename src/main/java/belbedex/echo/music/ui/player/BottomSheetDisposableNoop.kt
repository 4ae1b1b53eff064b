/*
 * Supplies an effect disposal result whose dispose does nothing, for effects without cleanup.
 */
package belbedex.echo.music.ui.player

import androidx.compose.runtime.DisposableEffectResult

class BottomSheetDisposableNoop : DisposableEffectResult {
    override fun dispose() {}
}
