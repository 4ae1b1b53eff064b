/*
 * Builds the statistics page. StatsScreen collects the view model's flows (the chosen kind of
 * period, the chosen period index, song stats, songs, artists, albums and the first play) along
 * with the player's metadata and playing state. From these it works out the periods of each kind
 * back to the first play, then lays out one LazyColumn of chip rows, songs, artists, a play count
 * and albums. The chip callbacks write the kind and the index back into the view model's state,
 * which drives the lists the view model serves. The top-level helpers are the item builders, date
 * mappers, range tests, chip labels and item keys that the screen's lambdas call.
 */
@file:JvmName("StatsScreenKt")
@file:Suppress("UNCHECKED_CAST")

package app.echo.music.ui.screens

import belbedex.echo.music.ui.utils.scoped
import app.echo.music.ui.menu.MenuLazyItemContent
import app.echo.music.ui.menu.LazyListMenuContent
import app.echo.music.ui.menu.ScopeDispatchFunction
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.ChipsRow
import app.echo.music.ui.component.HideOnScrollFAB
import app.echo.music.ui.component.ItemThumbnail
import app.echo.music.ui.component.ListItem
import app.echo.music.ui.component.LibraryAlbumGridItem
import app.echo.music.ui.component.LibraryArtistGridItem
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.formatDuration
import app.echo.music.ui.component.optionStatsContent
import belbedex.echo.music.constants.ThumbnailCornerRadius
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.EventWithSong
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.db.entities.SongWithStats
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.ListQueue
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.viewmodels.StatsViewModel
import echo.music.LocalPlayerConnection
import echo.music.R
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.shape.RoundedCornerShape

// What was played most in a period: the kind of period and which one, the songs with how often
// they were played, the artists and the albums; a button plays the songs.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatsScreen(navController: NavController, viewModel: StatsViewModel) {
    val context = LocalContext.current
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    val playerConnection = LocalPlayerConnection.current
    val selectedOption = viewModel.selectedOption.collectAsState()
    val indexChips = viewModel.indexChips.collectAsState()
    val songsStats = viewModel.mostPlayedSongsStats.collectAsState()
    val songs = viewModel.mostPlayedSongs.collectAsState()
    val artists = viewModel.mostPlayedArtists.collectAsState()
    val albums = viewModel.mostPlayedAlbums.collectAsState()
    val firstEvent = viewModel.firstEvent.collectAsState()
    // Without a player connection, these fall back to remembered states holding null and false, so
    // the items below can read .value without a null check and show nothing as active or playing.
    val mediaMetadata = playerConnection?.mediaMetadata?.collectAsState() ?: remember { androidx.compose.runtime.mutableStateOf<MediaMetadata?>(null) }
    val isPlaying = playerConnection?.isPlaying?.collectAsState(false) ?: remember { androidx.compose.runtime.mutableStateOf(false) }

    // The periods there are plays in, from the current one back to the first play's.
    val now = remember { LocalDateTime.now() }
    // The periods are counted from a remembered now, so the chip lists stay the same across
    // recompositions. Each period start becomes an (index, label) pair, with index 0 being the
    // current period. With no first play yet, the range test fails at once and every list is
    // empty.
    val dailyDates = periods(now, { it.minusDays(1) }, ScreenMapper(13) as (LocalDateTime) -> LocalDateTime, DateFilterPredicate(firstEvent, 0) as (LocalDateTime) -> Boolean).mapIndexed(StatsDateLambda(0, now) as (Int, LocalDateTime) -> Pair<Int, String>)
    val weeklyDates = periods(now, { it.minusWeeks(1) }, ScreenMapper(14) as (LocalDateTime) -> LocalDateTime, DateFilterPredicate(firstEvent, 1) as (LocalDateTime) -> Boolean).mapIndexed(StatsDateLambda(0, now) as (Int, LocalDateTime) -> Pair<Int, String>)
    val monthlyDates = periods(now, { it.minusMonths(1) }, ScreenMapper(15) as (LocalDateTime) -> LocalDateTime, DateFilterPredicate(firstEvent, 2) as (LocalDateTime) -> Boolean).mapIndexed(StatsDateLambda(1, now) as (Int, LocalDateTime) -> Pair<Int, String>)
    // Years need no date formatting: the label is just the year number, such as the current year
    // for index 0.
    val yearlyDates = periods(now, { it.minusYears(1) }, ScreenMapper(16) as (LocalDateTime) -> LocalDateTime, DateFilterPredicate(firstEvent, 3) as (LocalDateTime) -> Boolean).mapIndexed { i, date -> i to date.year.toString() }

    // Shared by the list and the floating button, which hides as the list scrolls.
    val lazyListState = rememberLazyListState()
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(stringResource(R.string.stats)) },
            navigationIcon = ScreenComposable(navController, 7).composable(),
        )
        Box(Modifier.weight(1f)) {
            LazyColumn(state = lazyListState, modifier = Modifier.fillMaxSize()) {
                // The chip rows come first under a fixed key; the songs, artists, play count and
                // albums follow in that order.
                item(key = "chips", content = MenuLazyItemContent(dailyDates, weeklyDates, monthlyDates, yearlyDates, viewModel, selectedOption, indexChips).scoped())
                // Adds the song items straight into this list scope rather than as a single item.
                LazyListMenuContent(songsStats, haptic, menuState, songs, navController, mediaMetadata, playerConnection, isPlaying).invoke(this)
                item(key = "artists") { statsListItems(artists, haptic, menuState, coroutineScope, navController, this) }
                item(key = "albums") { statsItemContent(albums, mediaMetadata, isPlaying, haptic, menuState, songsStats, navController, playerConnection, this) }
                ScopeDispatchFunction(albums, haptic, menuState, navController, mediaMetadata, isPlaying, 3).invoke(this)
            }
            // The play button exists only with a player connection, and it shows only while there
            // are songs to play.
            if (playerConnection != null) {
                HideOnScrollFAB(
                    visible = songs.value.isNotEmpty(),
                    lazyListState = lazyListState,
                    icon = R.drawable.play,
                    onClick = StatsLibraryPlayLambda(playerConnection, context, songs, 0) as () -> Unit,
                )
            }
        }
    }
}

