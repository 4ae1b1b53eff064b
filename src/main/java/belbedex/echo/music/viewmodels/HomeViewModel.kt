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
import belbedex.echo.music.db.entities.RelatedSongMap
import belbedex.echo.music.models.SimilarRecommendation
import belbedex.echo.music.models.toMediaMetadata
import com.echo.innertube.models.WatchEndpoint
import innertube.pages.HomePage
import innertube.serializers.HomeGridItem
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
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
    /** The chip picked over the home page (the home page of its mood shows), or none. */
    val selectedChip = MutableStateFlow<HomePage.Chip?>(null)
    /** For the songs played most of late, what the service finds like each. */
    val similarRecommendations = MutableStateFlow<List<SimilarRecommendation>?>(null)
    /** The signed-in account's name, and its playlists on the service. */
    val accountName: StateFlow<String?> = database.accountDao.getActiveAccount().map { it?.name }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val accountPlaylists = MutableStateFlow<List<HomeGridItem>?>(null)

    private suspend fun load() {
        val recentFrom = System.currentTimeMillis() - RECENT_MILLIS
        val recent = database.mostPlayedSongs(recentFrom, null, QUICK_PICKS, 0).first()
        quickPicks.value = recent
        forgottenFavorites.value = database.mostPlayedSongs(0, recentFrom, QUICK_PICKS + recent.size, 0).first()
            .filter { song -> recent.none { it.id == song.id } }.take(QUICK_PICKS)
        keepListening.value = database.recentAlbums().first().take(KEEP_LISTENING) + database.recentArtists().first().take(KEEP_LISTENING)
        withContext(Dispatchers.IO) { InnerTubeApi.home(selectedChip.value?.params) }.onSuccess { homePage.value = it }
        similarRecommendations.value = recent.take(SIMILAR).mapNotNull { song ->
            InnerTubeApi.next(WatchEndpoint(videoId = song.id)).getOrNull()?.items?.filter { it.id != song.id }
                ?.takeIf { it.isNotEmpty() }?.let { items ->
                    // The library keeps what the service finds like the song.
                    database.transaction {
                        items.forEach { item ->
                            insert(item.toMediaMetadata())
                            insert(RelatedSongMap(songId = song.id, relatedSongId = item.id))
                        }
                    }
                    SimilarRecommendation(song, items)
                }
        }
        accountPlaylists.value = if (database.accountDao.getActiveAccount().first() == null) null else
            InnerTubeApi.browse(SyncUtils.PLAYLISTS_BROWSE_ID, null).getOrNull()?.items?.flatMap { it.items }?.filterIsInstance<HomeGridItem>()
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

    /** Picks [chip] (or leaves it, when it is the one picked) and loads the home page again. */
    fun toggleChip(chip: HomePage.Chip) {
        selectedChip.value = if (selectedChip.value == chip) null else chip
        refresh()
    }

    init {
        refresh()
    }

    private companion object {
        const val RECENT_MILLIS = 14L * 24 * 60 * 60 * 1000
        const val QUICK_PICKS = 20
        const val KEEP_LISTENING = 6
        const val SIMILAR = 2
    }
}
