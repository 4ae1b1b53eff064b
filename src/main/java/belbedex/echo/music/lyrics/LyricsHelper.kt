package belbedex.echo.music.lyrics

import android.content.Context
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.utils.NetworkConnectivityObserver
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.InnerTubeApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import lrclib.LrcLib

/**
 * Finds a song's lyrics: the lyrics service's (timed LRC lines when it has them), else the online
 * service's transcript of the song as LRC lines, else [LYRICS_NOT_FOUND]; null when a service could
 * not be reached (offline, or the request failed on the way), so that nothing is stored.
 */
class LyricsHelper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val networkConnectivity: NetworkConnectivityObserver,
) {
    suspend fun getLyrics(mediaMetadata: MediaMetadata): String? {
        val lyricsService = LrcLib.getLyrics(
            title = mediaMetadata.title,
            artist = mediaMetadata.artists.joinToString { it.name },
            duration = mediaMetadata.duration.takeIf { it > 0 },
            album = mediaMetadata.album?.title,
        ).onSuccess { return it }
        val transcript = InnerTubeApi.transcript(mediaMetadata.id).onSuccess { groups ->
            // One cue a line: its start as an LRC time, its text without the music notes around it
            val lines = groups.mapNotNull { group ->
                val cue = group.transcriptCueGroupRenderer.cues.firstOrNull()?.transcriptCueRenderer ?: return@mapNotNull null
                val offset = cue.startOffsetMs
                "[%02d:%02d.%03d]".format(offset / 60_000, offset / 1000 % 60, offset % 1000) + cue.cue.simpleText.trim('\u266a').trim(' ')
            }
            if (lines.isNotEmpty()) return lines.joinToString("\n")
        }
        // Cancelled (the lyrics left the screen), the services were not asked: nothing is stored as not found.
        currentCoroutineContext().ensureActive()
        if (lyricsService.exceptionOrNull() is IOException || transcript.exceptionOrNull() is IOException) return null
        return LYRICS_NOT_FOUND
    }

    companion object {
        /** Stored in place of lyrics that neither service has, so that they are not asked for again. */
        const val LYRICS_NOT_FOUND = "LYRICS_NOT_FOUND"
    }
}
