package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.screens.OptionStats
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.EventWithSong
import dagger.hilt.android.lifecycle.HiltViewModel
import innertube.pages.AlbumPage
import innertube.pages.ArtistPage
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneOffset
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class StatsViewModel @Inject constructor(
    val database: MusicDatabase,
) : ViewModel() {
    // The kind of period shown, and which one of them: 0 is the current day, week, month or
    // year, 1 the one before, and so on.
    val selectedOption = MutableStateFlow(OptionStats.CONTINUOUS)
    val indexChips = MutableStateFlow(0)

    // The period in epoch milliseconds (the database's times are UTC); no end means until now.
    private val range = combine(selectedOption, indexChips) { option, index -> rangeOf(option, index, LocalDateTime.now()) }

    val mostPlayedSongsStats = range.flatMapLatest { (from, to) -> database.mostPlayedSongStats(from, to, LIMIT, 0) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val mostPlayedSongs = range.flatMapLatest { (from, to) -> database.mostPlayedSongs(from, to, LIMIT, 0) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val mostPlayedArtists = range.flatMapLatest { (from, to) -> database.mostPlayedArtists(from, to, LIMIT, 0) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val mostPlayedAlbums = range.flatMapLatest { (from, to) -> database.mostPlayedAlbums(from, to, LIMIT, 0) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // The first play there is: the periods to choose from begin with its.
    val firstEvent: StateFlow<EventWithSong?> = database.events().map { it.lastOrNull() }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    private val tried = mutableSetOf<String>()

    init {
        refreshShown()
    }

    // Fills in the artists and albums shown that know little more than their names.
    private fun refreshShown() {
        viewModelScope.launch(Dispatchers.IO) {
            mostPlayedArtists.collect { artists ->
                refreshArtists(artists.map { it.artist }, tried, database) { artist, page -> { ArtistDatabaseLambda(artist, page, 2).invoke(this) } }
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            mostPlayedAlbums.collect { albums ->
                refreshAlbums(albums, tried, database, { album, page -> { AlbumDatabaseLambda(album, page, 3).invoke(this) } }) { album ->
                    { AlbumLookupLambda(3, album).invoke(this) }
                }
            }
        }
    }

    companion object {
        const val LIMIT = 50

        /** From the start of the period to its end (none for the current one and for all time). */
        fun rangeOf(option: OptionStats, index: Int, now: LocalDateTime): Pair<Long, Long?> {
            val today = now.toLocalDate()
            val start = when (option) {
                OptionStats.CONTINUOUS -> return 0L to null
                OptionStats.DAYS -> today.minusDays(index.toLong())
                OptionStats.WEEKS -> today.with(DayOfWeek.MONDAY).minusWeeks(index.toLong())
                OptionStats.MONTHS -> today.withDayOfMonth(1).minusMonths(index.toLong())
                OptionStats.YEARS -> today.withDayOfYear(1).minusYears(index.toLong())
            }.atStartOfDay()
            val end = when (option) {
                OptionStats.DAYS -> start.plusDays(1)
                OptionStats.WEEKS -> start.plusWeeks(1)
                OptionStats.MONTHS -> start.plusMonths(1)
                else -> start.plusYears(1)
            }
            return start.toEpochMilli() to if (index == 0) null else end.toEpochMilli() - 1
        }

        private fun LocalDateTime.toEpochMilli() = toInstant(ZoneOffset.UTC).toEpochMilli()
    }
}

// The database block run for a most played artist whose page was fetched.
object `StatsViewModel$1$1` {
    @JvmStatic
    fun a(artist: ArtistEntity, page: ArtistPage, database: MusicDatabase): Any = database.update(artist, page)
}

// The database blocks run for a most played album whose page was fetched, or could not be.
object `StatsViewModel$2$1` {
    @JvmStatic
    fun a(album: Album, page: AlbumPage, database: MusicDatabase): Any = database.updateAlbum(album, page)

    @JvmStatic
    fun d(database: MusicDatabase, album: Album): Any = database.markChecked(album)
}
