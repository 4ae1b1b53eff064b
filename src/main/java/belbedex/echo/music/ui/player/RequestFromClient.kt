package belbedex.echo.music.ui.player

import com.echo.innertube.models.YouTubeClient
import innertube.InnerTubeApi
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal suspend fun requestFromClient(client: YouTubeClient, videoId: String): Pair<YouTubeClient, Result<Any?>> {
    // Exceptions other than cancellation are caught and returned as a failure, still paired with the client that raised
    // them.
    return try {
        Timber.d("VideoPlayer: Requesting from ${client.clientName}")
        val response = InnerTubeApi.player(videoId, null, client)
        client to response
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Timber.e("VideoPlayer: Error with ${client.clientName}: ${e.message}")
        client to Result.failure(e)
    }
}
