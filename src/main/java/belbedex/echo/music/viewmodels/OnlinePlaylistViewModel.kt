/*
 * Loads one online playlist page for the id from the navigation route, and mirrors the library's
 * saved copy of that playlist from the database alongside it. Construction starts the first fetch,
 * and fetchPlaylist can be called again to retry. isLoading is raised before each request and
 * lowered after it, and fetchFailed records whether the last one failed. The header and songs are
 * replaced only on success, so a failed retry keeps the page shown before.
 */
package belbedex.echo.music.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Playlist
import dagger.hilt.android.lifecycle.HiltViewModel
import innertube.InnerTubeApi
import innertube.serializers.HomeGridItem
import innertube.serializers.SongItem
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * A playlist of the online service ("playlistId" of the route): its page, and the library's copy
 * of it where the library saved one.
 */
@HiltViewModel
class OnlinePlaylistViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val database: MusicDatabase,
) : ViewModel() {
    /**
     * The route must carry this argument; without it, construction throws.
     */
    val playlistId: String = savedStateHandle.get<String>("playlistId")!!

    val playlist = MutableStateFlow<HomeGridItem?>(null)
    val playlistSongs = MutableStateFlow<List<SongItem>>(emptyList())
    val isLoading = MutableStateFlow(true)
    /** Whether the last fetch from the online service failed. */
    val fetchFailed = MutableStateFlow(false)

    /**
     * Started eagerly, so the database is already being collected when the screen subscribes; it
     * holds null until the first emission.
     */
    val dbPlaylist: StateFlow<Playlist?> =
        database.playlistByBrowseId(playlistId).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        fetchPlaylist()
    }

    /**
     * isLoading is set before the launch, so the screen shows loading at once; overlapping calls
     * each run their own request.
     */
    fun fetchPlaylist() {
        isLoading.value = true
        viewModelScope.launch {
            InnerTubeApi.playlist(playlistId)
                .onSuccess { page ->
                    fetchFailed.value = false
                    playlist.value = page.playlist
                    playlistSongs.value = page.songs
                }
                .onFailure { fetchFailed.value = true }
            isLoading.value = false
        }
    }
}
