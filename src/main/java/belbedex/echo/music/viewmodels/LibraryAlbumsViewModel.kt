/*
 * Turns three stored settings (filter, sort kind and direction) into a live list of albums,
 * filtered and sorted. The database is queried again only when one of those settings changes. The
 * list is rebuilt from the album and song tables whenever either table changes, because the
 * downloaded filter and the play-time sort both need the songs. From construction on, the view
 * model collects its own list, and it asks the online service once for each album with no song
 * count. It then writes back either the album's page or the time it checked.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.constants.AlbumFilter
import belbedex.echo.music.constants.AlbumFilterKey
import belbedex.echo.music.constants.AlbumSortDescendingKey
import belbedex.echo.music.constants.AlbumSortType
import belbedex.echo.music.constants.AlbumSortTypeKey
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.ui.screens.library.AlbumFilterCollector
import belbedex.echo.music.ui.screens.library.AlbumSortTypeCollector
import belbedex.echo.music.utils.SyncUtils
import belbedex.echo.music.utils.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.pages.AlbumPage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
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
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class LibraryAlbumsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    private val filter: Flow<AlbumFilter> = flow { context.dataStore.data.collect(AlbumFilterCollector<Unit>(this, AlbumFilterKey, AlbumFilter.LIBRARY)) }
    private val sortType: Flow<AlbumSortType> = flow { context.dataStore.data.collect(AlbumSortTypeCollector<Unit>(this, AlbumSortTypeKey, AlbumSortType.CREATE_DATE)) }
    /**
     * A missing key reads as true, so albums are listed in descending order until the user changes
     * it.
     */
    private val descending = context.dataStore.data.map { it[AlbumSortDescendingKey] ?: true }

    // The albums the filter setting picks, in the order the sort settings give.
    val allAlbums: StateFlow<List<Album>> = combine(filter, sortType, descending) { filter, sortType, descending -> Triple(filter, sortType, descending) }
        .distinctUntilChanged()
        .flatMapLatest { (filter, sortType, descending) ->
            combine(database.allAlbums(), database.allSongs()) { albums, songs -> albums.filteredBy(filter, songs).sortedBy(sortType, descending, songs) }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Ids of albums this view model has already sent to the online service, whether the fetch
     * worked or not. Entries are never removed, so each album is asked for at most once in the
     * view model's life.
     */
    private val tried = mutableSetOf<String>()

    init {
        // This collection is the first subscriber, so it starts the lazily shared list and its
        // database reads at construction, not when the screen subscribes.
        refreshIncompleteAlbums()
    }

    private fun refreshIncompleteAlbums() = viewModelScope.launch(Dispatchers.IO) {
        // Runs again on every new list. Albums already in tried are skipped, so a list emitted
        // again after one of the updates doesn't fetch them twice.
        allAlbums.collect { albums ->
            refreshAlbums(albums, tried, database, { album, page -> { AlbumDatabaseLambda(album, page, 1).invoke(this) } }) { album ->
                { AlbumLookupLambda(1, album).invoke(this) }
            }
        }
    }
}

// The database blocks run for an album whose page was fetched, or could not be.
object `LibraryAlbumsViewModel$1$1` {
    @JvmStatic
    fun d(album: Album, page: AlbumPage, database: MusicDatabase): Any = database.updateAlbum(album, page)

    @JvmStatic
    fun a(database: MusicDatabase, album: Album): Any = database.markChecked(album)
}

/** Albums in the library (added or bookmarked), liked, or with a downloaded song. */
fun List<Album>.filteredBy(filter: AlbumFilter, songs: List<Song>): List<Album> = when (filter) {
    AlbumFilter.LIBRARY -> filter { it.album.inLibrary != null || it.album.bookmarkedAt != null }
    AlbumFilter.LIKED -> filter { it.album.likedDate != null }
    // Ids come from each downloaded song's album relation, else from its own albumId, and songs
    // with neither are dropped. For example, two downloaded songs of album X give {X}, so only X
    // passes.
    AlbumFilter.DOWNLOADED -> songs.filter { it.song.isDownloaded }.mapNotNull { it.album?.id ?: it.song.albumId }.toSet()
        .let { downloaded -> filter { it.id in downloaded } }
}

/**
 * Kotlin's sortedBy puts null keys first, so undated albums lead an ascending list and trail a
 * descending one. asReversed gives a reversed view of the new sorted list.
 */
fun List<Album>.sortedBy(sortType: AlbumSortType, descending: Boolean, songs: List<Song>): List<Album> =
    when (sortType) {
        AlbumSortType.CREATE_DATE -> sortedBy { it.album.inLibrary ?: it.album.bookmarkedAt }
        AlbumSortType.NAME -> sortedBy { it.album.title.lowercase() }
        // Names are joined with ", " before lowercasing, so the first credited artist decides most
        // of an album's place.
        AlbumSortType.ARTIST -> sortedBy { album -> album.artists.joinToString { it.name }.lowercase() }
        AlbumSortType.YEAR -> sortedBy { it.album.year }
        AlbumSortType.SONG_COUNT -> sortedBy { it.album.songCount }
        AlbumSortType.LENGTH -> sortedBy { it.album.duration }
        AlbumSortType.PLAY_TIME -> {
            // Songs with no album id fall into a null group that matches no album, and albums with
            // no songs get 0. For example, songs of X with play times 120 and 30 give X a total of
            // 150.
            val playTime = songs.groupBy { it.album?.id ?: it.song.albumId }.mapValues { (_, songs) -> songs.sumOf { it.song.totalPlayTime } }
            sortedBy { playTime[it.id] ?: 0L }
        }
    }.let { if (descending) it.asReversed() else it }
