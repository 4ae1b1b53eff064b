/*
 * Merges the library's albums and artists with all playlists into one list, ordered by a stored
 * sort kind and direction. It applies the same library filters as the album and artist screens.
 * The settings pair is read again on every preference change, but the four tables are queried
 * again only when the pair itself changes. Incomplete albums and artists are looked up on the
 * first non-empty list rather than on every emission, and refresh can run that lookup again.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.constants.AlbumFilter
import belbedex.echo.music.constants.ArtistFilter
import belbedex.echo.music.constants.MixSortDescendingKey
import belbedex.echo.music.constants.MixSortType
import belbedex.echo.music.constants.MixSortTypeKey
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.LocalItem
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.utils.SyncUtils
import belbedex.echo.music.utils.dataStore
import belbedex.echo.music.utils.toEnum
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import innertube.pages.AlbumPage
import innertube.pages.ArtistPage
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class LibraryMixViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    // The library's albums, artists and playlists together, in the order the sort settings give.
    val allItems: StateFlow<List<LocalItem>> = context.dataStore.data
        .map { it[MixSortTypeKey].toEnum(MixSortType.CREATE_DATE) to (it[MixSortDescendingKey] ?: true) }
        .distinctUntilChanged()
        .flatMapLatest { (sortType, descending) ->
            combine(database.allAlbums(), database.allArtists(), database.allPlaylists(), database.allSongs()) { albums, artists, playlists, songs ->
                (albums.filteredBy(AlbumFilter.LIBRARY, songs) + artists.filteredBy(ArtistFilter.LIBRARY, songs) + playlists).sortedBy(sortType, descending)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * One set serves both album and artist lookups and is kept across calls to refresh, so a later
     * call asks only for items not tried yet.
     */
    private val tried = mutableSetOf<String>()

    init {
        refresh()
    }

    /** Fills in the albums and artists of the mix that know little more than their names. */
    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits for the first non-empty list. If the library stays empty, this coroutine stays
            // suspended until items appear.
            val items = allItems.first { it.isNotEmpty() }
            refreshAlbums(items.filterIsInstance<Album>(), tried, database, { album, page -> { AlbumDatabaseLambda(album, page, 2).invoke(this) } }) { album ->
                { AlbumLookupLambda(2, album).invoke(this) }
            }
            // Artists are looked up only after every album fetch has finished, because both run
            // one after the other in this coroutine.
            refreshArtists(items.filterIsInstance<Artist>().map { it.artist }, tried, database) { artist, page -> { ArtistDatabaseLambda(artist, page, 1).invoke(this) } }
        }
    }

    companion object {
        /**
         * Static entry that runs refresh on the given view model.
         */
        @JvmStatic
        fun a(viewModel: LibraryMixViewModel): Any = viewModel.refresh()
    }
}

// The database blocks run for an album of the mix whose page was fetched, or could not be.
object `LibraryMixViewModel$1$1` {
    @JvmStatic
    fun a(album: Album, page: AlbumPage, database: MusicDatabase): Any = database.updateAlbum(album, page)

    @JvmStatic
    fun d(database: MusicDatabase, album: Album): Any = database.markChecked(album)
}

// The database block run for an artist of the mix whose page was fetched.
object `LibraryMixViewModel$2$1` {
    @JvmStatic
    fun a(artist: ArtistEntity, page: ArtistPage, database: MusicDatabase): Any = database.update(artist, page)
}

/**
 * The date used by CREATE_DATE: an album's library time or else its bookmark time, an artist's
 * bookmark time or else its update time, and a playlist's creation time. Any other kind gives
 * null, which sorts first.
 */
private fun LocalItem.createdAt() = when (this) {
    is Album -> album.inLibrary ?: album.bookmarkedAt
    is Artist -> artist.bookmarkedAt ?: artist.lastUpdateTime
    is Playlist -> playlist.createdAt
    else -> null
}

private fun LocalItem.lastUpdated() = when (this) {
    is Album -> album.lastUpdateTime
    is Artist -> artist.lastUpdateTime
    is Playlist -> playlist.lastUpdateTime
    else -> null
}

fun List<LocalItem>.sortedBy(sortType: MixSortType, descending: Boolean): List<LocalItem> =
    when (sortType) {
        MixSortType.CREATE_DATE -> sortedBy { it.createdAt() }
        // Items with a null title sort first in ascending order.
        MixSortType.NAME -> sortedBy { it.title?.lowercase() }
        MixSortType.LAST_UPDATED -> sortedBy { it.lastUpdated() }
    }.let { if (descending) it.asReversed() else it }
