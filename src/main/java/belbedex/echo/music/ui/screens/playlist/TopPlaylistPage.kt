/*
 * Shows the most played songs as a song-list page, and JvmName gives the file's JVM class the name
 * TopPlaylistScreenKt. TopPlaylistPage collects the top songs from the view model and turns a
 * not-yet-loaded null into an empty list. It passes them to SongListPage with a title, navigation
 * icon and actions that change with the picking and search flags of one SongListState. Its header
 * slot shows either an empty placeholder or a header item. onTopPlaylistHeaderAction either
 * downloads every song or, when all are downloaded already, raises the flag that opens a confirm
 * dialog before removing them. The remaining small functions take the page's state holders as
 * arguments and pass them on to shared helpers.
 */
@file:JvmName("TopPlaylistScreenKt")

package belbedex.echo.music.ui.screens.playlist

import app.echo.music.ui.screens.MenuRowLambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import echo.music.R
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import app.echo.music.ui.component.ActionPromptDialog
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.SongListItem
import app.echo.music.ui.screens.PlaylistMenuLambda
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.utils.ItemWrapper
import belbedex.echo.music.ui.player.PlaylistScreenComposeLambda
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.TopPlaylistViewModel
import echo.music.LocalPlayerConnection
import app.echo.music.ui.component.EmptyPlaceholder

/**
 * TopPlaylistPage uses this as the list's only item once the top songs have loaded and none are
 * shown.
 */
@Composable
fun LazyItemScope.emptyPlaceholder() {
    // fillParentMaxHeight exists only in LazyItemScope, hence the receiver; it sizes the
    // placeholder to the list's viewport rather than its own content, so it fills the visible area
    // when there are no items.
    EmptyPlaceholder(
        icon = R.drawable.music_note,
        text = stringResource(R.string.no_top_songs),
        modifier = Modifier.Companion.fillParentMaxHeight(),
    )
}

@Composable
fun downloadIcon() {
    // A null description marks the icon decorative, so screen readers skip it and the enclosing
    // control must carry the label.
    Icon(
        painter = painterResource(R.drawable.download),
        contentDescription = null,
    )
}

