/*
 * Pages through the online service's watch queue. getInitialStatus fetches the first page and its
 * start index, using 0 when none is given, and keeps the endpoint and continuation the response
 * returns. nextPage fetches each later page with them. Each call replaces the continuation, so
 * hasNextPage turns false once a page comes without one. Failures are thrown for the caller to
 * catch.
 */
package belbedex.echo.music.playback.queues

import androidx.media3.common.MediaItem
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.MediaMetadata
import com.echo.innertube.models.WatchEndpoint
import innertube.InnerTubeApi

/** The online service's queue (a radio, a playlist, an artist's songs) for [endpoint], page by page. */
class YouTubeQueue(
    private var endpoint: WatchEndpoint,
    override val preloadItem: MediaMetadata? = null,
) : Queue {
    private var continuation: String? = null

    override suspend fun getInitialStatus(): Queue.Status {
        val next = InnerTubeApi.next(endpoint).getOrThrow()
        endpoint = next.endpoint
        continuation = next.continuation
        return Queue.Status(title = next.title, items = next.items.map { it.toMediaItem() }, mediaItemIndex = next.currentIndex ?: 0)
    }

    override fun hasNextPage() = continuation != null

    override suspend fun nextPage(): List<MediaItem> {
        val next = InnerTubeApi.next(endpoint, continuation).getOrThrow()
        continuation = next.continuation
        return next.items.map { it.toMediaItem() }
    }
}
