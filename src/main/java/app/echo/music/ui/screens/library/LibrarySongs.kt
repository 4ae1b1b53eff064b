/*
 * Draws the library's songs as a lazy list with a selection mode, and plays them either from a
 * clicked row or shuffled. LibrarySongsScreen collects the view model's songs and wraps each in an
 * ItemWrapper whose isSelected flag marks a pick. It also holds the shared states: the stored
 * filter and sort preferences, the sort menu's open flag and the selection flag. b lays out the
 * list items from those values, and its rows, SelectionBar, c and g all read or write the same
 * wrappers and selection flag. A long press starts a selection with one song and clicks then
 * toggle picks; the close button, back or the selection menu end it.
 */
@file:JvmName("LibrarySongsScreenKt")
@file:Suppress("UNCHECKED_CAST")

package app.echo.music.ui.screens.library

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.ChipsRow
import app.echo.music.ui.component.HideOnScrollFAB
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.SongListItem
import app.echo.music.ui.menu.SelectionSongsComposable
import app.echo.music.ui.menu.SongMenu
import app.echo.music.ui.screens.HistoryLibraryListLambda
import app.echo.music.ui.screens.HistoryLibraryMenuLambda
import app.echo.music.ui.screens.ListValueLambda
import app.echo.music.ui.screens.SongListColumnLambda
import app.echo.music.ui.screens.StatsLibraryPlayLambda
import belbedex.echo.music.constants.LibraryViewType
import belbedex.echo.music.constants.SongFilter
import belbedex.echo.music.constants.SongFilterKey
import belbedex.echo.music.constants.SongSortDescendingKey
import belbedex.echo.music.constants.SongSortType
import belbedex.echo.music.constants.SongSortTypeKey
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.ListQueue
import belbedex.echo.music.ui.utils.ItemWrapper
import belbedex.echo.music.ui.utils.keepPicks
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.utils.rememberEnumPreference
import belbedex.echo.music.utils.rememberPreference
import belbedex.echo.music.viewmodels.LibrarySongsViewModel
import echo.music.LibraryContentLambda
import echo.music.LocalPlayerConnection
import echo.music.R
import functions.NoArgFunction

// The library's songs under their chips and sort row; a click plays the list from the song, the
// button shuffles it all.
@Composable
fun LibrarySongsScreen(navController: NavController, onDeselect: () -> Any?, viewModel: LibrarySongsViewModel) {
    val context = LocalContext.current
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val playerConnection = LocalPlayerConnection.current
    // The filter, sort order and direction are stored preferences, defaulting to LIBRARY,
    // CREATE_DATE and descending; the sort values are passed on below as plain values with
    // setters.
    val filter = rememberEnumPreference(SongFilterKey, SongFilter.LIBRARY)
    val sortType = rememberEnumPreference(SongSortTypeKey, SongSortType.CREATE_DATE)
    val sortDescending = rememberPreference(SongSortDescendingKey, true)
    // Held here rather than inside the header item, so the sort menu's open flag lives as long as
    // the screen and not as long as a lazy item.
    val sortMenuExpanded = remember { mutableStateOf(false) }
    // True means selection mode: rows toggle picks instead of playing, and the header item shows
    // SelectionBar in place of the sort row.
    val selection = remember { mutableStateOf(false) }
    // collectAsState without an initial value reads a StateFlow, so the current list is available
    // at once and every new list recomposes the screen.
    val songs = viewModel.allSongs.collectAsState()
    // the picks carry over to the rebuilt list (a play's time changing a song rebuilds it)
    val wrappedSongs = keepPicks(remember(songs.value) { ArrayList(songs.value.map { ItemWrapper(it) }) }) { it.id }
    val (mediaMetadata, isPlaying) = rememberPlayingState()
    val lazyListState = rememberLazyListState()
    // Enabled only in selection mode, so back first ends the selection and a second back leaves
    // the screen.
    BackHandler(enabled = selection.value) { selection.value = false }
    Box(Modifier.fillMaxSize()) {
        // The sort setters cast their argument to SongSortType and Boolean; anything else passed
        // to them throws ClassCastException.
        LazyColumn(
            state = lazyListState,
            modifier = Modifier.fillMaxSize(),
            content = LibrarySongsListLambda(
                wrappedSongs, onDeselect, filter, menuState, sortMenuExpanded, sortType.value, sortDescending.value,
                { sortType.value = it as SongSortType }, { sortDescending.value = it as Boolean },
                songs, selection, haptic, mediaMetadata, playerConnection, context, isPlaying, navController,
            ) as LazyListScope.() -> Unit,
        )
        // Without a player connection there is no shuffle button; with one, the button is hidden
        // while the song list is empty.
        if (playerConnection != null) {
            HideOnScrollFAB(
                visible = songs.value.isNotEmpty(),
                lazyListState = lazyListState,
                icon = R.drawable.shuffle,
                onClick = StatsLibraryPlayLambda(playerConnection, context, songs, 1) as () -> Unit,
            )
        }
    }
}

