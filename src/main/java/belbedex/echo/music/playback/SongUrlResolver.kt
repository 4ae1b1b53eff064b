package belbedex.echo.music.playback

import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.FormatEntity

import androidx.core.net.toUri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.ResolvingDataSource
import belbedex.echo.music.constants.AudioQuality
import innertube.InnerTubeApi
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.runBlocking

/**
 * Turns a song's id (the data spec's cache key, or its uri) into the audio stream the online
 * service's player endpoint gives for it, reusing a stream address until it expires; the song's
 * format is stored. It stands
 * behind the caches, so a cached or downloaded song is read without asking the service.
 */
class SongUrlResolver(private val database: MusicDatabase, private val audioQuality: () -> AudioQuality = { AudioQuality.AUTO }) : ResolvingDataSource.Resolver {
    private class StreamUrl(val url: String, val expiresAt: Long)

    private val urls = ConcurrentHashMap<String, StreamUrl>()

    override fun resolveDataSpec(dataSpec: DataSpec): DataSpec {
        val mediaId = dataSpec.key ?: dataSpec.uri.toString()
        urls[mediaId]?.takeIf { it.expiresAt > System.currentTimeMillis() }?.let { return dataSpec.withUri(it.url.toUri()) }
        val response = runBlocking { InnerTubeApi.player(mediaId) }.getOrElse { throw IOException(it) }
        if (response.playabilityStatus.status != "OK") throw IOException(response.playabilityStatus.reason ?: response.playabilityStatus.status)
        val streamingData = response.streamingData ?: throw IOException("No stream for $mediaId")
        // the audio quality setting: low takes the smallest bitrate, the others the largest
        val formats = streamingData.adaptiveFormats.filter { it.isAudio && it.url != null }
        val format = (if (audioQuality() == AudioQuality.LOW) formats.minByOrNull { it.bitrate } else formats.maxByOrNull { it.bitrate })
            ?: throw IOException("No audio stream for $mediaId")
        urls[mediaId] = StreamUrl(format.url!!, System.currentTimeMillis() + streamingData.expiresInSeconds * 1000L)
        // The library keeps the format the song streams in (its size tells a whole cached song).
        database.upsert(
            FormatEntity(
                id = mediaId, itag = format.itag, mimeType = format.mimeType.substringBefore(";"), codecs = format.mimeType.substringAfter("codecs=", "").trim('"'),
                bitrate = format.bitrate, sampleRate = format.audioSampleRate, contentLength = format.contentLength ?: 0L,
                loudnessDb = response.playerConfig?.audioConfig?.loudnessDb, playbackUrl = format.url,
            ),
        )
        return dataSpec.withUri(format.url.toUri())
    }
}
