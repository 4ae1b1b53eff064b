/*
 * Creates a playlist with the given title through the music web client and returns the new
 * playlist's id from the response.
 */
package app.innertube

import com.echo.innertube.models.YouTubeClient
import com.echo.innertube.models.body.CreatePlaylistBody
import com.echo.innertube.models.response.CreatePlaylistResponse

import innertube.InnerTubeApi

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody

suspend fun createPlaylistAction(title: String): String {
    val api = InnerTubeApi.innerTube
    val clientPlayerParameters = YouTubeClient.MUSIC_WEB

    val requestApi = api.httpClient.post("playlist/create") {
        api.configureClient(this, clientPlayerParameters, true)
        // The request context carries the API's current locale, visitor data and data sync id.
        setBody(CreatePlaylistBody(clientPlayerParameters.toContext(api.locale, api.visitorData, api.dataSyncId), title))
    }
    return requestApi.body<CreatePlaylistResponse>()
        .playlistId
}
