package belbedex.echo.music.playback.queues

import androidx.media3.common.MediaItem
import belbedex.echo.music.models.MediaMetadata

/** A queue of the given items, played from [startIndex]; it has no more pages. */
class ListQueue(
    val title: String? = null,
    val items: List<MediaItem>,
    val startIndex: Int = 0,
    val position: Long = 0L,
) : Queue {
    override val preloadItem: MediaMetadata? = null

    override suspend fun getInitialStatus() = Queue.Status(title, items, startIndex, position)

    override fun hasNextPage() = false

    override suspend fun nextPage(): List<MediaItem> = emptyList()
}
