/*
 * Reads the route's artistId once, then exposes the artist and its albums from the database as
 * eagerly collected state flows.
 */
package belbedex.echo.music.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The library's albums of an artist ("artistId" of the route). */
@HiltViewModel
class ArtistAlbumsViewModel @Inject constructor(
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Throws at construction if the route has no artistId.
     */
    private val artistId: String = savedStateHandle.get<String>("artistId")!!

    val artist: StateFlow<Artist?> = database.artist(artistId).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Null before the database first emits, so a screen can tell loading apart from an empty list.
     */
    val albums: StateFlow<List<Album>?> = database.artistAlbums(artistId).stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
