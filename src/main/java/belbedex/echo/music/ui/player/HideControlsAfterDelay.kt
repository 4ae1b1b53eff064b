package belbedex.echo.music.ui.player

import kotlinx.coroutines.delay

/**
 * Does nothing if already hidden; otherwise hides after 3000 ms, unless cancelled first.
 */
internal suspend fun hideControlsAfterDelay(showControls: androidx.compose.runtime.MutableState<Boolean>) {
    if (!showControls.value) return
    delay(3000)
    showControls.value = false
}
