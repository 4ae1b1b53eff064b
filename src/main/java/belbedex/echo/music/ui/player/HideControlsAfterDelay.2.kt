package belbedex.echo.music.ui.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun hideControlsAfterDelay(
    showControls: MutableState<Boolean>,
    isLoading: MutableState<Boolean>
) {
    // Checked once before waiting, so loading that starts during the delay won't stop hiding.
    if (showControls.value && !isLoading.value) {
        delay(3000)
        showControls.value = false
    }
}
