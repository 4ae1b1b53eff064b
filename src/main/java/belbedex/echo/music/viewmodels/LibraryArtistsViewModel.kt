/*
 * Keeps a live list of artists, picked and ordered by three stored settings. The database is
 * queried again only when a setting changes, and the list is rebuilt from the artist and song
 * tables whenever either table changes. Collection starts at construction, and each artist without
 * an image is looked up once on the online service. Only a fetched page is written back, so a
 * failed lookup stores nothing and is not tried again while the view model lives.
 */
package belbedex.echo.music.viewmodels

import app.innertube.LambdaDispatcher
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.constants.ArtistFilter
import belbedex.echo.music.constants.ArtistFilterKey
import belbedex.echo.music.constants.ArtistSortDescendingKey
import belbedex.echo.music.constants.ArtistSortType
import belbedex.echo.music.constants.ArtistSortTypeKey
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.ui.screens.library.ArtistFilterCollector
import belbedex.echo.music.ui.screens.library.ArtistSortTypeCollector
import belbedex.echo.music.utils.SyncUtils
import belbedex.echo.music.utils.dataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.pages.ArtistPage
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
class LibraryArtistsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    private val filter: Flow<ArtistFilter> = flow { context.dataStore.data.collect(ArtistFilterCollector(this, ArtistFilterKey, ArtistFilter.LIBRARY)) }
    private val sortType: Flow<ArtistSortType> = flow { context.dataStore.data.collect(ArtistSortTypeCollector(this, ArtistSortTypeKey, ArtistSortType.CREATE_DATE)) }
    /**
     * A missing key reads as true, which makes descending the default.
     */
    private val descending = context.dataStore.data.map { it[ArtistSortDescendingKey] ?: true }

    // The artists the filter setting picks, in the order the sort settings give.
    val allArtists: StateFlow<List<Artist>> = combine(filter, sortType, descending) { filter, sortType, descending -> Triple(filter, sortType, descending) }
        .distinctUntilChanged()
        .flatMapLatest { (filter, sortType, descending) ->
            combine(database.allArtists(), database.allSongs()) { artists, songs -> artists.filteredBy(filter, songs).sortedBy(sortType, descending, songs) }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Ids of artists already looked up, whatever the outcome. The set is never cleared.
     */
    private val tried = mutableSetOf<String>()

    init {
        refreshIncompleteArtists()
    }

    private fun refreshIncompleteArtists() = viewModelScope.launch(Dispatchers.IO) {
        // Only the stored artist rows are handed on. Each pass skips ids already in tried, so a
        // list emitted again after an update doesn't fetch them twice.
        allArtists.collect { artists ->
            refreshArtists(artists.map { it.artist }, tried, database) { artist, page -> { ArtistDatabaseLambda(artist, page, 0).invoke(this) } }
        }
    }
}

// The database block run for an artist whose page was fetched.
object `LibraryArtistsViewModel$1$1` {
    @JvmStatic
    fun a(artist: ArtistEntity, page: ArtistPage, database: MusicDatabase): Any = database.update(artist, page)
}

/** Artists of songs in the library (or bookmarked), or bookmarked ones. */
fun List<Artist>.filteredBy(filter: ArtistFilter, songs: List<Song>): List<Artist> = when (filter) {
    // Builds a set of strings from the artists of songs marked as in the library, then tests each
    // artist's id against it. A bookmarked artist passes even with no such song.
    ArtistFilter.LIBRARY -> songs.filter { it.song.inLibrary != null }.flatMap { song -> song.artists.map { LambdaDispatcher(29)(it) as String } }.toSet()
        .let { inLibrary -> filter { it.id in inLibrary || it.artist.bookmarkedAt != null } }
    ArtistFilter.LIKED -> filter { it.artist.bookmarkedAt != null }
}

fun List<Artist>.sortedBy(sortType: ArtistSortType, descending: Boolean, songs: List<Song>): List<Artist> =
    when (sortType) {
        // Uses the bookmark time, else the last update time. An artist with neither gets a null
        // key, which sorts first when ascending.
        ArtistSortType.CREATE_DATE -> sortedBy { it.artist.bookmarkedAt ?: it.artist.lastUpdateTime }
        ArtistSortType.NAME -> sortedBy { it.artist.name.lowercase() }
        ArtistSortType.SONG_COUNT -> sortedBy { it.songCount }
        ArtistSortType.PLAY_TIME -> {
            val playTime = HashMap<String, Long>()
            // A song credited to several artists adds its full play time to each. For example, one
            // song with play time 100 and artists P and Q gives P 100 and Q 100.
            songs.forEach { song -> song.artists.forEach { playTime[it.id] = (playTime[it.id] ?: 0L) + song.song.totalPlayTime } }
            sortedBy { playTime[it.id] ?: 0L }
        }
    }.let { if (descending) it.asReversed() else it }
