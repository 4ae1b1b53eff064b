package belbedex.echo.music.ui.player

import com.echo.innertube.models.YouTubeClient
import innertube.InnerTubeApi

internal suspend fun requestFromClient(client: YouTubeClient, videoId: String): Pair<YouTubeClient, Result<Any?>> {
    // Exceptions are caught and returned as a failure, still paired with the client that raised
    // them.
    return try {
        h9.d.a.a("VideoPlayer: Requesting from ${client.clientName}")
        val response = InnerTubeApi.player(videoId, null, client)
        client to response
    } catch (e: Exception) {
        h9.d.a.b("VideoPlayer: Error with ${client.clientName}: ${e.message}")
        client to Result.failure(e)
    }
}