@Composable
fun h(navController: NavController, onDeselect: () -> Any?, viewModel: LibrarySongsViewModel, changed: Int, default: Int): Any {
    LibrarySongsScreen(navController, onDeselect, viewModel)
    return Unit
}

@Composable
fun i(navController: NavController, onDeselect: () -> Any?, viewModel: LibrarySongsViewModel, changed: Int, default: Int): Any =
    h(navController, onDeselect, viewModel, changed, default)

// The list: chips, sort row, the songs.
@OptIn(ExperimentalFoundationApi::class)
fun b(
    songs: ArrayList<ItemWrapper<Song>>,
    onDeselect: () -> Any?,
    filter: MutableState<SongFilter>,
    menuState: MenuState,
    sortMenuExpanded: MutableState<Boolean>,
    sortType: SongSortType,
    sortDescending: Boolean,
    onSortTypeChange: (Any?) -> Any?,
    onSortDescendingChange: (Any?) -> Any?,
    allSongs: State<List<Song>>,
    selection: MutableState<Boolean>,
    haptic: HapticFeedback,
    mediaMetadata: State<MediaMetadata?>,
    playerConnection: PlayerConnection?,
    context: Context,
    isPlaying: State<Boolean>,
    navController: NavController,
    scope: LazyListScope,
): Any {
    // Items go in a fixed order: the chips, then the selection bar or the sort row, then an empty
    // notice if needed, then the songs. The header items use fixed keys, while song rows are keyed
    // by song id.
    scope.item(key = "filter", contentType = CONTENT_TYPE_HEADER) { librarySongsItem(NoArgFunction { onDeselect() }, filter, this) }
    if (selection.value) {
        // SelectionBar gets the same wrapper list, so its count and check box read the isSelected
        // flags that the rows write.
        scope.item(key = "selection", contentType = CONTENT_TYPE_HEADER) { SelectionBar(songs, selection, HistoryLibraryMenuLambda(1, selection, menuState, songs)) }
    } else {
        scope.item(
            key = "header",
            contentType = CONTENT_TYPE_HEADER,
            content = LibraryContentLambda(
                songs, menuState, sortMenuExpanded, sortType, sortDescending, { onSortTypeChange(it) }, { onSortDescendingChange(it) }, allSongs,
            ).scoped(),
        )
    }
    // With no songs this notice is the only item after the headers, since itemsIndexed below adds
    // no rows.
    if (songs.isEmpty()) {
        scope.item(key = "empty") {
            Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { `ComposableSingletons$LibrarySongsScreenKt`.songsEmptyText() }
        }
    }
    // Keys must be unique in a LazyColumn, so a song id appearing twice in the list makes it
    // throw. Stable id keys also let animateItem move rows when the order changes.
    scope.itemsIndexed(songs, key = { index, wrapper -> songListItemKey(index, wrapper) }, contentType = { _, _ -> CONTENT_TYPE_SONG }) { index, wrapper ->
        val song = wrapper.item
        // With nothing playing the metadata is null, so no row is active.
        val isActive = song.id == mediaMetadata.value?.id
        // A long press clears every pick, picks this row and turns selection on, so a new
        // selection always starts with exactly one song. isSelected is shown only while selection
        // is on, so flags left over after a selection ends stay hidden.
        SongListItem(
            song = song,
            modifier = Modifier
                .combinedClickable(
                    onClick = {
                        when {
                            // Selection mode is checked first, so during a selection even the
                            // playing row toggles its pick. Otherwise the active row toggles play
                            // and pause, and any other row plays allSongs.value as a queue
                            // starting at that row: a click on the third row starts at index 2.
                            // With a null player connection the click does nothing.
                            selection.value -> ListValueLambda(index, 1, songs).invoke()
                            isActive -> playerConnection?.togglePlayPause()
                            else -> playerConnection?.playQueue(
                                ListQueue(title = context.getString(R.string.queue_all_songs), items = allSongs.value.map { it.toMediaItem() }, startIndex = index),
                            )
                        }
                    },
                    onLongClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        songs.forEach { it.isSelected = false }
                        wrapper.isSelected = true
                        selection.value = true
                    },
                )
                .animateItem(),
            isSelected = wrapper.isSelected && selection.value,
            isActive = isActive,
            isPlaying = isPlaying.value,
            trailingContent = { SongMenuButton { menuState.show { SongMenu(originalSong = song, navController = navController, onDismiss = menuState::dismiss) } } },
        )
    }
    return Unit
}

