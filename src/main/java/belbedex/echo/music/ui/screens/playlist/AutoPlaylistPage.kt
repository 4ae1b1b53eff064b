/*
 * Builds the page for one library-made playlist, whose title comes from the view model's
 * playlistType. AutoPlaylistPage collects the songs, the sort type and the sort order from
 * AutoPlaylistViewModel, and keeps a derived song list that is never null. It hands these and its
 * slot lambdas to SongListPage. Each slot reads the shared list state's selecting and isSearching
 * flags to choose between the picked-count view, the search view and the plain view. The static
 * entry points take the song State, turn its Song entries into media items, and then play,
 * shuffle, download or remove downloads; the remove path first goes through a remembered dialog
 * flag.
 */
package belbedex.echo.music.ui.screens.playlist

import app.echo.music.ui.screens.MenuRowLambda
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.SongListItem
import app.echo.music.ui.screens.PlaylistMenuLambda
import belbedex.echo.music.constants.SongSortType
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.utils.ItemWrapper
import belbedex.echo.music.ui.player.PlaylistScreenComposeLambda
import app.echo.music.ui.screens.library.SingletonComposableDispatcher
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.AutoPlaylistViewModel
import echo.music.LocalPlayerConnection
import echo.music.R

// The playlists the library makes itself: the liked songs, the downloaded songs. Play / shuffle
// them, download them all (or remove the downloads), sort, search, pick.
object AutoPlaylistScreenKt {
    /**
     * The page entry point; changed and defaults are ignored, and it draws the same page as v.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun s(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: AutoPlaylistViewModel, changed: Int, defaults: Int): Any {
        AutoPlaylistPage(navController, scrollBehavior, viewModel)
        return Unit
    }

    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun v(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: AutoPlaylistViewModel, changed: Int, defaults: Int): Any {
        AutoPlaylistPage(navController, scrollBehavior, viewModel)
        return Unit
    }

    /**
     * Reads the page's shared state once and wires it into SongListPage's slots, the header items
     * and the confirmation dialog. Every slot reads state.selecting and state.isSearching when it
     * composes, so flipping either flag redraws the bar without rebuilding the list.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AutoPlaylistPage(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: AutoPlaylistViewModel) {
        // With no player connection the page draws nothing at all, because the play, shuffle and
        // row taps all need it.
        val playerConnection = LocalPlayerConnection.current ?: return
        val context = LocalContext.current
        val focusManager = LocalFocusManager.current
        val menuState = LocalMenuState.current
        // Kept as a State rather than its value, so the lambdas built from it read the list as it
        // is when they run, not as it was at this composition.
        val songs = viewModel.songs.collectAsState()
        val sortType by viewModel.sortType.collectAsState()
        val sortDescending by viewModel.sortDescending.collectAsState()
        // Holds the selecting and searching flags, the query and the focus requester that the
        // title, navigation and action slots below all share.
        val state = rememberSongListState()
        val showRemoveDownloads = remember { mutableStateOf(false) }
        // An OTHER type falls back to the generic playlists string.
        val title = stringResource(typeTitle(viewModel.playlistType))
        // Remembered once; because it wraps the State and not a snapshot, later song updates still
        // reach the play, shuffle and download actions that are given songList.
        val songList = remember { derivedSongs(songs) }
        // SongListPage gets a plain list read at this composition; null songs, for example before
        // the first load, show as an empty list.
        SongListPage(
            title = title,
            songs = songs.value.orEmpty(),
            state = state,
            playerConnection = playerConnection,
            scrollBehavior = scrollBehavior,
            onLeaveSearch = PlaylistStatePairLambda(state.isSearching, state.query, 0).unit(),
            topBarTitle = { wrapped ->
                when {
                    // Selection is checked before search, so when both flags are true the bar
                    // shows the picked count, not the search field.
                    state.selecting.value -> PlaylistScreenComposeLambda(wrapped, wrapped.size, 2).composable()()
                    state.isSearching.value -> PlaylistFocusContent(wrapped, state.focusRequester, title, state.query, state.isSearching, state.selecting, 0).composable()()
                    else -> Text(title)
                }
            },
            navigationIcon = {
                if (state.selecting.value) {
                    PlaylistStateDispatchLambda(state.selecting, 0).composable()()
                } else {
                    PlaylistFocusManagerContent(focusManager, navController, state.isSearching, state.query, state.selecting, 0).composable()()
                }
            },
            actions = { wrapped ->
                if (state.selecting.value) {
                    PlaylistRowMenuContent(wrapped, menuState, state.selecting, state.isSearching, 0).scoped<RowScope>()(this)
                } else if (!state.isSearching.value) {
                    // The search button and the download button show only when the page is neither
                    // selecting nor searching.
                    IconButton(onClick = AutoPlaylistStateInvoker(state.isSearching, 0).unit()) {
                        SingletonComposableDispatcher(11).composable()()
                    }
                    // Gets showRemoveDownloads so that a fully downloaded list can open the
                    // confirmation dialog below instead of acting at once.
                    PlaylistRowContent(0, context, showRemoveDownloads, songList).scoped<RowScope>()(this)
                }
            },
        ) { shown ->
            item(key = "type", content = PlaylistItemContent(viewModel.playlistType, 0).scoped<LazyItemScope>())
            item(key = "count") {
                // The text is resolved with Context resources inside the item and passed in as an
                // already formatted string.
                Column(Modifier.padding(horizontal = 12.dp), content = PlaylistColumnContent(
                    pluralStringResourceOf(context, shown.size), 0,
                ).scoped<ColumnScope>())
                Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(onClick = PlaylistNameLambda(playerConnection, title, songList, 0).unit(), modifier = Modifier.weight(1f)) {
                        playContent()
                    }
                    OutlinedButton(onClick = AutoPlaylistStateLambda(playerConnection, songList, 1).unit(), modifier = Modifier.weight(1f)) {
                        shuffleContent()
                    }
                }
            }
            // The chip callbacks cast their Any? argument and write it into the view model's
            // sortType and sortDescending. The collectAsState calls above then read the new values
            // back, so a value of the wrong type throws a ClassCastException here.
            item(key = "sort", content = SortedPlaylistItemsContent(
                sortType, sortDescending,
                { type: Any? -> viewModel.sortType.value = type as SongSortType },
                { descending: Any? -> viewModel.sortDescending.value = descending as Boolean },
                0,
            ).scoped<LazyItemScope>())
        }
        // Every way out of the dialog clears the flag first. Only confirm then hands songList to
        // PlaylistContextStateSupplier.
        if (showRemoveDownloads.value) {
            app.echo.music.ui.component.ActionPromptDialog(
                title = stringResource(R.string.remove_download_playlist_confirm, title),
                onDismiss = { showRemoveDownloads.value = false },
                onCancel = { showRemoveDownloads.value = false },
                onConfirm = {
                    showRemoveDownloads.value = false
                    PlaylistContextStateSupplier(1, context, songList).invoke()
                },
            )
        }
    }

    /**
     * derivedStateOf recomputes only when songs.value changes. A null value becomes an empty list,
     * so readers never see null.
     */
    private fun derivedSongs(songs: State<List<Song>?>): State<List<Song>> = androidx.compose.runtime.derivedStateOf { songs.value.orEmpty() }