@Composable
fun moreVertIcon() {
    Icon(
        painter = painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

@Composable
fun RowScope.cancelButton() {
    // android.R strings come localized by the platform.
    Text(text = stringResource(android.R.string.cancel))
}

@Composable
fun RowScope.shuffleButton() {
    // The RowScope receiver lets this serve as a Button content slot; IconSize and IconSpacing
    // keep the icon and gap at Material button metrics.
    Icon(
        painter = painterResource(R.drawable.shuffle),
        contentDescription = null,
        modifier = Modifier.Companion.size(ButtonDefaults.IconSize),
    )
    Spacer(Modifier.Companion.size(ButtonDefaults.IconSpacing))
    Text(text = stringResource(R.string.shuffle))
}

@Composable
fun loadingIndicator() {
    // 24.dp matches the default Material icon size.
    CircularProgressIndicator(
        modifier = Modifier.Companion.size(24.dp),
        strokeWidth = 2.dp,
    )
}

@Composable
fun RowScope.okButton() {
    Text(text = stringResource(android.R.string.ok))
}

@Composable
fun moreMenuIcon() {
    Icon(
        painter = painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

@Composable
fun offlineIcon() {
    Icon(
        painter = painterResource(R.drawable.offline),
        contentDescription = null,
    )
}

@Composable
fun searchLabel() {
    Text(
        text = stringResource(R.string.search),
        style = MaterialTheme.typography.titleLarge,
    )
}

@Composable
fun searchIcon() {
    Icon(
        painter = painterResource(R.drawable.search),
        contentDescription = null,
    )
}

/**
 * This uses the same icon, spacer and label layout as shuffleButton, so the play and shuffle
 * buttons in the header match.
 */
@Composable
fun RowScope.playButton() {
    Icon(
        painter = painterResource(R.drawable.play),
        contentDescription = null,
        modifier = Modifier.Companion.size(ButtonDefaults.IconSize),
    )
    Spacer(Modifier.Companion.size(ButtonDefaults.IconSpacing))
    Text(text = stringResource(R.string.play))
}

@Composable
fun queueMusicIcon() {
    Icon(
        painter = painterResource(R.drawable.queue_music),
        contentDescription = null,
    )
}

// The most played songs: play / shuffle them, add them to the queue, download them, search, pick.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun screenContent(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: TopPlaylistViewModel, changed: Int, defaults: Int): Any {
    // screenContent and screenContentAlternate both draw the same page and return Unit typed as
    // Any.
    TopPlaylistPage(navController, scrollBehavior, viewModel)
    return Unit
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun screenContentAlternate(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: TopPlaylistViewModel, changed: Int, defaults: Int): Any {
    TopPlaylistPage(navController, scrollBehavior, viewModel)
    return Unit
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopPlaylistPage(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: TopPlaylistViewModel) {
    // Without a player connection nothing is drawn, not even the top bar.
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val menuState = LocalMenuState.current
    // topSongs holds null until the view model has loaded.
    val topSongs = viewModel.topSongs.collectAsState()
    // The derivedStateOf is remembered once but reads topSongs inside its calculation. So it still
    // follows every new value, mapping null to an empty list.
    val songs = remember { derivedStateOf { topSongs.value.orEmpty() } }
    val state = rememberSongListState()
    // This uses plain remember, so an open remove-downloads dialog is closed after recreation.
    val showRemoveDownloads = remember { mutableStateOf(false) }
    // The title is formatted with viewModel.top. It is reused as the queue title for song taps and
    // inside the dialog text.
    val title = stringResource(R.string.my_top, viewModel.top)
    SongListPage(
        title = title,
        songs = songs.value,
        state = state,
        playerConnection = playerConnection,
        scrollBehavior = scrollBehavior,
        onLeaveSearch = PlaylistStatePairLambda(state.isSearching, state.query, 4).unit(),
        topBarTitle = { wrapped ->
            when {
                // Picking is tested before searching. When both flags are on, the bar shows the
                // picking title, built from the wrappers and their size.
                state.selecting.value -> PlaylistScreenComposeLambda(wrapped, wrapped.size, 6).composable()()
                state.isSearching.value -> PlaylistFocusContent(wrapped, state.focusRequester, title, state.query, state.isSearching, state.selecting, 1).composable()()
                else -> Text(title)
            }
        },
        navigationIcon = {
            if (state.selecting.value) {
                // While picking, the navigation slot is built from the picking flag alone.
                // Otherwise it is built from the focus manager, the nav controller and the search
                // and picking states.
                PlaylistStateDispatchLambda(state.selecting, 5).composable()()
            } else {
                PlaylistFocusManagerContent(focusManager, navController, state.isSearching, state.query, state.selecting, 2).composable()()
            }
        },
        actions = { wrapped ->
            if (state.selecting.value) {
                // Actions follow the same precedence: picking actions first, none while searching,
                // and otherwise a search button and the download row.
                PlaylistRowMenuContent(wrapped, menuState, state.selecting, state.isSearching, 4).scoped<RowScope>()(this)
            } else if (!state.isSearching.value) {
                IconButton(onClick = AutoPlaylistStateInvoker(state.isSearching, 26).unit()) { searchIcon() }
                PlaylistRowContent(1, context, showRemoveDownloads, songs).scoped<RowScope>()(this)
            }
        },
    ) { shown ->
        if (shown.isEmpty() && topSongs.value != null) {
            // This trailing lambda binds to SongListPage's last parameter, header, not rows. So
            // the default song rows still follow it, and the slot is skipped during a search. An
            // empty list counts as empty only once topSongs is non-null; while it is still null,
            // the header item shows instead.
            item(key = "empty") { emptyPlaceholder() }
        } else {
            item(key = "header", content = PlaylistListItemContent(songs, viewModel, 2).scoped<LazyItemScope>())
        }
    }
    // onConfirm clears the flag before invoking the removal supplier, so the dialog closes as
    // removal begins. Dismiss and cancel are each built from the same flag.
    if (showRemoveDownloads.value) {
        ActionPromptDialog(
            title = stringResource(R.string.remove_download_playlist_confirm, title),
            onDismiss = MutableStateSupplier(showRemoveDownloads, 1).unit(),
            onCancel = MutableStateSupplier(showRemoveDownloads, 1).unit(),
            onConfirm = {
                showRemoveDownloads.value = false
                PlaylistContextStateSupplier(3, context, songs).invoke()
            },
        )
    }
}

/** The count of the songs, and play / shuffle / add to the queue. */
@Composable
fun stateListItem(songs: State<*>, viewModel: TopPlaylistViewModel, scope: LazyItemScope): Any {
    // Returns early, drawing nothing, when there is no player connection.
    val playerConnection = LocalPlayerConnection.current ?: return Unit
    // songs.value must be a List, or the cast throws. Entries that are not a Song are dropped, so
    // the count and the enabled checks see songs only.
    val list = (songs.value as List<*>).filterIsInstance<Song>()
    val title = stringResource(R.string.my_top, viewModel.top)
    // The song count picks the plural form for the locale and also fills the number into the text.
    androidx.compose.foundation.layout.Column(Modifier.padding(horizontal = 12.dp), content = PlaylistColumnContent(
        pluralStringResource(R.plurals.n_song, list.size, list.size), 1,
    ).scoped<ColumnScope>())
    // Play and shuffle each take weight 1f, so they split equally the width that the queue icon
    // button leaves.
    Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Play and shuffle are disabled on an empty list; the queue button beside them has no such
        // check.
        Button(onClick = PlaylistNameLambda(playerConnection, title, songs, 1).unit(), enabled = list.isNotEmpty(), modifier = Modifier.weight(1f)) {
            playButton()
        }
        OutlinedButton(onClick = AutoPlaylistStateLambda(playerConnection, songs, 3).unit(), enabled = list.isNotEmpty(), modifier = Modifier.weight(1f)) {
            shuffleButton()
        }
        IconButton(onClick = AutoPlaylistStateLambda(playerConnection, songs, 2).unit()) { queueMusicIcon() }
    }
    return Unit
}

/** The songs' count. */
@Composable
fun topPlaylistTitleColumn(text: String, scope: ColumnScope): Any {
    Text(text, style = MaterialTheme.typography.titleMedium)
    return Unit
}

/** One of the songs; it plays the list from it. */
@Composable
fun topPlaylistSongItem(
    songs: State<*>,
    title: String,
    index: Int,
    context: Context,
    playerConnection: PlayerConnection,
    lastPlayed: MutableState<Int>,
    selecting: MutableState<Boolean>,
    scope: LazyItemScope,
): Any {
    val list = (songs.value as List<*>).filterIsInstance<Song>()
    // getOrNull keeps an index beyond the current list from throwing; the item then draws nothing.
    val song = list.getOrNull(index) ?: return Unit
    SongListItem(song, modifier = Modifier.clickable {
        // While picking, the tap is ignored. Otherwise the index is stored in lastPlayed before
        // playback starts from it.
        if (!selecting.value) {
            lastPlayed.value = index
            playAll(playerConnection, title, list.map { it.toMediaItem() }, index)
        }
    })
    return Unit
}

/** The top bar's download button: download all, or remove the downloads once all are. */
@Composable
fun topPlaylistTopBarActions(songs: State<*>, context: Context, showRemoveDialog: MutableState<Boolean>, scope: RowScope): Any =
    downloadButton(songs, PlaylistHeaderInvoker(1, context, showRemoveDialog, songs))

@Composable
fun topPlaylistSearchField(
    songs: SnapshotStateList<*>,
    focusRequester: FocusRequester,
    title: String,
    query: MutableState<TextFieldValue>,
    isSearching: MutableState<Boolean>,
    selecting: MutableState<Boolean>,
): Any = PageSearchField(query, PlaylistTextFieldChange(query, 4), focusRequester)

// Back: out of the search, else to the page before.
fun s(navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>): Any =
    searchBack(navController, isSearching, query)

@Composable
fun topPlaylistNavigationIcon(
    focusManager: FocusManager,
    navController: NavController,
    isSearching: MutableState<Boolean>,
    query: MutableState<TextFieldValue>,
    selecting: MutableState<Boolean>,
): Any = backButton(PlaylistFocusLambda(focusManager, navController, isSearching, query, selecting, 2))

fun a(focusManager: FocusManager, navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>, selecting: MutableState<Boolean>): Any =
    back(focusManager, navController, isSearching, query, selecting)

/** Downloads all the songs. */
fun primaryContextAction(context: Context, songs: State<*>): Any {
    // Each entry is mapped by songMediaItem, and those mapped to null are dropped before the
    // download request.
    downloadMediaItems(context, (songs.value as List<*>).mapNotNull { songMediaItem(it) })
    return Unit
}

/** Removes the songs' downloads. */
fun secondaryContextAction(context: Context, songs: State<*>): Any {
    removeDownloads(context, (songs.value as List<*>).mapNotNull { songMediaItem(it) })
    return Unit
}

/** The download button: downloads the songs, or asks before removing them once all are downloaded. */
fun onTopPlaylistHeaderAction(showRemoveDialog: MutableState<Boolean>, songs: State<*>, context: Context): Any {
    // all on an empty list is true, so the isNotEmpty check keeps an empty page from asking to
    // remove downloads; it falls through to primaryContextAction instead. With three songs of
    // which two are downloaded, the tap hands all three to primaryContextAction.
    val list = (songs.value as List<*>).filterIsInstance<Song>()
    if (list.isNotEmpty() && list.all { it.song.isDownloaded }) showRemoveDialog.value = true else primaryContextAction(context, songs)
    return Unit
}

// Add the songs to the queue; play them in random order; play them from the first.
fun h(playerConnection: PlayerConnection, songs: State<*>): Any {
    // h, g and n all map the songs through songMediaItem, dropping null results. g passes null as
    // the title to shuffleAll, and n gives playAll no start index.
    playerConnection.addToQueue((songs.value as List<*>).mapNotNull { songMediaItem(it) })
    return Unit
}

fun g(playerConnection: PlayerConnection, songs: State<*>): Any {
    shuffleAll(playerConnection, null, (songs.value as List<*>).mapNotNull { songMediaItem(it) })
    return Unit
}

fun n(playerConnection: PlayerConnection, title: String, songs: State<*>): Any {
    playAll(playerConnection, title, (songs.value as List<*>).mapNotNull { songMediaItem(it) })
    return Unit
}

// A flag shown, and hidden again.
fun updateMutableState(state: MutableState<Boolean>): Any = state.set(true)

fun resetMutableState(state: MutableState<Boolean>): Any = state.set(false)

@Composable
fun y(selecting: MutableState<Boolean>): Any = exitSelectionButton(selecting)

fun v(isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>): Any = leaveSearch(isSearching, query)

/**
 * These four pass true or false to set on the given flag, like updateMutableState and
 * resetMutableState above.
 */
fun onTopPlaylistSearchOpen(state: MutableState<Boolean>): Any = state.set(true)
fun onTopPlaylistSearchClose(state: MutableState<Boolean>): Any = state.set(false)
fun onTopPlaylistSelectionStart(state: MutableState<Boolean>): Any = state.set(true)
fun onTopPlaylistSelectionExit(state: MutableState<Boolean>): Any = state.set(false)

/**
 * The whole TextFieldValue is replaced, so the cursor and selection come from value as well as the
 * text.
 */
fun onTopPlaylistQueryChange(query: MutableState<TextFieldValue>, value: TextFieldValue): Any {
    query.value = value
    return Unit
}

/**
 * The key is the wrapped song's id. The cast throws if the wrapper holds anything other than a
 * Song.
 */
fun wrappedSongKey(index: Int, wrapper: ItemWrapper<*>): Any = (wrapper.item as Song).id

fun toggleSelection(index: Int, selection: SnapshotStateList<*>): Any = toggleWrapped(index, selection)

@Composable
fun selectionHeaderContent(count: Int, selection: SnapshotStateList<*>): Any = SelectedCount(selection)

fun topPlaylistSelectionMenu(menuState: MenuState, selection: SnapshotStateList<*>, selecting: MutableState<Boolean>): Any =
    menuState.show(MenuRowLambda(6, selecting, selection, menuState).scoped())

@Composable
fun C(selection: SnapshotStateList<*>, menuState: MenuState, selecting: MutableState<Boolean>, scope: ColumnScope): Any =
    PickedSongsMenu(selection, menuState, selecting)

@Composable
fun topPlaylistSelectionActions(
    selection: SnapshotStateList<*>,
    menuState: MenuState,
    selecting: MutableState<Boolean>,
    isSearching: MutableState<Boolean>,
    scope: RowScope,
): Any {
    // Picking actions are the select-all button, then a more button whose handler is built from
    // the picking flag, the wrappers and menuState.
    selectAllButton(selection)
    IconButton(onClick = PlaylistMenuLambda(5, selecting, selection, menuState).unit()) { moreVertIcon() }
    return Unit
}
