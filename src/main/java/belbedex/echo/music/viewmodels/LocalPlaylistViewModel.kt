package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.constants.PlaylistSongSortType
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistSong
import belbedex.echo.music.db.entities.PlaylistSongMap
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * A playlist of the library ("playlistId" of the route) with its songs, in the order picked: its
 * own order (positions), or by date added, name, artist or play time.
 */
@HiltViewModel
class LocalPlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val playlistId: String = savedStateHandle.get<String>("playlistId")!!

    val playlist: StateFlow<Playlist?> = database.playlist(playlistId).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val sortType = MutableStateFlow(PlaylistSongSortType.CUSTOM)
    val sortDescending = MutableStateFlow(false)

    val playlistSongs: StateFlow<List<PlaylistSong>> =
        combine(database.playlistWithSongs(playlistId), sortType, sortDescending) { songs, sortType, descending ->
            when (sortType) {
                PlaylistSongSortType.CUSTOM -> songs
                PlaylistSongSortType.CREATE_DATE -> songs.sortedBy { it.map.id }
                PlaylistSongSortType.NAME -> songs.sortedBy(PlaylistSongLambda(0) as (PlaylistSong) -> String)
                PlaylistSongSortType.ARTIST -> songs.sortedBy(PlaylistSongLambda(1) as (PlaylistSong) -> String)
                PlaylistSongSortType.PLAY_TIME -> songs.sortedBy { it.song.song.totalPlayTime }
            }.let { if (descending && sortType != PlaylistSongSortType.CUSTOM) it.reversed() else it }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        numberSongs()
    }

    // A playlist whose positions have gaps or repeats (songs removed, or added elsewhere) gets
    // them numbered again from 0, keeping its order, so that moves work on it.
    private fun numberSongs() {
        viewModelScope.launch {
            val maps = database.playlistWithSongs(playlistId).first().map { it.map }
            if (maps.map { it.position } != maps.indices.toList()) {
                database.transaction { `LocalPlaylistViewModel$1`.e(maps, this) }
            }
        }
    }
}

/** The bodies of LocalPlaylistViewModel's lambdas, as the given lambda classes call them. */
object `LocalPlaylistViewModel$1` {
    // Numbers the playlist's rows 0, 1, ... in the order given.
    @JvmStatic
    fun e(maps: List<PlaylistSongMap>, database: MusicDatabase): Any {
        maps.forEachIndexed { index, map ->
            if (map.position != index) database.update(map.copy(position = index))
        }
        return Unit
    }

    // Sort keys: the song's title, and its artists' names.
    @JvmStatic
    fun f(song: PlaylistSong): Any = song.song.song.title.lowercase()

    @JvmStatic
    fun g(song: PlaylistSong): Any = song.song.artists.joinToString { it.name }.lowercase()
}
