package belbedex.echo.music.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.AlbumWithSongs
import dagger.hilt.android.lifecycle.HiltViewModel
import innertube.InnerTubeApi
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The album page's album ("albumId" of the route) with its songs, as the library stores it; the
 * online service's copy is fetched and stored over it when the page opens and on refresh.
 */
@HiltViewModel
class AlbumViewModel @Inject constructor(
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val albumId: String = savedStateHandle.get<String>("albumId")!!

    val albumWithSongs: StateFlow<AlbumWithSongs?> =
        database.albumWithSongs(albumId).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Whether the last fetch from the online service failed. */
    val fetchFailed = MutableStateFlow(false)

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            val stored = database.album(albumId).first()
            InnerTubeApi.album(albumId)
                .onSuccess { page ->
                    fetchFailed.value = false
                    database.transaction { insert(page, stored?.album) }
                }
                .onFailure { fetchFailed.value = true }
        }
    }
}
