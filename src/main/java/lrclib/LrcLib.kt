package lrclib

import app.navigation2.ConfigurationLambda
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import kotlinx.serialization.Serializable

/** The lyrics service's client, set up by ConfigurationLambda kind 18 (its base URL, JSON, errors as failures). */
object LrcLib {
    @Suppress("UNCHECKED_CAST")
    private val client = HttpClient(OkHttp, ConfigurationLambda(18) as HttpClientConfig<OkHttpConfig>.() -> Unit)

    @Serializable
    data class Track(
        val id: Long,
        val trackName: String,
        val artistName: String,
        val albumName: String? = null,
        val duration: Double,
        val instrumental: Boolean = false,
        val plainLyrics: String? = null,
        val syncedLyrics: String? = null,
    )

    /** The song's lyrics, timed (LRC) when the service has them so, else plain. */
    suspend fun getLyrics(title: String, artist: String, duration: Int?, album: String? = null): Result<String> = runCatching {
        val track = client.get("/api/get") {
            parameter("track_name", title)
            parameter("artist_name", artist)
            album?.let { parameter("album_name", it) }
            duration?.let { parameter("duration", it) }
        }.body<Track>()
        track.syncedLyrics ?: track.plainLyrics ?: error("${track.trackName} has no lyrics")
    }

    /** The songs the service finds for [title] and [artist] (its /api/search). */
    suspend fun search(title: String, artist: String): Result<List<Track>> = runCatching {
        client.get("/api/search") {
            parameter("track_name", title)
            if (artist.isNotBlank()) parameter("artist_name", artist)
        }.body<List<Track>>()
    }
}