// While songs are selected: the end of the selection, their number, all of them selected, their
// menu.
@Composable
fun SelectionBar(items: List<ItemWrapper<*>>, selection: MutableState<Boolean>, onMenu: () -> Any?) {
    // The close button only sets selection to false; the isSelected flags stay as they are until a
    // long press clears them.
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { selection.value = false }) { Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.close)) }
        Box(Modifier.weight(1f)) { HistoryLibraryListLambda(items.count { it.isSelected }, 1, items).composable()() }
        // Checked only when every item is picked, and also on an empty list, where all() is true.
        // Tapping it writes the new value to every item: with 3 of 5 picked it shows unchecked,
        // and a tap picks all 5.
        Checkbox(checked = items.all { it.isSelected }, onCheckedChange = { checked -> items.forEach { it.isSelected = checked } })
        IconButton(onClick = { onMenu() }) { Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options)) }
    }
}

// A row's button of its song's menu.
@Composable
fun SongMenuButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options)) }
}

// The songs' chips: theirs, chosen (a click goes back to the whole library), then the filters.
@Composable
fun librarySongsItem(onDeselect: NoArgFunction, filter: MutableState<SongFilter>, scope: LazyItemScope): Any {
    LibraryListChips(
        onDeselect = onDeselect,
        title = { `ComposableSingletons$LibrarySongsScreenKt`.songsTitle() },
        closeIcon = { `ComposableSingletons$LibrarySongsScreenKt`.songsCloseIcon() },
    ) {
        // The song filter has its own chips, LIBRARY, LIKED and DOWNLOADED. A pick goes through
        // the same change lambda type as the library's chips, here writing the song filter.
        ChipsRow(
            chips = listOf(
                SongFilter.LIBRARY to stringResource(R.string.filter_library),
                SongFilter.LIKED to stringResource(R.string.filter_liked),
                SongFilter.DOWNLOADED to stringResource(R.string.filter_downloaded),
            ),
            currentValue = filter.value,
            onValueUpdate = { LibraryFilterChangeLambda(filter, 3)(it) },
        )
    }
    return Unit
}

