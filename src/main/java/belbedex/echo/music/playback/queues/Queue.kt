package belbedex.echo.music.playback.queues

import androidx.media3.common.MediaItem
import belbedex.echo.music.models.MediaMetadata

/** What the player plays: a first page of items where to start, and maybe more pages after it. */
interface Queue {
    /** An item to play at once, while the first page loads. */
    val preloadItem: MediaMetadata?

    suspend fun getInitialStatus(): Status

    fun hasNextPage(): Boolean

    suspend fun nextPage(): List<MediaItem>

    data class Status(
        val title: String?,
        val items: List<MediaItem>,
        val mediaItemIndex: Int,
        val position: Long = 0L,
    )
}
