/*
 * Runs one of three song queries, picked by the stored filter, and sorts its result by the stored
 * sort kind and direction. A change to any of the three settings cancels the running query and
 * subscribes to the new one. Unrelated preference writes give an equal triple and are dropped.
 */
package belbedex.echo.music.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.constants.SongFilter
import belbedex.echo.music.constants.SongFilterKey
import belbedex.echo.music.constants.SongSortDescendingKey
import belbedex.echo.music.constants.SongSortType
import belbedex.echo.music.constants.SongSortTypeKey
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.playback.DownloadUtil
import belbedex.echo.music.utils.SyncUtils
import belbedex.echo.music.utils.dataStore
import belbedex.echo.music.utils.toEnum
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class LibrarySongsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
    val downloadUtil: DownloadUtil,
    val syncUtils: SyncUtils,
) : ViewModel() {
    // The songs the filter setting picks, in the order the sort settings give.
    val allSongs: StateFlow<List<Song>> = context.dataStore.data
        .map { Triple(it[SongFilterKey].toEnum(SongFilter.LIBRARY), it[SongSortTypeKey].toEnum(SongSortType.CREATE_DATE), it[SongSortDescendingKey] ?: true) }
        .distinctUntilChanged()
        .flatMapLatest { (filter, sortType, descending) ->
            when (filter) {
                // Each filter has its own query, so songs are filtered in the database and only
                // sorted here.
                SongFilter.LIBRARY -> database.librarySongs()
                SongFilter.LIKED -> database.likedSongs()
                SongFilter.DOWNLOADED -> database.downloadedSongs()
            }.map { songs -> songs.sortedBy(sortType, descending) }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
}

fun List<Song>.sortedBy(sortType: SongSortType, descending: Boolean): List<Song> =
    when (sortType) {
        // The date key falls through library time, then like date, then download date. For
        // example, a song that is only downloaded sorts by its download date, and one with none of
        // the three sorts first when ascending.
        SongSortType.CREATE_DATE -> sortedBy { it.song.inLibrary ?: it.song.likedDate ?: it.song.dateDownload }
        SongSortType.NAME -> sortedBy { it.song.title.lowercase() }
        SongSortType.ARTIST -> sortedBy { song -> song.artists.joinToString { it.name }.lowercase() }
        // Play time is read from the song row itself.
        SongSortType.PLAY_TIME -> sortedBy { it.song.totalPlayTime }
    }.let { if (descending) it.asReversed() else it }