/**
 * Calls the screen and returns Unit; changed and default are taken but unused.
 */
@Composable
fun b(navController: NavController, viewModel: StatsViewModel, changed: Int, default: Int): Any {
    StatsScreen(navController, viewModel)
    return Unit
}

/**
 * Forwards unchanged to b.
 */
@Composable
fun u(navController: NavController, viewModel: StatsViewModel, changed: Int, default: Int): Any = b(navController, viewModel, changed, default)

// The starts of the periods from the one holding now back to the one holding the first play.
private fun periods(
    now: LocalDateTime,
    previous: (LocalDateTime) -> LocalDateTime,
    start: (LocalDateTime) -> Any,
    inRange: (LocalDateTime) -> Boolean,
): List<LocalDateTime> = generateSequence(start(now) as LocalDateTime) { previous(it) }.takeWhile(inRange).toList()

/**
 * Each mapper moves a date to midnight at the start of its period and returns it as Any, so
 * callers cast it back to LocalDateTime. For example, mapToMonth maps 15:30 on a month's 17th to
 * midnight on that month's 1st.
 */
fun mapToDay(date: LocalDateTime): Any = date.toLocalDate().atStartOfDay()

/**
 * with(DayOfWeek.MONDAY) stays within the same ISO week, so a Monday keeps its day and a Sunday
 * goes back six days.
 */
fun mapToWeek(date: LocalDateTime): Any = date.toLocalDate().with(DayOfWeek.MONDAY).atStartOfDay()

fun mapToMonth(date: LocalDateTime): Any = date.toLocalDate().withDayOfMonth(1).atStartOfDay()

/**
 * Day of year 1 is the first day of the date's own year.
 */
fun mapToYear(date: LocalDateTime): Any = date.toLocalDate().withDayOfYear(1).atStartOfDay()

// Whether the day, week, month or year that starts at the date is not before the first play's.
fun d(firstEvent: State<EventWithSong?>, date: LocalDateTime): Boolean = notBeforeFirst(firstEvent, date, ScreenMapper(13) as (LocalDateTime) -> LocalDateTime)

fun c(firstEvent: State<EventWithSong?>, date: LocalDateTime): Boolean = notBeforeFirst(firstEvent, date, ScreenMapper(14) as (LocalDateTime) -> LocalDateTime)

fun j(firstEvent: State<EventWithSong?>, date: LocalDateTime): Boolean = notBeforeFirst(firstEvent, date, ScreenMapper(15) as (LocalDateTime) -> LocalDateTime)

fun a(firstEvent: State<EventWithSong?>, date: LocalDateTime): Boolean = notBeforeFirst(firstEvent, date, ScreenMapper(16) as (LocalDateTime) -> LocalDateTime)

/**
 * With no first play the result is false, so a period list built with this test stops before its
 * first element and comes out empty. Otherwise the date passes when it is not before the start of
 * the first play's period. A date equal to that start still counts, which keeps the oldest period
 * in the list.
 */
private fun notBeforeFirst(firstEvent: State<EventWithSong?>, date: LocalDateTime, start: (LocalDateTime) -> Any): Boolean {
    val first = firstEvent.value?.event?.timestamp ?: return false
    return !date.isBefore(start(first) as LocalDateTime)
}