    /**
     * count is passed twice: once to pick the plural form and once to fill the format argument.
     * For example, 3 picks the form for 3 and prints 3 into it.
     */
    private fun pluralStringResourceOf(context: Context, count: Int) = context.resources.getQuantityString(R.plurals.n_song, count, count)

    /**
     * The when has no else branch, so every PlaylistType must be matched here for the code to
     * compile.
     */
    private fun typeTitle(type: PlaylistType) = when (type) {
        PlaylistType.LIKE -> R.string.liked_songs
        PlaylistType.DOWNLOAD -> R.string.downloaded_songs
        PlaylistType.UPLOADED -> R.string.uploaded_songs
        PlaylistType.OTHER -> R.string.playlists
    }

    /** The playlist's name over its songs. */
    @JvmStatic
    @Composable
    fun autoPlaylistTypeItem(type: PlaylistType, scope: LazyItemScope): Any {
        Text(stringResource(typeTitle(type)), style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(horizontal = 12.dp))
        return Unit
    }

    /** The songs' count. */
    @JvmStatic
    @Composable
    fun autoPlaylistTitleColumn(text: String, scope: ColumnScope): Any {
        Text(text, style = MaterialTheme.typography.titleMedium)
        return Unit
    }

    /** One song of the playlist; it plays the list from it. */
    @JvmStatic
    @Composable
    fun autoPlaylistSongItem(
        songs: State<*>,
        title: String,
        index: Int,
        context: Context,
        playerConnection: PlayerConnection,
        lastPlayed: MutableIntState,
        selecting: MutableState<Boolean>,
        scope: LazyItemScope,
    ): Any {
        // Entries that are not Song are dropped first, so index points into the filtered list. If
        // the list has shrunk below index, getOrNull returns null and nothing is drawn.
        val list = (songs.value as List<*>).filterIsInstance<Song>()
        val song = list.getOrNull(index) ?: return Unit
        // While selecting, a tap does nothing here. Otherwise the tapped index is stored in
        // lastPlayed, and the whole list is played starting from that index. For example, a tap on
        // row 4 of 10 queues all 10 and starts at the fifth.
        SongListItem(song, modifier = Modifier.clickable {
            if (!selecting.value) {
                lastPlayed.intValue = index
                playAll(playerConnection, title, list.map { it.toMediaItem() }, index)
            }
        })
        return Unit
    }

