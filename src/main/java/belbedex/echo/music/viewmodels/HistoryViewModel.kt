package belbedex.echo.music.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.constants.HistorySource
import belbedex.echo.music.db.entities.EventWithSong
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.DayOfWeek
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import innertube.InnerTubeApi
import innertube.pages.HistoryPage

@HiltViewModel
class HistoryViewModel @Inject constructor(
    val database: MusicDatabase,
) : ViewModel() {
    // Where the history comes from: this device's plays, or the online account's.
    val historySource = MutableStateFlow(HistorySource.LOCAL)

    /** Whether an account is signed in (its history on the service can then be shown). */
    val isLoggedIn: StateFlow<Boolean> = database.accountDao.getActiveAccount().map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The account's history on the service, fetched each time it is picked as the source; null while it loads. */
    val historyPage = MutableStateFlow<HistoryPage?>(null)

    init {
        viewModelScope.launch {
            historySource.collect { source ->
                if (source == HistorySource.REMOTE) {
                    historyPage.value = null
                    historyPage.value = InnerTubeApi.history().getOrElse { HistoryPage(emptyList()) }
                }
            }
        }
    }

    // The plays grouped by how long ago they were, the latest first.
    val events: StateFlow<Map<DateAgo, List<EventWithSong>>> = database.events()
        .map { events -> events.groupBy { dateAgoOf(it.event.timestamp.toLocalDate(), LocalDate.now()) } }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyMap())
}

// How long ago a day was, in the steps the history groups its plays by.
sealed class DateAgo {
    data object Today : DateAgo()

    data object Yesterday : DateAgo()

    data object ThisWeek : DateAgo()

    data object LastWeek : DateAgo()

    data class Other(val date: LocalDate) : DateAgo()
}

fun dateAgoOf(date: LocalDate, today: LocalDate): DateAgo {
    val thisWeek = today.with(DayOfWeek.MONDAY)
    return when {
        date == today -> DateAgo.Today
        date == today.minusDays(1) -> DateAgo.Yesterday
        !date.isBefore(thisWeek) -> DateAgo.ThisWeek
        !date.isBefore(thisWeek.minusWeeks(1)) -> DateAgo.LastWeek
        else -> DateAgo.Other(date.withDayOfMonth(1))
    }
}
