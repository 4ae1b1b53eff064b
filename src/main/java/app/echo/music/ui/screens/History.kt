/*
 * Draws the play history page: a top bar showing the title, a search field or the count selected,
 * over a lazy list of plays grouped by how long ago. HistoryScreen collects the view model's
 * events, source, login state and account page, then filters the events by the query. It wraps
 * each play in a WrappedHistoryItem that carries its selection mark and passes it all down to
 * build the list. The screen owns three MutableState values (search open, query, selecting), which
 * the small top-level functions write. g orders back presses: selection first, then search, then
 * leaving the page. With the remote source, the account's sections replace local plays.
 */
@file:JvmName("HistoryScreenKt")
@file:Suppress("UNCHECKED_CAST")

package app.echo.music.ui.screens

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.ChipsRow
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.NavigationTitle
import app.echo.music.ui.component.YouTubeListItem
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.ui.component.shimmer.ListItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.utils.scopedWith
import innertube.pages.HistoryPage
import innertube.serializers.SongItem
import app.echo.music.ui.menu.SelectionSongsComposable
import app.echo.music.ui.screens.library.SongMenuButton
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.player.PlayerBoxContent
import belbedex.echo.music.constants.HistorySource
import belbedex.echo.music.db.entities.EventWithSong
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.ListQueue
import belbedex.echo.music.ui.screens.HistoryScreenItemContent
import belbedex.echo.music.ui.screens.WrappedHistoryItem
import belbedex.echo.music.viewmodels.DateAgo
import belbedex.echo.music.viewmodels.HistoryViewModel
import echo.music.LocalPlayerConnection
import echo.music.R
import java.time.format.DateTimeFormatter

// What was played, the latest first, by how long ago; the bar searches the plays by song and
// artist names.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HistoryScreen(navController: NavController, viewModel: HistoryViewModel) {
    val context = LocalContext.current
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val playerConnection = LocalPlayerConnection.current
    // Saveable, so an open search stays open when the activity is recreated; the factory returns
    // Any, hence the cast back to MutableState.
    val isSearching = rememberSaveable { createHistoryFilterState() as MutableState<Boolean> }
    // TextFieldValue.Saver stores the text and cursor across recreation, so the filter below comes
    // back already applied.
    val query = rememberSaveable(stateSaver = TextFieldValue.Saver) { createHistorySearchState() as MutableState<TextFieldValue> }
    // Only remembered, not saved: a selection ends when the screen is recreated, while the search
    // survives.
    val selection = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Kept as a State rather than unwrapped, because historyListItems reads its value itself to
    // choose between the account branch and the local branch.
    val historySource = viewModel.historySource.collectAsState()
    // Passed down to the list; historyItemContent draws the source chips only when this is true.
    val isLoggedIn by viewModel.isLoggedIn.collectAsState()
    // The account's history: the list below is built again when it comes.
    val historyPage = viewModel.historyPage.collectAsState()
    // Plays grouped by DateAgo; mapValues and filterValues below keep this map's order, so the
    // headings appear in the order the events map holds them.
    val events = viewModel.events.collectAsState()
    // Without a player connection both fall back to remembered constant states (no song, not
    // playing), so the rows read them the same way and none shows as active.
    val mediaMetadata = playerConnection?.mediaMetadata?.collectAsState() ?: remember { mutableStateOf<MediaMetadata?>(null) }
    val isPlaying = playerConnection?.isPlaying?.collectAsState(false) ?: remember { mutableStateOf(false) }

    val text = query.value.text
    // Recomputed only when the events or the text change. An empty text keeps the map as it is.
    // Otherwise each date keeps only its matching plays, and dates left empty are dropped: {Today:
    // [a, b], Yesterday: [c]} with only a matching gives {Today: [a]}, so no heading shows without
    // plays.
    val filtered = remember(events.value, text) {
        if (text.isEmpty()) events.value else events.value.mapValues { (_, plays) -> plays.filter { it.matches(text) } }.filterValues { it.isNotEmpty() }
    }
    // New wrappers are built whenever the filtered map changes, so typing in the search, or new
    // events arriving, clears every selection mark.
    val wrappedByDate = remember(filtered) { filtered.mapValues { (_, plays) -> plays.map { WrappedHistoryItem(it) } } }
    // All dates' wrappers in one list, in heading order; the bar counts its marked items from it
    // and the selection menu takes its songs from it.
    val allWrapped = remember(wrappedByDate) { wrappedByDate.values.flatten() }

    // Enabled only while selecting, so the first system back ends the selection; otherwise back
    // falls through to the usual handling.
    BackHandler(enabled = selection.value) { p(selection) }
    Column(Modifier.fillMaxSize()) {
        // Title, navigation icon and actions each read the search and selection states, so the bar
        // redraws when either flips.
        TopAppBar(
            title = { historySearchField(allWrapped, focusRequester, isSearching, selection, query) },
            navigationIcon = { n(isSearching, query, navController, selection) },
            actions = {
                k(isSearching)
                if (selection.value) {
                    // Shown only while selecting, and given the flat list so it acts on plays
                    // marked under every date.
                    SongMenuButton(HistoryLibraryMenuLambda(0, selection, menuState, allWrapped) as () -> Unit)
                }
            },
        )
        LazyColumn(Modifier.fillMaxSize()) {
            historyPage.value
            // Given the same values historyListItems takes, in its order, with the list scope
            // last; plays is the filtered map flattened, so a search with no match leaves it
            // empty.
            HistoryCachePlaylistLambda(
                isLoggedIn, filtered.values.flatten(), filtered, viewModel, historySource, menuState, navController, mediaMetadata, playerConnection,
                isPlaying, wrappedByDate, context, haptic, allWrapped, selection,
            ).invoke(this)
        }
    }
}