    /** The sort of the songs: by date, name, artist or play time; the chosen one again flips the order. */
    @JvmStatic
    @Composable
    fun sortHeaderItem(sortType: SongSortType, sortDescending: Boolean, onSortTypeChange: (Any?) -> Any?, onSortDescendingChange: (Any?) -> Any?, scope: LazyItemScope): Any =
        songSortChips(sortType, sortDescending, onSortTypeChange, onSortDescendingChange)

    /** The top bar's download button: download all, or remove the downloads once all are. */
    @JvmStatic
    @Composable
    fun autoPlaylistTopBarActions(songs: State<*>, context: Context, showRemoveDialog: MutableState<Boolean>, scope: RowScope): Any =
        downloadButton(songs, PlaylistHeaderInvoker(0, context, showRemoveDialog, songs))

    /** The search field. */
    @JvmStatic
    @Composable
    fun autoPlaylistSearchField(
        songs: SnapshotStateList<*>,
        focusRequester: FocusRequester,
        title: String,
        query: MutableState<TextFieldValue>,
        isSearching: MutableState<Boolean>,
        selecting: MutableState<Boolean>,
    ): Any = PageSearchField(query, PlaylistTextFieldChange(query, 0), focusRequester)

    /** The back button: out of the search, else back to the page before. */
    @JvmStatic
    @Composable
    fun autoPlaylistNavigationIcon(
        focusManager: FocusManager,
        navController: NavController,
        isSearching: MutableState<Boolean>,
        query: MutableState<TextFieldValue>,
        selecting: MutableState<Boolean>,
    ): Any = backButton(PlaylistFocusLambda(focusManager, navController, isSearching, query, selecting, 0))

    /**
     * The plain-function form of the navigation icon's callback; it passes the same five values to
     * back.
     */
    @JvmStatic
    fun h(focusManager: FocusManager, navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>, selecting: MutableState<Boolean>): Any =
        back(focusManager, navController, isSearching, query, selecting)

