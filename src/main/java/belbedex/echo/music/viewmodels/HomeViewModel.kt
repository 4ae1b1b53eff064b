package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.LocalItem
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.InnerTubeApi
import innertube.pages.HomePage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home screen's contents: from the library, the songs played most of late (quick picks), those
 * played much before but not of late (forgotten favorites) and the albums and artists played last
 * (keep listening); from the online service, its home page.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    val isRefreshing = MutableStateFlow(false)
    val quickPicks = MutableStateFlow<List<Song>?>(null)
    val forgottenFavorites = MutableStateFlow<List<Song>?>(null)
    val keepListening = MutableStateFlow<List<LocalItem>?>(null)
    val homePage = MutableStateFlow<HomePage?>(null)

    private suspend fun load() {
        val recentFrom = System.currentTimeMillis() - RECENT_MILLIS
        val recent = database.mostPlayedSongs(recentFrom, null, QUICK_PICKS, 0).first()
        quickPicks.value = recent
        forgottenFavorites.value = database.mostPlayedSongs(0, recentFrom, QUICK_PICKS + recent.size, 0).first()
            .filter { song -> recent.none { it.id == song.id } }.take(QUICK_PICKS)
        keepListening.value = database.recentAlbums().first().take(KEEP_LISTENING) + database.recentArtists().first().take(KEEP_LISTENING)
        withContext(Dispatchers.IO) { InnerTubeApi.home() }.onSuccess { homePage.value = it }
    }

    private var loading: Job? = null

    /** Loads everything again; a load still running gives way to it. */
    fun refresh() {
        loading?.cancel()
        isRefreshing.value = true
        loading = viewModelScope.launch {
            load()
            isRefreshing.value = false
        }
    }

    init {
        refresh()
    }

    private companion object {
        const val RECENT_MILLIS = 14L * 24 * 60 * 60 * 1000
        const val QUICK_PICKS = 20
        const val KEEP_LISTENING = 6
    }
}
