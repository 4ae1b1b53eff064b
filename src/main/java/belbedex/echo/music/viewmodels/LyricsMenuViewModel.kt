package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.LyricsEntity
import belbedex.echo.music.lyrics.LyricsHelper
import belbedex.echo.music.lyrics.LyricsResult
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.utils.NetworkConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lrclib.LrcLib

@HiltViewModel
class LyricsMenuViewModel @Inject constructor(
    val lyricsHelper: LyricsHelper,
    val database: MusicDatabase,
    val networkConnectivity: NetworkConnectivityObserver,
) : ViewModel() {
    private val loading = MutableStateFlow(false)

    /** Whether lyrics are being fetched. */
    val isLoading: StateFlow<Boolean> = loading

    /** Drops the song's stored lyrics and asks the services for them again; what they give is stored. */
    fun refetchLyrics(mediaMetadata: MediaMetadata, lyricsEntity: LyricsEntity?) {
        viewModelScope.launch {
            loading.value = true
            lyricsEntity?.let { database.query { delete(it) } }
            lyricsHelper.getLyrics(mediaMetadata)?.let { lyrics -> database.query { upsert(LyricsEntity(mediaMetadata.id, lyrics)) } }
            loading.value = false
        }
    }

    internal val results = MutableStateFlow<List<LyricsResult>>(emptyList())

    /** What the last search found: the songs with lyrics. */
    val searchResults: StateFlow<List<LyricsResult>> = results
    private var searchJob: Job? = null

    /** Asks the lyrics service for the songs matching [title] and [artist]; a new search replaces the last. */
    fun search(title: String, artist: String) {
        searchJob?.cancel()
        results.value = emptyList()
        searchJob = launchSearch(title, artist)
    }

    // (Out of search, whose lambda's name the given PlaylistDatabaseLambda calls for the step below.)
    private fun launchSearch(title: String, artist: String) = viewModelScope.launch {
        loading.value = true
        val found = PlaylistDatabaseLambda(this@LyricsMenuViewModel, 2)
        LrcLib.search(title, artist).getOrDefault(emptyList()).forEach { track ->
            (track.syncedLyrics ?: track.plainLyrics)?.takeIf { it.isNotBlank() }
                ?.let { found.invoke(LyricsResult(track.trackName, track.artistName, track.duration.toInt(), it)) }
        }
        loading.value = false
    }

    companion object {
        /** A song's stored lyrics dropped and fetched again through the view model's helper; what it gives is stored. */
        @JvmStatic
        fun updateLyricsInDatabase(lyrics: LyricsEntity, mediaMetadata: MediaMetadata, viewModel: LyricsMenuViewModel, database: MusicDatabase): Any {
            database.delete(lyrics)
            kotlinx.coroutines.runBlocking { viewModel.lyricsHelper.getLyrics(mediaMetadata) }?.let { database.upsert(LyricsEntity(mediaMetadata.id, it)) }
            return Unit
        }
    }
}

/** The search's step, as the given lambda class calls it: a song found with lyrics joins the results. */
object `LyricsMenuViewModel$search$1` {
    @JvmStatic
    fun e(viewModel: LyricsMenuViewModel, result: LyricsResult): Any {
        viewModel.results.value += result
        return Unit
    }
}