// The sort row: the order (its menu lists the songs' orders), the number of songs.
@Composable
fun librarySongItem(
    songs: List<ItemWrapper<Song>>,
    menuState: MenuState,
    sortMenuExpanded: MutableState<Boolean>,
    sortType: SongSortType,
    sortDescending: Boolean,
    onSortTypeChange: (Any?) -> Any?,
    onSortDescendingChange: (Any?) -> Any?,
    allSongs: State<List<Song>>,
    scope: LazyItemScope,
): Any {
    Row(Modifier.fillMaxWidth().padding(end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The hoisted sortMenuExpanded replaces SortHeader's own state, and the closing action and
        // menu items are supplied here in place of SortHeader's defaults. The lambdas adapt the
        // typed callbacks to the untyped setters.
        SortHeader(
            sortType,
            sortDescending,
            { onSortTypeChange(it) },
            { onSortDescendingChange(it) },
            menuExpanded = sortMenuExpanded,
            onDismissMenu = StateActionDispatcher(sortMenuExpanded, 11) as () -> Unit,
            menuContent = {
                with(SortHeaderDropdownLambda({ onSortTypeChange(it) }, sortMenuExpanded, sortType)) { invoke() }
            },
        )
        Spacer(Modifier.weight(1f))
        // shown while nothing is being selected: marks left from an ended selection don't count
        HistoryLibraryListLambda(0, 1, allSongs.value).composable()()
    }
    return Unit
}

// The number of songs, or of those selected.
@Composable
fun librarySongsListContent(selectedCount: Int, songs: List<*>): Any {
    // A positive selectedCount wins over the list size: with 12 songs and none picked it reads 12
    // songs, and with 3 picked it reads 3 selected. The plural resources choose their form from
    // the same count.
    Text(
        if (selectedCount > 0) pluralStringResource(R.plurals.n_selected, selectedCount, selectedCount)
        else pluralStringResource(R.plurals.n_song, songs.size, songs.size),
        style = MaterialTheme.typography.titleSmall,
        color = MaterialTheme.colorScheme.secondary,
    )
    return Unit
}

// All the songs shown, shuffled.
fun librarySongsPlayAction(playerConnection: PlayerConnection, context: Context, songs: State<List<Song>>): Any {
    // shuffled() returns a new list, so songs.value keeps its order; an empty list gives an empty
    // queue.
    playerConnection.playQueue(ListQueue(title = context.getString(R.string.queue_all_songs), items = songs.value.shuffled().map { it.toMediaItem() }))
    return Unit
}

// A song of the list picked while songs are being selected: it is, or is no longer.
fun c(index: Int, songs: List<ItemWrapper<Song>>): Any {
    // An index outside the list throws IndexOutOfBoundsException.
    songs[index].isSelected = !songs[index].isSelected
    return Unit
}

// The menu of the songs selected; a selection ended there ends on the list too.
@Composable
fun g(songs: List<ItemWrapper<Song>>, menuState: MenuState, selection: MutableState<Boolean>, scope: ColumnScope): Any {
    // filter keeps list order, so the menu receives the picked songs in the order the rows show
    // them.
    SelectionSongsComposable(songs.filter { it.isSelected }.map { it.item }, functions.NoArgFunction { menuState.dismiss() }, functions.NoArgFunction { selection.value = false }, emptyList<Any>(), 0, 0, 0).composable()()
    return Unit
}

fun librarySongsSelectionMenu(menuState: MenuState, songs: List<ItemWrapper<Song>>, selection: MutableState<Boolean>): Any {
    menuState.show(SongListColumnLambda(1, selection, menuState, songs).scoped())
    return Unit
}

/**
 * The cast makes any wrapper not holding a Song throw ClassCastException. A Song's row is keyed by
 * its id alone, independent of its index.
 */
fun songListItemKey(index: Int, wrapper: ItemWrapper<*>): Any = (wrapper.item as Song).id

fun onSongFilterSelected(filter: MutableState<SongFilter>, value: SongFilter): Any {
    filter.value = value
    return Unit
}

fun dismissSongsMenu(menuExpanded: MutableState<Boolean>): Any {
    menuExpanded.value = false
    return Unit
}

fun toggleSongsViewType(viewType: MutableState<LibraryViewType>): Any = toggleViewType(viewType)