@Composable
fun historyScreenContent(navController: NavController, viewModel: HistoryViewModel, changed: Int, default: Int): Any {
    // Draws the screen and returns Unit typed as Any, so callers that expect a value get one.
    HistoryScreen(navController, viewModel)
    return Unit
}

/**
 * Forwards to historyScreenContent with the same arguments.
 */
@Composable
fun historyScreenRestart(navController: NavController, viewModel: HistoryViewModel, changed: Int, default: Int): Any =
    historyScreenContent(navController, viewModel, changed, default)

/**
 * A case-insensitive substring test on the song title and on each artist's name; a match on any
 * one is enough, so "bea" matches a title "Beautiful" or an artist named "Bear".
 */
private fun EventWithSong.matches(query: String) =
    song.song.title.contains(query, ignoreCase = true) || song.artists.any { it.name.contains(query, ignoreCase = true) }

// Whether the search field shows, and what it holds.
fun createHistoryFilterState(): Any = mutableStateOf(false)

/**
 * A fresh empty TextFieldValue, so the search starts with no text and the filter keeps every play.
 */
fun createHistorySearchState(): Any = mutableStateOf(TextFieldValue())

fun updateQuery(query: MutableState<TextFieldValue>, value: TextFieldValue): Any {
    // Every edit of the field lands here, cursor moves included, and the new text refilters the
    // list.
    query.value = value
    return Unit
}

fun selectHistorySource(viewModel: HistoryViewModel, source: HistorySource): Any {
    // The chips write straight into the view model's source state; the screen collects it, so the
    // list switches between the local and account branches on the next composition.
    viewModel.historySource.value = source
    return Unit
}

// The search opens (e), its text is cleared (m), the selection ends (p).
fun e(isSearching: MutableState<Boolean>): Any {
    isSearching.value = true
    return Unit
}

fun m(query: MutableState<TextFieldValue>): Any {
    // Replacing the whole value, not just the text, also resets the cursor and the selected range.
    query.value = TextFieldValue()
    return Unit
}

/**
 * Only ends selecting mode; the wrappers keep their isSelected marks until they are rebuilt.
 */
