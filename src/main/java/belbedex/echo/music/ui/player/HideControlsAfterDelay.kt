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

/**
 * The same while a video loads: hides after 3000 ms unless it is loading when the wait starts.
 */
internal suspend fun hideControlsAfterDelay(
    showControls: androidx.compose.runtime.MutableState<Boolean>,
    isLoading: androidx.compose.runtime.MutableState<Boolean>
) {
    // Checked once before waiting, so loading that starts during the delay won't stop hiding.
    if (showControls.value && !isLoading.value) {
        delay(3000)
        showControls.value = false
    }
}