// A day's or a week's chip: its date, with the year where it is not the current one's.
fun statsDateOption(now: LocalDateTime, index: Int, date: LocalDateTime): Any =
    index to date.format(DateTimeFormatter.ofPattern(if (date.year == now.year) "d MMM" else "d MMM yyyy"))

// A month's chip: its name, with the year where it is not the current one's.
fun statsDateTitle(now: LocalDateTime, index: Int, date: LocalDateTime): Any =
    index to date.format(DateTimeFormatter.ofPattern(if (date.year == now.year) "MMMM" else "MMMM yyyy"))

/**
 * Choosing a new kind resets the index to 0, the current period, because the old index counts
 * positions in another kind's list and could point past its end.
 */
fun onStatsOptionSelected(viewModel: StatsViewModel, option: OptionStats): Any {
    viewModel.selectedOption.value = option
    viewModel.indexChips.value = 0
    return Unit
}

/**
 * Leaves the kind alone; the index is a position in the list of the kind already chosen.
 */
fun onStatsIndexSelected(viewModel: StatsViewModel, index: Int): Any {
    viewModel.indexChips.value = index
    return Unit
}

// The chips of the kinds of period, and of the periods of the chosen kind.
@Composable
fun statsItem(
    dailyDates: List<Pair<Int, String>>,
    weeklyDates: List<Pair<Int, String>>,
    monthlyDates: List<Pair<Int, String>>,
    yearlyDates: List<Pair<Int, String>>,
    viewModel: StatsViewModel,
    selectedOption: State<OptionStats>,
    indexChips: State<Int>,
    scope: LazyItemScope,
): Any {
    val context = LocalContext.current
    Column {
        // One chip per OptionStats entry, in the order the enum declares them, each keyed by the
        // entry itself and labelled through optionTitle.
        ChipsRow(
            chips = OptionStats.getEntries().map { it to optionTitle(context, it) },
            currentValue = selectedOption.value,
            onValueUpdate = { StatsViewModelLambda(viewModel, 0)(it) },
        )
        // CONTINUOUS has no periods to choose among, so its empty list hides the second row below.
        val dates = when (selectedOption.value) {
            OptionStats.DAYS -> dailyDates
            OptionStats.WEEKS -> weeklyDates
            OptionStats.MONTHS -> monthlyDates
            OptionStats.YEARS -> yearlyDates
            OptionStats.CONTINUOUS -> emptyList()
        }
        // The row is also hidden when the chosen kind has no periods, as happens before any play.
        if (dates.isNotEmpty()) {
            ChipsRow(chips = dates, currentValue = indexChips.value, onValueUpdate = { StatsViewModelLambda(viewModel, 1)(it) })
        }
    }
    return Unit
}

/**
 * The when lists every entry, so a new OptionStats entry must be added both here and in
 * statsItem's when, or neither will compile.
 */
private fun optionTitle(context: Context, option: OptionStats) = context.getString(
    when (option) {
        OptionStats.DAYS -> R.string.days
        OptionStats.WEEKS -> R.string.weeks
        OptionStats.MONTHS -> R.string.months
        OptionStats.YEARS -> R.string.years
        OptionStats.CONTINUOUS -> R.string.continuous
    },
)

// The most played songs, with how often and how long they were played; a click plays them from
// the song on.
fun statsScreenContent(
    songsStats: State<List<SongWithStats>>,
    haptic: HapticFeedback,
    menuState: MenuState,
    songs: State<List<Song>>,
    navController: NavController,
    mediaMetadata: State<MediaMetadata?>,
    playerConnection: PlayerConnection?,
    isPlaying: State<Boolean>,
    scope: LazyListScope,
): Any {
    // The title goes in first under its own key, whether or not there are songs.
    scope.item(key = "songs_title") { StatsTitle(stringResource(R.string.most_played_songs)) }
    // Keys are the song ids, so each id may appear only once; Compose rejects a lazy list whose
    // keys repeat.
    scope.itemsIndexed(songsStats.value, key = { index, song -> songItemKey(index, song) }) { index, song ->
        val isActive = song.id == mediaMetadata.value?.id
        // The listening time is divided by 1000 and truncated before formatting, so 185500 becomes
        // 185; a null time leaves that part of the subtitle out.
        ListItem(
            modifier = Modifier.clickable {
                // Clicking the song already loaded only toggles play and pause rather than
                // restarting it.
                if (isActive) {
                    playerConnection?.togglePlayPause()
                } else {
                    // The queue comes from the plain song list, not the stats list, and starts at
                    // the clicked song's place in it. A song third in that list gives startIndex
                    // 2, while a song missing from it yields -1, which is raised to 0 so playback
                    // starts at the top.
                    val queue = songs.value
                    val start = queue.indexOfFirst { it.id == song.id }.coerceAtLeast(0)
                    playerConnection?.playQueue(ListQueue(title = null, items = queue.map { it.toMediaItem() }, startIndex = start))
                }
            }.animateItem(),
            title = song.title,
            subtitle = joinByBullet(
                pluralStringResource(R.plurals.n_time, song.songCountListened, song.songCountListened),
                song.timeListened?.let { formatDuration((it / 1000).toInt()) },
            ),
            thumbnailContent = { ItemThumbnail(song.thumbnailUrl, isActive, isPlaying.value, RoundedCornerShape(ThumbnailCornerRadius)) },
            isActive = isActive,
        )
    }
    return Unit
}