fun p(selection: MutableState<Boolean>): Any {
    selection.value = false
    return Unit
}

// Back: out of the search (its text cleared) while searching, else to the page before.
fun w(navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>): Any {
    // Leaving the search clears the text too, so the full list comes back and a reopened search
    // starts empty.
    if (isSearching.value) {
        isSearching.value = false
        m(query)
    } else {
        // Nothing is open on the page, so back leaves it.
        navController.navigateUp()
    }
    return Unit
}

// Back, out of a selection first.
fun g(navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>, selection: MutableState<Boolean>): Any =
    if (selection.value) p(selection) else w(navController, isSearching, query)

// The bar's back button, a close button while searching or selecting.
@Composable
fun n(isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>, navController: NavController, selection: MutableState<Boolean>): Any {
    // The icon depends on search or selection alone, while the click always goes through g, which
    // ends a selection before it closes the search.
    IconButton(onClick = { g(navController, isSearching, query, selection) }) {
        if (isSearching.value || selection.value) {
            `ComposableSingletons$HistoryScreenKt`.historyCloseIconContent()
        } else {
            `ComposableSingletons$HistoryScreenKt`.historyBackIconContent()
        }
    }
    return Unit
}

// The bar's search button, while not searching.
@Composable
fun k(isSearching: MutableState<Boolean>): Any {
    // Hidden while searching, since the field is already shown; only e opens it.
    if (!isSearching.value) {
        IconButton(onClick = { e(isSearching) }) { `ComposableSingletons$HistoryScreenKt`.historySearchIconContent() }
    }
    return Unit
}