    /** Downloads all the songs. */
    @JvmStatic
    fun primaryContextAction(context: Context, songs: State<*>): Any {
        // mapNotNull skips any entry for which songMediaItem returns null, so only the convertible
        // songs are queued for download.
        downloadMediaItems(context, (songs.value as List<*>).mapNotNull { songMediaItem(it) })
        return Unit
    }

    /** Removes the songs' downloads. */
    @JvmStatic
    fun secondaryContextAction(context: Context, songs: State<*>): Any {
        // Builds the list the same way as primaryContextAction, with nulls skipped.
        removeDownloads(context, (songs.value as List<*>).mapNotNull { songMediaItem(it) })
        return Unit
    }

    /** The download button: downloads the songs, or asks before removing them once all are downloaded. */
    @JvmStatic
    fun onAutoPlaylistHeaderAction(showRemoveDialog: MutableState<Boolean>, songs: State<*>, context: Context): Any {
        // Entries that are not Song are ignored for the check. An empty list never counts as fully
        // downloaded, so it goes to primaryContextAction with nothing to download.
        val list = (songs.value as List<*>).filterIsInstance<Song>()
        // The dialog opens only when every song is downloaded. With 3 songs of which 2 are
        // downloaded, the whole list of 3 goes to primaryContextAction, including the two already
        // downloaded.
        if (list.isNotEmpty() && list.all { it.song.isDownloaded }) showRemoveDialog.value = true else primaryContextAction(context, songs)
        return Unit
    }

    // Play the songs from the first, or in random order.
    @JvmStatic
    fun f(playerConnection: PlayerConnection, songs: State<*>): Any = k(playerConnection, null, songs)

    /**
     * Shuffles with a null title; the media items are built as in k.
     */
    @JvmStatic
    fun B(playerConnection: PlayerConnection, songs: State<*>): Any {
        shuffleAll(playerConnection, null, (songs.value as List<*>).mapNotNull { songMediaItem(it) })
        return Unit
    }

    /**
     * title may be null, as when called from f. Entries that give no media item are left out of
     * the queue.
     */
    @JvmStatic
    fun k(playerConnection: PlayerConnection, title: String?, songs: State<*>): Any {
        playAll(playerConnection, title, (songs.value as List<*>).mapNotNull { songMediaItem(it) })
        return Unit
    }

    @JvmStatic
    @Composable
    fun e(selecting: MutableState<Boolean>): Any = exitSelectionButton(selecting)

    /**
     * Leaves search using both the flag and the query, so both are handled in one call.
     */
    @JvmStatic
    fun w(isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>): Any = leaveSearch(isSearching, query)

    /**
     * The key ignores index and comes only from the wrapper. A row therefore keeps its key when
     * sorting or filtering moves it to another position.
     */
    @JvmStatic
    fun autoPlaylistItemKey(index: Int, wrapper: ItemWrapper<*>): Any = wrappedSongId(wrapper)

    // Back: out of the search, else to the page before.
    @JvmStatic
    fun G(navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>): Any =
        searchBack(navController, isSearching, query)

    /**
     * Each of these writes a fixed value rather than toggling, so calling one twice leaves the
     * flag as the first call set it.
     */
    @JvmStatic fun onAutoPlaylistSearchOpen(state: MutableState<Boolean>): Any = state.set(true)
    @JvmStatic fun onAutoPlaylistSearchClose(state: MutableState<Boolean>): Any = state.set(false)
    @JvmStatic fun onAutoPlaylistSelectionStart(state: MutableState<Boolean>): Any = state.set(true)
    @JvmStatic fun onAutoPlaylistSelectionExit(state: MutableState<Boolean>): Any = state.set(false)
    @JvmStatic fun onAutoPlaylistMenuOpen(state: MutableState<Boolean>): Any = state.set(true)
    @JvmStatic fun onAutoPlaylistMenuClose(state: MutableState<Boolean>): Any = state.set(false)

