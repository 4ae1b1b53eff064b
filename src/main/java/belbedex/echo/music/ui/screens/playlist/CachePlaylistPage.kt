/*
 * Builds the page listing the songs held in the player's cache, sorted on the page itself rather
 * than in a view model. CachePlaylistPage collects the cached songs, sorts them by a remembered
 * type and direction, and passes the result to SongListPage. Its rows slot calls
 * HistoryCachePlaylistLambda, and cachePlaylistItems builds the list: play, shuffle and sort while
 * not searching, a note when the cache is empty, then one row per song, each with its own song
 * menu. As on the auto playlist page, the top bar's slots read shared selecting and isSearching
 * flags. The play and shuffle helpers turn the list into media items before queueing it.
 */
package belbedex.echo.music.ui.screens.playlist

import app.echo.music.ui.screens.MenuRowLambda
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import app.echo.music.ui.menu.SongMenu
import app.echo.music.ui.screens.HistoryCachePlaylistLambda
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.ui.screens.artist.ComposableSingletonsArtistLambda
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.screens.PlaylistMenuLambda
import belbedex.echo.music.constants.SongSortType
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.player.PlaylistScreenComposeLambda
import belbedex.echo.music.ui.utils.ItemWrapper
import app.echo.music.ui.screens.library.SingletonComposableDispatcher
import belbedex.echo.music.ui.utils.composable
import echo.music.ComposableListLambda
import androidx.compose.ui.focus.FocusRequester
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.CachePlaylistViewModel
import belbedex.echo.music.viewmodels.sortSongs
import echo.music.LocalPlayerConnection
import echo.music.R

// The songs the player keeps whole in its cache: play / shuffle them, sort, search, pick.
object CachePlaylistScreenKt {
    /**
     * The page entry point; changed and defaults are ignored, and it draws the same page as
     * screenContentAlternate.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun screenContent(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: CachePlaylistViewModel, changed: Int, defaults: Int): Any {
        CachePlaylistPage(navController, scrollBehavior, viewModel)
        return Unit
    }

    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun screenContentAlternate(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: CachePlaylistViewModel, changed: Int, defaults: Int): Any {
        CachePlaylistPage(navController, scrollBehavior, viewModel)
        return Unit
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun CachePlaylistPage(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: CachePlaylistViewModel) {
        // With no player connection the page draws nothing.
        val playerConnection = LocalPlayerConnection.current ?: return
        val focusManager = LocalFocusManager.current
        val menuState = LocalMenuState.current
        // The State itself goes down to the rows for the empty check, while the value, through
        // cached, is what gets sorted.
        val cachedSongs = viewModel.cachedSongs.collectAsState()
        val cached by cachedSongs
        val haptic = LocalHapticFeedback.current
        // Collected here and passed down as State objects to the row builder, along with haptic
        // and menuState.
        val mediaMetadata = playerConnection.mediaMetadata.collectAsState()
        val isPlaying = playerConnection.isPlaying.collectAsState()
        // The sort starts as create date, newest first. It lives in remember, not in the view
        // model, so it resets whenever the page leaves composition.
        val sortType = remember { mutableStateOf(SongSortType.CREATE_DATE) }
        val sortDescending = remember { mutableStateOf(true) }
        // Re-sorts only when the cached list, the sort type or the direction changes. For example,
        // flipping sortDescending from true to false runs sortSongs again, while recomposing for
        // any other reason reuses the sorted list.
        val songs = remember(cached, sortType.value, sortDescending.value) { sortSongs(cached, sortType.value, sortDescending.value) }
        val state = rememberSongListState()
        val title = stringResource(R.string.cached_songs)
        // The trailing content block is empty, because the whole list comes from the rows slot.
        SongListPage(
            title = title,
            songs = songs,
            state = state,
            playerConnection = playerConnection,
            scrollBehavior = scrollBehavior,
            onLeaveSearch = PlaylistStatePairLambda(state.isSearching, state.query, 1).unit(),
            topBarTitle = { wrapped -> ComposableListLambda(wrapped, state.focusRequester, state.isSearching, state.selecting, state.query).composable()() },
            navigationIcon = {
                if (state.selecting.value) {
                    PlaylistStateDispatchLambda(state.selecting, 1).composable()()
                } else {
                    PlaylistFocusManagerContent(focusManager, navController, state.isSearching, state.query, state.selecting, 1).composable()()
                }
            },
            actions = { wrapped ->
                if (state.selecting.value) {
                    PlaylistRowMenuContent(wrapped, menuState, state.selecting, state.isSearching, 1).scoped<RowScope>()(this)
                } else if (!state.isSearching.value) {
                    // The search button shows only when the page is neither selecting nor
                    // searching.
                    IconButton(onClick = AutoPlaylistStateInvoker(state.isSearching, 6).unit()) {
                        SingletonComposableDispatcher(17).composable()()
                    }
                }
            },
            rows = { shown, wrapped ->
                HistoryCachePlaylistLambda(
                    shown, state.selecting, playerConnection, sortType.value, sortDescending.value,
                    { type -> sortType.value = type as SongSortType }, { descending -> sortDescending.value = descending as Boolean },
                    haptic, wrapped, mediaMetadata, isPlaying, cachedSongs, state.isSearching, menuState, navController,
                ).invoke(this)
            },
        ) { }
    }

    /**
     * The cached songs page's list: play / shuffle and the sort over the songs (while not
     * searching), or that the cache holds none; each song with its menu.
     */
    @JvmStatic
    fun cachePlaylistItems(
        songs: List<*>,
        selecting: MutableState<Boolean>,
        playerConnection: PlayerConnection,
        sortType: SongSortType,
        sortDescending: Boolean,
        onSortTypeChange: (Any?) -> Any?,
        onSortDescendingChange: (Any?) -> Any?,
        haptic: HapticFeedback,
        wrappedSongs: SnapshotStateList<*>,
        mediaMetadata: State<*>,
        isPlaying: State<*>,
        cached: State<*>,
        isSearching: MutableState<Boolean>,
        menuState: MenuState,
        navController: NavController,
        scope: LazyListScope,
    ): Any {
        // While searching, the play, shuffle and sort items are left out, so the list shows only
        // the matching rows.
        if (!isSearching.value) {
            scope.item(key = "header", content = PlaylistListItemContent(songs, playerConnection, 0).scoped<LazyItemScope>())
            scope.item(key = "sort", content = SortedPlaylistItemsContent(sortType, sortDescending, onSortTypeChange, onSortDescendingChange, 1).scoped<LazyItemScope>())
        }
        // The empty note depends on the full cached list, not on songs, so a search with no
        // matches does not show it.
        if ((cached.value as List<*>).isEmpty()) {
            scope.item(key = "empty", content = ComposableSingletonsArtistLambda(18).scoped<LazyItemScope>())
        }
        // Assumes wrappedSongs holds ItemWrapper<Song> entries; the cast is not checked at this
        // point. Each row's menu opens a SongMenu for that song, and dismissing it goes back
        // through menuState.
        @Suppress("UNCHECKED_CAST")
        scope.songRows(
            null, songs.filterIsInstance<Song>(), wrappedSongs as SnapshotStateList<ItemWrapper<Song>>, selecting, playerConnection, haptic, mediaMetadata, isPlaying,
        ) { song -> menuState.show { SongMenu(originalSong = song, navController = navController, onDismiss = menuState::dismiss) } }
        return Unit
    }

