package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.Song
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.InnerTubeApi
import innertube.pages.ArtistPage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The artist page ("artistId" of the route): the online service's page of the artist, and what
 * the library holds of the artist (its row and its songs).
 */
@HiltViewModel
class ArtistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val artistId: String = savedStateHandle.get<String>("artistId")!!

    val artistPage = MutableStateFlow<ArtistPage?>(null)

    /** Whether the last fetch from the online service failed. */
    val fetchFailed = MutableStateFlow(false)

    val libraryArtist: StateFlow<Artist?> = database.artist(artistId).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val librarySongs: StateFlow<List<Song>> =
        database.songsOfArtist(artistId, LIBRARY_SONGS).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        fetchArtist()
    }

    fun fetchArtist() {
        viewModelScope.launch {
            InnerTubeApi.artist(artistId)
                .onSuccess {
                    fetchFailed.value = false
                    artistPage.value = it
                }
                .onFailure { fetchFailed.value = true }
        }
    }

    /** Brings the stored artist's name and picture up to the online page's. */
    fun syncArtist() {
        val page = artistPage.value ?: return fetchArtist()
        val stored = libraryArtist.value?.artist ?: return
        database.query { update(stored.copy(name = page.artist.title, thumbnailUrl = page.artist.thumbnail)) }
    }

    private companion object {
        const val LIBRARY_SONGS = 5
    }
}