// The bar's title: the number selected, the search field, or the page's name.
@Composable
fun historySearchField(
    items: List<WrappedHistoryItem>,
    focusRequester: FocusRequester,
    isSearching: MutableState<Boolean>,
    selection: MutableState<Boolean>,
    query: MutableState<TextFieldValue>,
): Any {
    // Selection is checked first. While selecting with the search open, the count replaces the
    // field, and the query still filters the list unseen.
    when {
        // The count comes from the flat list, so marks under every date add up.
        selection.value -> HistoryLibraryListLambda(items.count { it.isSelected }, 0, items).composable()()
        isSearching.value -> {
            TextField(
                value = query.value,
                onValueChange = { updateQuery(query, it) },
                placeholder = { Text(stringResource(R.string.search)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag("history_search"),
            )
            // Keyed on Unit, it runs once each time this branch enters composition, after the
            // field and its focus requester are in place, so opening the search gives the field
            // focus at once.
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
        }
        else -> `ComposableSingletons$HistoryScreenKt`.historyTitleContent()
    }
    return Unit
}

// The number of plays selected.
@Composable
fun historyListContent(selectedCount: Int, items: List<*>): Any {
    // The count both picks the plural form and fills in the number shown.
    Text(pluralStringResource(R.plurals.n_selected, selectedCount, selectedCount))
    return Unit
}

// The chips of where the history comes from, where there is an account to have it from.
@Composable
fun historyItemContent(isLoggedIn: Boolean, viewModel: HistoryViewModel, historySource: State<*>, scope: LazyItemScope): Any {
    // Without an account nothing is drawn. The cast below assumes the collected source holds a
    // HistorySource.
    if (isLoggedIn) {
        ChipsRow(
            chips = listOf(HistorySource.LOCAL to stringResource(R.string.history_local), HistorySource.REMOTE to stringResource(R.string.history_remote)),
            currentValue = historySource.value as HistorySource,
            onValueUpdate = { selectHistorySource(viewModel, it) },
        )
    }
    return Unit
}

// The list: the source chips, then for each time ago its heading and its plays; a click plays
// that time's songs from the one clicked.
@OptIn(ExperimentalFoundationApi::class)
fun historyListItems(
    isLoggedIn: Boolean,
    plays: List<EventWithSong>,
    playsByDate: Map<DateAgo, List<EventWithSong>>,
    viewModel: HistoryViewModel,
    historySource: State<*>,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<MediaMetadata?>,
    playerConnection: PlayerConnection?,
    isPlaying: State<Boolean>,
    wrappedByDate: Map<DateAgo, List<WrappedHistoryItem>>,
    context: Context,
    haptic: HapticFeedback,
    allWrapped: List<WrappedHistoryItem>,
    selection: MutableState<Boolean>,
    scope: LazyListScope,
): Any {
    // The chips' row comes first in either branch, under the fixed key "source".
    scope.item(key = "source", content = PlayerBoxContent(isLoggedIn, viewModel, historySource, 1).scoped())
    // The account branch ends with its own return, so local plays and their headings are never
    // added after it.
    if (historySource.value == HistorySource.REMOTE) {
        // The account's history on the service: each time ago's heading, then its songs.
        val page = viewModel.historyPage.value
        // No page yet: four placeholder rows show until it arrives and the list is rebuilt.
        if (page == null) scope.item(key = "loading") { ShimmerHost { repeat(4) { ListItemPlaceHolder() } } }
        // Each section adds a title item keyed by its position, then one item per song.
        page?.sections?.forEachIndexed { index, section ->
            scope.item(key = "remote $index") { NavigationTitle(section.title) }
            // Song keys join the section's position with the song id, so the same song in two
            // sections gets two distinct keys.
            scope.items(section.songs.size, key = { "remote $index ${section.songs[it].id}" }, itemContent = NavigationItemLambda(section, 10).scopedWith())
        }
        // True only for a page that has arrived with every section empty, and a page with no
        // sections counts too, since all is true on an empty list. While loading the test is
        // false, so the placeholders and the empty text never show together.
        if (page?.sections?.all { it.songs.isEmpty() } == true) {
            scope.item(key = "empty") {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { `ComposableSingletons$HistoryScreenKt`.historyEmptyContent() }
            }
        }
        return Unit
    }
    // The check is on the filtered plays, so the empty text shows both for an empty history and
    // for a search with no match.
    if (plays.isEmpty()) {
        scope.item(key = "empty") {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { `ComposableSingletons$HistoryScreenKt`.historyEmptyContent() }
        }
    }
    // Headings and rows follow the map's order; each heading is keyed by its DateAgo's text.
    wrappedByDate.forEach { (dateAgo, items) ->
        scope.item(key = dateAgo.toString()) { o(dateAgo, context, this, 0) }
        scope.itemsIndexed(items, key = ContentLambda(dateAgo, 1) as (Int, WrappedHistoryItem) -> Any) { index, _ ->
            val connection = playerConnection ?: return@itemsIndexed
            HistoryScreenItemContent(items, haptic, allWrapped, mediaMetadata, connection, context, dateAgo, items, isPlaying, selection, menuState, navController).invoke(this, index)
        }
    }
    return Unit
}

// A play clicked: selected or not while selecting; paused or resumed when it is the song
// playing; else its time's songs play from it.
fun playHistorySelection(
    items: List<WrappedHistoryItem>,
    playerConnection: PlayerConnection?,
    context: Context,
    clicked: List<WrappedHistoryItem>,
    selection: State<Boolean>,
    mediaMetadata: State<MediaMetadata?>,
): Any {
    // Only the first entry of clicked is used; an empty list means there is nothing to act on.
    val item = clicked.firstOrNull() ?: return Unit
    // The cases run in priority order: selecting wins, then the song already current, then a new
    // queue. With items [a, b, c] and a click on b, which is not current, the queue holds a, b, c
    // and starts at index 1.
    when {
        selection.value -> ListValueLambda(items.indexOf(item), 0, items).invoke()
        // Compared by song id with what the player holds; a match pauses or resumes instead of
        // starting over.
        item.item.song.id == mediaMetadata.value?.id -> playerConnection?.togglePlayPause()
        else -> playerConnection?.playQueue(
            ListQueue(title = context.getString(R.string.history), items = items.map { it.item.song.toMediaItem() }, startIndex = items.indexOf(item)),
        )
    }
    return Unit
}

// A play of the list picked while selecting: it is selected, or is no longer.
fun v(index: Int, items: List<WrappedHistoryItem>): Any {
    // Flips the mark on the wrapper object itself, so every list holding that wrapper sees the
    // change.
    items[index].isSelected = !items[index].isSelected
    return Unit
}

// The heading of a time ago.
@Composable
fun o(dateAgo: DateAgo, context: Context, scope: LazyItemScope, index: Int?): Any {
    // The four near dates use fixed strings. Any other date shows its month name and four-digit
    // year, with month names in the device's default locale. The when has no else, so a new kind
    // of DateAgo must be added here. animateItem needs the lazy item scope, hence with(scope).
    Text(
        when (dateAgo) {
            DateAgo.Today -> context.getString(R.string.today)
            DateAgo.Yesterday -> context.getString(R.string.yesterday)
            DateAgo.ThisWeek -> context.getString(R.string.this_week)
            DateAgo.LastWeek -> context.getString(R.string.last_week)
            is DateAgo.Other -> dateAgo.date.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
        },
        style = MaterialTheme.typography.titleMedium,
        modifier = with(scope) { Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp).animateItem() },
    )
    return Unit
}

// The menu of the plays selected; a selection ended there ends on the list too.
@Composable
fun r(items: List<WrappedHistoryItem>, menuState: MenuState, selection: MutableState<Boolean>, scope: ColumnScope): Any {
    // Only the marked plays reach the menu, in list order, as their song entities. The first
    // lambda given closes the menu; the second ends selecting.
    SelectionSongsComposable(items.filter { it.isSelected }.map { it.item.song }, functions.NoArgFunction { menuState.dismiss() }, functions.NoArgFunction { p(selection) }, emptyList<Any>(), 0, 0, 0).composable()()
    return Unit
}

fun historySelectionMenu(menuState: MenuState, items: List<WrappedHistoryItem>, selection: MutableState<Boolean>): Any {
    // Opens the shared menu sheet with the selection's content; the flat list is passed, so marks
    // from every date count.
    menuState.show(SongListColumnLambda(0, selection, menuState, items).scoped())
    return Unit
}

/**
 * Keys join the date group's text with the event id, not the song id, so a song played twice still
 * gets two distinct keys.
 */
fun historyItemKey(dateAgo: DateAgo, index: Int, item: WrappedHistoryItem): Any = "$dateAgo/${item.item.event.id}"

// A song of the account's history on the service: a tap plays it with its radio.
@Composable
fun j(section: HistoryPage.HistorySection, scope: LazyItemScope, index: Int): Any {
    // Reads the player connection itself rather than taking it as an argument, so a caller needs
    // only the section and the index.
    val playerConnection = LocalPlayerConnection.current
    val song = section.songs[index]
    val (playing, isPlaying) = playerStates(playerConnection)
    // Marked active when its id equals the playing song's; without a player connection the tap
    // does nothing.
    YouTubeListItem(
        song,
        modifier = with(scope) { Modifier.fillMaxWidth().clickable { playerConnection?.let { ScreenCallback(it, 4).invoke(song) } }.animateItem() },
        isActive = song.id == playing.value?.id,
        isPlaying = isPlaying.value,
    )
    return Unit
}

fun onItemSelected(playerConnection: PlayerConnection, song: SongItem): Any {
    // Hands playSong the metadata now playing along with the song's own metadata and endpoint.
    playSong(playerConnection, playerConnection.mediaMetadata.value, song.toMediaMetadata(), song.endpoint)
    return Unit
}

/** A selection of the plays by their ids ends: none stays picked. */
fun historyHelper(selected: MutableState<Set<String>>, selecting: MutableState<Boolean>): Any {
    // The ids are cleared before selecting ends, so a later selection starts with nothing picked.
    selected.value = emptySet()
    selecting.value = false
    return Unit
}
