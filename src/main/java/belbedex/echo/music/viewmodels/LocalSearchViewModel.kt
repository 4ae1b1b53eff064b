/*
 * Searches the library by a typed query and a kind filter, both held in state flows the screen
 * writes to. Each change to either cancels the running searches and starts new ones, and an empty
 * query runs none. The hits of the four kind searches are joined and grouped by kind into a map,
 * together with the query and filter that produced them.
 */
package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.LocalItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class LocalSearchViewModel @Inject constructor(
    val database: MusicDatabase,
) : ViewModel() {
    /**
     * Starts empty, so the first result is the empty one and no search runs until text arrives.
     */
    val query = MutableStateFlow("")
    val filter = MutableStateFlow(LocalFilter.ALL)

    // The library's songs, albums, artists and playlists whose names hold the query, by kind; with
    // every kind, a few of each.
    val result: StateFlow<LocalSearchResult> = combine(query, filter) { query, filter -> query to filter }
        .flatMapLatest { (query, filter) ->
            if (query.isEmpty()) {
                // Keeps the current filter even though nothing is searched.
                flowOf(LocalSearchResult("", filter, emptyMap()))
            } else {
                // Under ALL each kind is capped at PREVIEW_SIZE, so there are at most 3 songs, 3
                // albums, 3 artists and 3 playlists. A single chosen kind is uncapped.
                val limit = if (filter == LocalFilter.ALL) PREVIEW_SIZE else Int.MAX_VALUE
                // Kinds outside the filter get a one-shot empty list, so combine still has four
                // inputs and emits.
                combine(
                    if (filter == LocalFilter.ALL || filter == LocalFilter.SONG) database.searchSongs(query, limit) else flowOf(emptyList()),
                    if (filter == LocalFilter.ALL || filter == LocalFilter.ALBUM) database.searchAlbums(query, limit) else flowOf(emptyList()),
                    if (filter == LocalFilter.ALL || filter == LocalFilter.ARTIST) database.searchArtists(query, limit) else flowOf(emptyList()),
                    if (filter == LocalFilter.ALL || filter == LocalFilter.PLAYLIST) database.searchPlaylists(query, limit) else flowOf(emptyList()),
                ) { songs, albums, artists, playlists -> songs + albums + artists + playlists }
                    .map { items -> LocalSearchResult(query, filter, items.groupBy { it.localFilter() }.filterValues { it.isNotEmpty() }) }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, LocalSearchResult("", LocalFilter.ALL, emptyMap()))

    companion object {
        // The per-kind cap, used only under ALL.
        const val PREVIEW_SIZE = 3
    }
}

/**
 * A kind with no hits has no key in map, and an empty query gives an empty map.
 */
data class LocalSearchResult(
    val query: String,
    val filter: LocalFilter,
    val map: Map<LocalFilter, List<LocalItem>>,
)

/**
 * There is no else branch, so the when compiles only because these four cases cover every
 * LocalItem. Its result is the group key of the search map.
 */
fun LocalItem.localFilter(): LocalFilter = when (this) {
    is belbedex.echo.music.db.entities.Song -> LocalFilter.SONG
    is belbedex.echo.music.db.entities.Album -> LocalFilter.ALBUM
    is belbedex.echo.music.db.entities.Artist -> LocalFilter.ARTIST
    is belbedex.echo.music.db.entities.Playlist -> LocalFilter.PLAYLIST
}
