package belbedex.echo.music.ui.player

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.mediarouter.media.MediaRouter

class BottomSheetDisposableRouter(
    /** Platform media router for output routing. */
    private val mediaRouter: MediaRouter?,
    private val callback: BottomSheetPlayerCallback,
    private val isScanningDelegate: MutableState<Boolean>
) : DisposableEffectResult {
    /** Stops listening for route changes and marks scanning as finished. */
    override fun dispose() {
        try {
            mediaRouter?.removeCallback(callback)
        } catch (e: Exception) {}
        isScanningDelegate.value = false
    }
}
