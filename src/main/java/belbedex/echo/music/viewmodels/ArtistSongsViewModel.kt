/*
 * Keeps a sorted list of one artist's library songs, recomputed whenever the stored songs, the
 * sort key or the direction changes. The artist row and the song list are both collected eagerly
 * in the view model's scope, starting as null and an empty list. The screen sets sortType and
 * sortDescending, and songs follows.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.constants.ArtistSongSortType
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.Song
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** The library's songs of an artist ("artistId" of the route), in the order picked. */
@HiltViewModel
class ArtistSongsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val artistId: String = savedStateHandle.get<String>("artistId")!!

    val artist: StateFlow<Artist?> = database.artist(artistId).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val sortType = MutableStateFlow(ArtistSongSortType.CREATE_DATE)
    val sortDescending = MutableStateFlow(true)

    val songs: StateFlow<List<Song>> =
        combine(database.artistWithSongs(artistId), sortType, sortDescending) { songs, sortType, descending ->
            val sorted = when (sortType) {
                // Songs are ordered by when they were added to the library, else by their date,
                // read as UTC epoch seconds; songs with neither sort as null, which sortedBy puts
                // first.
                ArtistSongSortType.CREATE_DATE -> songs.sortedBy { (it.song.inLibrary ?: it.song.date)?.toEpochSecond(java.time.ZoneOffset.UTC) }
                // Lowercasing ignores case, so "abc" comes before "Abd".
                ArtistSongSortType.NAME -> songs.sortedBy { it.song.title.lowercase() }
                ArtistSongSortType.PLAY_TIME -> songs.sortedBy { it.song.totalPlayTime }
            }
            // Descending only reverses the ascending order, so with the defaults (CREATE_DATE,
            // true) the latest songs come first and undated ones last.
            if (descending) sorted.reversed() else sorted
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