    /** The top bar's title: the count picked, the search field, or the page's name. */
    @JvmStatic
    @Composable
    fun cachePlaylistSearchField(
        selection: SnapshotStateList<*>,
        focusRequester: FocusRequester,
        isSearching: MutableState<Boolean>,
        selecting: MutableState<Boolean>,
        query: MutableState<TextFieldValue>,
    ): Any {
        // The checks run in order, so picking beats searching when both flags are true.
        when {
            selecting.value -> PlaylistScreenComposeLambda(selection, selection.size, 3).composable()()
            isSearching.value -> PageSearchField(query, PlaylistTextFieldChange(query, 1), focusRequester)
            else -> Text(stringResource(R.string.cached_songs))
        }
        return Unit
    }

    /** Play and shuffle of the cached songs. */
    @JvmStatic
    @Composable
    fun songsListItem(songs: List<*>, playerConnection: PlayerConnection, scope: LazyItemScope): Any {
        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Both buttons are disabled for an empty list, so the play and shuffle helpers are
            // never called with nothing from here.
            Button(onClick = PlaylistConnectionSupplier(playerConnection, songs, 0).unit(), enabled = songs.isNotEmpty(), modifier = Modifier.weight(1f)) {
                playContent()
            }
            OutlinedButton(onClick = PlaylistConnectionSupplier(playerConnection, songs, 1).unit(), enabled = songs.isNotEmpty(), modifier = Modifier.weight(1f)) {
                shuffleContent()
            }
        }
        return Unit
    }

    /**
     * Plays with a null title; entries that give no media item are skipped.
     */
    @JvmStatic
    fun primarySongsAction(playerConnection: PlayerConnection, songs: List<*>): Any {
        playAll(playerConnection, null, songs.mapNotNull { songMediaItem(it) })
        return Unit
    }

    @JvmStatic
    fun secondarySongsAction(playerConnection: PlayerConnection, songs: List<*>): Any {
        // Shuffles the same list that primarySongsAction plays, with entries that give no media
        // item skipped.
        shuffleAll(playerConnection, null, songs.mapNotNull { songMediaItem(it) })
        return Unit
    }

    @JvmStatic
    @Composable
    fun sortHeaderItem(sortType: SongSortType, sortDescending: Boolean, onSortTypeChange: (Any?) -> Any?, onSortDescendingChange: (Any?) -> Any?, scope: LazyItemScope): Any =
        songSortChips(sortType, sortDescending, onSortTypeChange, onSortDescendingChange)

    @JvmStatic
    @Composable
    fun cachePlaylistNavigationIcon(
        focusManager: FocusManager,
        navController: NavController,
        isSearching: MutableState<Boolean>,
        query: MutableState<TextFieldValue>,
        selecting: MutableState<Boolean>,
    ): Any = backButton(PlaylistFocusLambda(focusManager, navController, isSearching, query, selecting, 1))

    /**
     * The plain-function form of the navigation icon's callback; it passes the same five values to
     * back.
     */
    @JvmStatic
    fun g(focusManager: FocusManager, navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>, selecting: MutableState<Boolean>): Any =
        back(focusManager, navController, isSearching, query, selecting)

    @JvmStatic
    @Composable
    fun c(selecting: MutableState<Boolean>): Any = exitSelectionButton(selecting)

    @JvmStatic
    fun j(isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>): Any = leaveSearch(isSearching, query)

    /**
     * The key comes only from the wrapper, so rows keep their keys when the sort reorders them.
     */
    @JvmStatic
    fun cachePlaylistItemKey(index: Int, wrapper: ItemWrapper<*>): Any = wrappedSongId(wrapper)

    // Back: out of the search, else to the page before.
    @JvmStatic
    fun e(navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>): Any =
        searchBack(navController, isSearching, query)

    /**
     * Each writes a fixed value rather than toggling.
     */
    @JvmStatic fun onCachePlaylistSearchOpen(state: MutableState<Boolean>): Any = state.set(true)
    @JvmStatic fun onCachePlaylistSearchClose(state: MutableState<Boolean>): Any = state.set(false)
    @JvmStatic fun onCachePlaylistSelectionExit(state: MutableState<Boolean>): Any = state.set(false)

    /**
     * Stores the whole TextFieldValue, keeping the cursor and selection with the text.
     */
    @JvmStatic
    fun onCachePlaylistQueryChange(query: MutableState<TextFieldValue>, value: TextFieldValue): Any {
        query.value = value
        return Unit
    }

    @JvmStatic
    fun toggleSelection(index: Int, selection: SnapshotStateList<*>): Any = toggleWrapped(index, selection)

    /**
     * count is not used; the number shown is read from selection.
     */
    @JvmStatic
    @Composable
    fun selectionHeaderContent(count: Int, selection: SnapshotStateList<*>): Any = SelectedCount(selection)

    @JvmStatic
    fun cachePlaylistSelectionMenu(menuState: MenuState, selection: SnapshotStateList<*>, selecting: MutableState<Boolean>): Any =
        menuState.show(MenuRowLambda(3, selecting, selection, menuState).scoped())

    @JvmStatic
    @Composable
    fun o(selection: SnapshotStateList<*>, menuState: MenuState, selecting: MutableState<Boolean>, scope: ColumnScope): Any =
        PickedSongsMenu(selection, menuState, selecting)

    /**
     * Like the auto playlist's selection actions, but it draws the more-options icon directly;
     * isSearching and scope are not used.
     */
    @JvmStatic
    @Composable
    fun cachePlaylistSelectionActions(
        selection: SnapshotStateList<*>,
        menuState: MenuState,
        selecting: MutableState<Boolean>,
        isSearching: MutableState<Boolean>,
        scope: RowScope,
    ): Any {
        selectAllButton(selection)
        IconButton(onClick = PlaylistMenuLambda(2, selecting, selection, menuState).unit()) {
            Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options))
        }
        return Unit
    }
}

