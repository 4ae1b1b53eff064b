/*
 * Picks one library song flow by the route's "playlist" argument, combines it with the chosen sort
 * key and direction, and exposes the sorted result. sortSongs is the ordering step and holds no
 * state of its own. songs stays null until the first combined value arrives, so loading can be
 * told apart from an empty playlist.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.constants.SongSortType
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.ui.screens.playlist.PlaylistType
import belbedex.echo.music.utils.SyncUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The songs of a playlist the library makes itself ("playlist" of the route): the liked songs,
 * or the downloaded ones, in the order picked.
 */
@HiltViewModel
class AutoPlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
    val syncUtils: SyncUtils,
) : ViewModel() {
    /**
     * A missing argument or any name other than the three known ones falls to OTHER, whose list is
     * always empty.
     */
    val playlistType: PlaylistType = when (savedStateHandle.get<String>("playlist")) {
        "liked" -> PlaylistType.LIKE
        "downloaded" -> PlaylistType.DOWNLOAD
        "uploaded" -> PlaylistType.UPLOADED
        else -> PlaylistType.OTHER
    }

    val sortType = MutableStateFlow(SongSortType.CREATE_DATE)
    val sortDescending = MutableStateFlow(true)

    val songs: StateFlow<List<Song>?> =
        combine(
            when (playlistType) {
                PlaylistType.LIKE -> database.likedSongs()
                PlaylistType.DOWNLOAD -> database.downloadedSongs()
                // Uploaded songs come from the whole song list and are filtered in memory on each
                // change.
                PlaylistType.UPLOADED -> database.allSongs().map { songs -> songs.filter { it.song.isUploaded } }
                PlaylistType.OTHER -> flowOf(emptyList())
            },
            sortType,
            sortDescending,
        ) { songs, sortType, descending -> sortSongs(songs, sortType, descending) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}

/** Songs in the order a SongSortType names (each list's own order stands for its dates). */
fun sortSongs(songs: List<Song>, sortType: SongSortType, descending: Boolean): List<Song> {
    val sorted = when (sortType) {
        // CREATE_DATE reads no dates and only reverses the list as given; descending then reverses
        // it again, so CREATE_DATE with descending true returns the flow's own order.
        SongSortType.CREATE_DATE -> songs.reversed()
        SongSortType.NAME -> songs.sortedBy { it.song.title.lowercase() }
        // Artists compare as their names joined with ", ", so a song by "A, B" sorts by A first
        // and then by B.
        SongSortType.ARTIST -> songs.sortedBy { song -> song.artists.joinToString { it.name }.lowercase() }
        SongSortType.PLAY_TIME -> songs.sortedBy { it.song.totalPlayTime }
    }
    return if (descending) sorted.reversed() else sorted
}