    /**
     * Stores the whole TextFieldValue, so the cursor and selection are kept along with the text.
     */
    @JvmStatic
    fun onAutoPlaylistQueryChange(query: MutableState<TextFieldValue>, value: TextFieldValue): Any {
        query.value = value
        return Unit
    }

    @JvmStatic
    fun toggleSelection(index: Int, selection: SnapshotStateList<*>): Any = toggleWrapped(index, selection)

    /**
     * count is not used; the number shown is taken from selection.
     */
    @JvmStatic
    @Composable
    fun selectionHeaderContent(count: Int, selection: SnapshotStateList<*>): Any = SelectedCount(selection)

    @JvmStatic
    fun autoPlaylistSelectionMenu(menuState: MenuState, selection: SnapshotStateList<*>, selecting: MutableState<Boolean>): Any =
        menuState.show(MenuRowLambda(2, selecting, selection, menuState).scoped())

    // The songs picked get the library songs' selection menu (which removes their downloads once all are downloaded).
    @JvmStatic
    @Composable
    fun o(selection: SnapshotStateList<*>, menuState: MenuState, selecting: MutableState<Boolean>, scope: ColumnScope): Any =
        PickedSongsMenu(selection, menuState, selecting)

    /**
     * Draws select-all and a more-options button whose menu gets selecting and selection;
     * isSearching and scope are not used.
     */
    @JvmStatic
    @Composable
    fun autoPlaylistSelectionActions(
        selection: SnapshotStateList<*>,
        menuState: MenuState,
        selecting: MutableState<Boolean>,
        isSearching: MutableState<Boolean>,
        scope: RowScope,
    ): Any {
        selectAllButton(selection)
        IconButton(onClick = PlaylistMenuLambda(1, selecting, selection, menuState).unit()) {
            SingletonComposableDispatcher(12).composable()()
        }
        return Unit
    }
}

/** The auto playlist page's fixed parts. */
object `ComposableSingletons$AutoPlaylistScreenKt` {
    /**
     * This overload takes a RowScope and draws through playContent. The overload with no arguments
     * further down draws the icon through pageIcon.
     */
    @JvmStatic
    @Composable
    fun autoPlaylistPlayIcon(scope: RowScope): Any = playContent()

    @JvmStatic
    @Composable
    fun autoPlaylistShuffleIcon(scope: RowScope): Any = shuffleContent()

    // The page's icons.
    // The header buttons' labels.
    @JvmStatic @Composable fun autoPlaylistTitle(scope: RowScope): Any = Text(stringResource(R.string.play)).let { Unit }
    @JvmStatic @Composable fun autoPlaylistSubtitle(scope: RowScope): Any = Text(stringResource(R.string.shuffle)).let { Unit }
    /**
     * Each icon pairs a drawable with a string resource given to pageIcon.
     */
    @JvmStatic @Composable fun autoPlaylistPlayIcon(): Any = pageIcon(R.drawable.play, R.string.play)
    @JvmStatic @Composable fun autoPlaylistShuffleIcon(): Any = pageIcon(R.drawable.shuffle, R.string.shuffle)
    @JvmStatic @Composable fun autoPlaylistDownloadIcon(): Any = pageIcon(R.drawable.download, R.string.download)
    @JvmStatic @Composable fun autoPlaylistDownloadedIcon(): Any = pageIcon(R.drawable.offline, R.string.remove_download)
    @JvmStatic @Composable fun autoPlaylistBackIcon(): Any = pageIcon(R.drawable.arrow_back, R.string.back)
    @JvmStatic @Composable fun autoPlaylistSearchIcon(): Any = pageIcon(R.drawable.search, R.string.search)
    @JvmStatic @Composable fun autoPlaylistMenuIcon(): Any = pageIcon(R.drawable.more_vert, R.string.more_options)
    @JvmStatic @Composable fun autoPlaylistCloseIcon(): Any = pageIcon(R.drawable.close, R.string.close)
}