/** The cached songs page's icons. */
object `ComposableSingletons$CachePlaylistScreenKt` {
    // The page's empty list, its header, the shuffle button's label, the remove-from-cache icon.
    @JvmStatic @Composable fun cacheEmptyItem(scope: LazyItemScope): Any = Text(stringResource(R.string.no_cached_songs), Modifier.padding(16.dp)).let { Unit }
    /**
     * The text is padded 16dp, like the empty note above it.
     */
    @JvmStatic @Composable fun cacheHeaderItem(scope: LazyItemScope): Any = Text(stringResource(R.string.cached_songs), Modifier.padding(16.dp)).let { Unit }
    @JvmStatic @Composable fun cacheSubtitle(scope: RowScope): Any = Text(stringResource(R.string.shuffle)).let { Unit }
    @JvmStatic @Composable fun cacheDeleteIcon(scope: RowScope): Any = pageIcon(R.drawable.delete, R.string.remove_from_cache)
    @JvmStatic @Composable fun cachePlaylistPlayIcon(): Any = pageIcon(R.drawable.play, R.string.play)
    @JvmStatic @Composable fun cachePlaylistShuffleIcon(): Any = pageIcon(R.drawable.shuffle, R.string.shuffle)
    @JvmStatic @Composable fun cachePlaylistBackIcon(): Any = pageIcon(R.drawable.arrow_back, R.string.back)
    @JvmStatic @Composable fun cachePlaylistSearchIcon(): Any = pageIcon(R.drawable.search, R.string.search)
}
