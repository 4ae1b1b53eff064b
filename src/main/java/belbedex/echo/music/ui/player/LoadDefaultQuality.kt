/*
 * Picks a starting stream from extracted qualities and publishes the result into Compose state.
 * Entries are deduplicated by height and sorted tallest first, and the chosen one is loaded at
 * startPosition. An empty list shows the last recorded error, or a fallback message, instead.
 */
package belbedex.echo.music.ui.player

import belbedex.echo.music.ui.player.VideoPlayerActivity.VideoQuality
import kotlin.jvm.internal.Ref

internal suspend fun loadDefaultQuality(
    qualities: List<VideoQuality>,
    startPosition: Long,
    lastError: Ref.ObjectRef<String?>,
    availableQualities: androidx.compose.runtime.MutableState<List<VideoQuality>>,
    selectedQuality: androidx.compose.runtime.MutableState<VideoQuality?>,
    loadVideo: (String?, String?, Long?) -> Unit,
    isLoading: androidx.compose.runtime.MutableState<Boolean>,
    errorMessage: androidx.compose.runtime.MutableState<String?>,
) {
    if (qualities.isNotEmpty()) {
        // distinctBy keeps the first entry seen for each height, so of two 1080 entries the
        // earlier one in qualities survives.
        val distinctQualities = qualities.distinctBy { it.height }
        val sortedQualities = distinctQualities.sortedByDescending { it.height }
        // For heights [480, 1080, 720] this stores [1080, 720, 480] and selects 720; for [480,
        // 1080] it selects 1080.
        availableQualities.value = sortedQualities

        // Prefer 720p, otherwise fall back to the highest available quality
        val defaultQuality = sortedQualities.find { it.height == 720 }
            ?: sortedQualities.firstOrNull()

        if (defaultQuality != null) {
            selectedQuality.value = defaultQuality
            loadVideo(defaultQuality.url, defaultQuality.audioUrl, startPosition)
            isLoading.value = false
        } else {
            errorMessage.value = "No video formats available"
            isLoading.value = false
        }
    } else {
        errorMessage.value = lastError.element ?: "No video stream found"
        isLoading.value = false
    }
}
