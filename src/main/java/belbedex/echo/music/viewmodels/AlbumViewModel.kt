package belbedex.echo.music.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.AlbumWithSongs
import dagger.hilt.android.lifecycle.HiltViewModel
import innertube.InnerTubeApi
import innertube.pages.AlbumPage
import innertube.serializers.AlbumItem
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

    /** The album's other versions on the online service. */
    val otherVersions = MutableStateFlow<List<AlbumItem>>(emptyList())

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
                    otherVersions.value = page.otherVersions
                    database.transaction { if (stored != null) AlbumDatabaseLambda(stored, page, 0).invoke(this) else insert(page, null) }
                }
                .onFailure {
                    fetchFailed.value = true
                    if (stored != null) database.query { AlbumLookupLambda(0, stored).invoke(this) }
                }
        }
    }
}

// The database blocks of the album page's refresh: the fetched page stored over the album's row,
// or, where it could not be had, the time it was asked for.
object `AlbumViewModel$1` {
    @JvmStatic
    fun e(album: Album, page: AlbumPage, database: MusicDatabase): Any = database.insert(page, album.album)

    @JvmStatic
    fun f(database: MusicDatabase, album: Album): Any = database.markChecked(album)
}
