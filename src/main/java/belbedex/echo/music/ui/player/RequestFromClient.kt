package belbedex.echo.music.ui.player

import com.echo.innertube.models.YouTubeClient
import innertube.InnerTubeApi
import timber.log.Timber

internal suspend fun requestFromClient(client: YouTubeClient, videoId: String): Pair<YouTubeClient, Result<Any?>> {
    // Exceptions are caught and returned as a failure, still paired with the client that raised
    // them.
    return try {
        Timber.d("VideoPlayer: Requesting from ${client.clientName}")
        val response = InnerTubeApi.player(videoId, null, client)
        client to response
    } catch (e: Exception) {
        Timber.e("VideoPlayer: Error with ${client.clientName}: ${e.message}")
        client to Result.failure(e)
    }
}