/**
 * Drops null and empty parts before joining, so a song with no listening time shows only its play
 * count, with no stray bullet.
 */
private fun joinByBullet(vararg parts: String?) = parts.filter { !it.isNullOrEmpty() }.joinToString(" • ")

// The most played artists, in a row.
@Composable
fun statsListItems(
    artists: State<List<Artist>>,
    haptic: HapticFeedback,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
    navController: NavController,
    scope: LazyItemScope,
): Any {
    // With no artists nothing is composed, not even the section title.
    if (artists.value.isNotEmpty()) {
        Column {
            StatsTitle(stringResource(R.string.most_played_artists))
            LazyRow(contentPadding = PaddingValues(horizontal = 4.dp)) {
                // Artist ids serve as keys, so they must be unique within the row.
                itemsIndexed(artists.value, key = { index, artist -> artistItemKey(index, artist) }) { _, artist ->
                    LibraryArtistGridItem(navController, menuState, coroutineScope, artist)
                }
            }
        }
    }
    return Unit
}

// The number of plays of the period.
@Composable
fun statsItemContent(
    albums: State<List<Album>>,
    mediaMetadata: State<MediaMetadata?>,
    isPlaying: State<Boolean>,
    haptic: HapticFeedback,
    menuState: MenuState,
    songsStats: State<List<SongWithStats>>,
    navController: NavController,
    playerConnection: PlayerConnection?,
    scope: LazyItemScope,
): Any {
    Column {
        // The total adds every song's play count, so counts of 3 and 5 give 8. At 0, as with no
        // songs, the line is left out.
        val plays = songsStats.value.sumOf { it.songCountListened }
        if (plays > 0) {
            Text(
                pluralStringResource(R.plurals.n_play, plays, plays),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.secondary,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
    }
    return Unit
}

// The most played albums, in a row.
@Suppress("UNCHECKED_CAST")
fun statsScreenItems(
    albums: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    scope: LazyListScope,
): Any {
    // The states arrive untyped, so the album list is cast back unchecked, and the current
    // metadata is cast the same way below.
    val list = albums.value as List<Album>
    // Returns before adding any item, so an empty list adds neither the title nor the row.
    if (list.isEmpty()) return Unit
    scope.item(key = "albums_title") { StatsTitle(stringResource(R.string.most_played_albums)) }
    scope.item(key = "albums_row") {
        LazyRow(contentPadding = PaddingValues(horizontal = 4.dp)) {
            // An album shows as active when its id matches the album of the loaded media. The
            // isPlaying == true check counts anything but a true Boolean as not playing.
            itemsIndexed(list, key = { index, album -> albumItemKey(index, album) }) { _, album ->
                LibraryAlbumGridItem(navController, menuState, album, isActive = album.id == (mediaMetadata.value as MediaMetadata?)?.album?.id, isPlaying = isPlaying.value == true)
            }
        }
    }
    return Unit
}

@Composable
private fun StatsTitle(title: String) {
    Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
}

@Composable
fun statsNavigationIcon(navController: NavController): Any {
    // Goes back one screen; the icon comes from the statistics singletons.
    IconButton(onClick = { navController.navigateUp() }) { `ComposableSingletons$StatsScreenKt`.statsBackIcon() }
    return Unit
}

// Plays the most played songs, in order.
fun statsPlayAction(playerConnection: PlayerConnection, context: Context, songs: State<List<Song>>): Any {
    // Plays every song in list order under the most played title, reading the song list's value at
    // the moment of the click.
    playerConnection.playQueue(ListQueue(title = context.getString(R.string.most_played_songs), items = songs.value.map { it.toMediaItem() }))
    return Unit
}

/**
 * None of the three item keys below uses the index; each key is the item's id.
 */
fun songItemKey(index: Int, song: SongWithStats): Any = song.id

fun artistItemKey(index: Int, artist: Artist): Any = artist.id

fun albumItemKey(index: Int, album: Album): Any = album.id

/**
 * Date chips are keyed by position instead, so index i stays the same key however the labels
 * change.
 */
fun dateItemKey(index: Int, date: LocalDateTime): Any = index
