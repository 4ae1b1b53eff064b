/*
 * Keeps the playlist table sorted by two stored settings. It sorts again on every table change and
 * switches query only when the settings pair changes. No filter applies, so every playlist is
 * listed.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.constants.PlaylistSortDescendingKey
import belbedex.echo.music.constants.PlaylistSortType
import belbedex.echo.music.constants.PlaylistSortTypeKey
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.ui.screens.library.PlaylistSortTypePreferenceCollector
import belbedex.echo.music.utils.SyncUtils
import belbedex.echo.music.utils.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class LibraryPlaylistsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    private val sortType: Flow<PlaylistSortType> =
        flow { context.dataStore.data.collect(PlaylistSortTypePreferenceCollector(this, PlaylistSortTypeKey, PlaylistSortType.CREATE_DATE)) }
    /**
     * An absent key means descending.
     */
    private val descending = context.dataStore.data.map { it[PlaylistSortDescendingKey] ?: true }

    // The playlists, in the order the sort settings give.
    val allPlaylists: StateFlow<List<Playlist>> = combine(sortType, descending) { sortType, descending -> sortType to descending }
        .distinctUntilChanged()
        .flatMapLatest { (sortType, descending) -> database.allPlaylists().map { it.sortedBy(sortType, descending) } }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
}

/**
 * Null keys sort first. When descending is set, the result is a reversed view of the sorted copy,
 * so with the defaults the largest creation value comes first.
 */
fun List<Playlist>.sortedBy(sortType: PlaylistSortType, descending: Boolean): List<Playlist> =
    when (sortType) {
        PlaylistSortType.CREATE_DATE -> sortedBy { it.playlist.createdAt }
        // Names are lowercased so that case doesn't split the order.
        PlaylistSortType.NAME -> sortedBy { it.playlist.name.lowercase() }
        PlaylistSortType.SONG_COUNT -> sortedBy { it.songCount }
    }.let { if (descending) it.asReversed() else it }
