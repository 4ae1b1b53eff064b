/*
 * Shows a playlist from the online service as a page. It has a top bar that switches between the
 * selection count, a search field and the playlist title, a banner shown when offline or when the
 * fetch fails, and a lazy list. The list holds a header, the filtered songs, and a loading, empty
 * or error row. OnlinePlaylistPage collects the view model's flows and the player's state, and
 * keeps search, query and selection in saveable state. It hands these State objects to the static
 * helpers below, which read them only when drawn or tapped. The shown songs are the loaded ones
 * filtered by the query and wrapped with a selected flag. Saving a playlist writes song metadata,
 * a playlist row and its song list inside one database transaction.
 */
package belbedex.echo.music.ui.screens.playlist

import app.echo.music.ui.component.MenuContentLambda
import androidx.compose.material3.internal.o_2
import app.echo.music.ui.screens.MenuRowLambda
import belbedex.echo.music.ui.utils.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import app.echo.music.ui.menu.MediaLazyItemContent
import app.echo.music.ui.menu.YouTubePlaylistMenu
import kotlinx.coroutines.CoroutineScope
import app.innertube.LambdaDispatcher
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.hilt.navigation.compose.hiltViewModel
import app.echo.music.ui.screens.PlaylistActionLambda
import app.echo.music.ui.screens.PlaylistSupplier
import app.echo.music.ui.screens.PlaylistRouteLambda
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.ItemThumbnail
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.YouTubeListItem
import app.echo.music.ui.screens.PlaylistMenuLambda
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.extensions.togglePlayPause
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.component.shimmer.ListItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.component.shimmer.TextPlaceholder
import belbedex.echo.music.ui.utils.ItemWrapper
import belbedex.echo.music.ui.player.PlaylistScreenComposeLambda
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.ConnectivityViewModel
import belbedex.echo.music.viewmodels.OnlinePlaylistViewModel
import echo.music.LocalDatabase
import echo.music.MenuDispatchLambda
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.serializers.HomeGridItem
import innertube.serializers.SongItem
import java.time.LocalDateTime
import java.util.UUID

// A playlist of the online service: its picture, title, author and size, play / shuffle, save
// it in the library (or bring the saved copy up to date); its songs, to play from one, search in
// or pick for the selection menu.
object OnlinePlaylistScreenKt {
    /**
     * Draws the whole page for the given view model. It returns Unit so that callers typed to Any
     * get a value.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun screenContent(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: OnlinePlaylistViewModel, changed: Int, defaults: Int): Any {
        OnlinePlaylistPage(navController, scrollBehavior, viewModel)
        return Unit
    }

    /**
     * Draws the same page as screenContent, in the same way.
     */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun screenContentAlternate(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: OnlinePlaylistViewModel, changed: Int, defaults: Int): Any {
        OnlinePlaylistPage(navController, scrollBehavior, viewModel)
        return Unit
    }

    // The bar's title: the count picked, the search field, or the playlist's name once the header is scrolled away.
    @JvmStatic
    @Composable
    fun onlinePlaylistSearchField(songs: SnapshotStateList<*>, focusRequester: FocusRequester, selecting: MutableState<Boolean>, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>, showTitle: State<Boolean>, playlist: State<*>): Any {
        // The order of the branches matters: picking wins over searching, and searching wins over
        // the title. So if both selecting and isSearching are true, the bar shows the count. If
        // none holds, for example while the header is still on screen, the title slot stays empty.
        when {
            selecting.value -> PlaylistScreenComposeLambda(songs, songs.size, 5).composable()()
            // The query state and the focus requester are the same objects the page keeps, so
            // typed text survives recreation and the field can take focus when search opens.
            isSearching.value -> PageSearchField(query, PlaylistTextFieldChange(query, 3), focusRequester)
            showTitle.value -> PlaylistStateDispatchLambda(playlist, 6).composable()()
        }
        return Unit
    }

    /**
     * The page's header, the list's first item, with the playlist's menu beside it. (Taking more
     * values than a composable called from Java can, it runs in the caller's composition.)
     */
    @JvmStatic
    fun onlinePlaylistSongItem(
        playlist: HomeGridItem,
        navController: NavController,
        songs: State<*>,
        database: MusicDatabase,
        saved: State<*>,
        menuState: MenuState,
        coroutineScope: CoroutineScope,
        isSearching: MutableState<*>,
        playerConnection: PlayerConnection,
        scope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ): Any = runComposable(composer, changed) {
        // The 12dp padding frames the header inside the list's first item. Playlist, scope, menu
        // state, songs and isSearching are passed on to build the column's content.
        Column(Modifier.padding(12.dp), content = MenuContentLambda(playlist, coroutineScope, menuState, songs, isSearching, 14).scoped<ColumnScope>())
    }

    // The header's menu button: the playlist's menu, with its songs.
    @JvmStatic
    fun onOnlinePlaylistMenuAction(menuState: MenuState, playlist: HomeGridItem, coroutineScope: CoroutineScope, songs: State<*>, isSearching: MutableState<*>): Any {
        // The song list is read when the button is tapped, so the menu gets the songs loaded at
        // that moment. The cast is unchecked as to the element type. The menu is given
        // menuState::dismiss so it can close itself.
        @Suppress("UNCHECKED_CAST")
        menuState.show { YouTubePlaylistMenu(playlist, songs.value as List<SongItem>, coroutineScope, menuState::dismiss) }
        return Unit
    }

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    @Composable
    private fun OnlinePlaylistPage(
        navController: NavController,
        scrollBehavior: TopAppBarScrollBehavior,
        viewModel: OnlinePlaylistViewModel,
        connectivity: ConnectivityViewModel = hiltViewModel(),
    ) {
        // Without a player connection the page returns before drawing anything.
        val playerConnection = LocalPlayerConnection.current ?: return
        val database = LocalDatabase.current
        val menuState = LocalMenuState.current
        val coroutineScope = rememberCoroutineScope()
        val haptic = LocalHapticFeedback.current
        // Some flows are kept as State objects rather than delegated values (playlist, songs,
        // loading, saved). This lets the helpers they are passed to read the current value later,
        // not a copy taken at this composition.
        val playlist = viewModel.playlist.collectAsState()
        val songs = viewModel.playlistSongs.collectAsState()
        val loading = viewModel.isLoading.collectAsState()
        val isLoading by loading
        val fetchFailed by viewModel.fetchFailed.collectAsState()
        val saved = viewModel.dbPlaylist.collectAsState()
        val dbPlaylist by saved
        val isOnline by connectivity.isOnline.collectAsState()
        val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
        val isPlaying by playerConnection.isPlaying.collectAsState()

        // rememberSaveable keeps search mode, the query and selection mode across recreation.
        // TextFieldValue needs its own Saver because it cannot be saved as it is.
        val isSearching = rememberSaveable { mutableStateOf(false) }
        val query = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
        val selecting = rememberSaveable { mutableStateOf(false) }
        // This is one requester shared with the search field in the bar.
        val focusRequester = remember { FocusRequester() }
        // The list is filtered again only when the song list or the query text changes. A blank
        // query keeps every song. Otherwise a song stays if its title or any artist name contains
        // the text, ignoring case. For example, "abba" keeps both a title "ABBA Gold" and an
        // artist "Abba".
        val shown = remember(songs.value, query.value.text) {
            songs.value.filter { song ->
                query.value.text.isBlank() || song.title.contains(query.value.text, ignoreCase = true) ||
                    song.artists.any { it.name.contains(query.value.text, ignoreCase = true) }
            }
        }
        // Each new filtered list is wrapped afresh, so any change to the songs or the query resets
        // every selected flag. wrappedSongs keeps the order of shown, so an index in one is the
        // same song in the other, which the tap handler relies on.
        val wrappedSongs = remember(shown) { shown.map { LambdaDispatcher(27)(it) as ItemWrapper<SongItem> }.toMutableStateList() }
        val listState = rememberLazyListState()
        // derivedStateOf makes the bar recompose only when the boolean flips, not on every scroll
        // step.
        val showTitleState = remember { derivedStateOf(LazyListStateSupplier(listState, 0) as () -> Boolean) }

        // Each handler is enabled only while its mode is on. When both are on, the back dispatcher
        // gives the event to the handler added later, so back leaves picking before it leaves
        // search.
        BackHandler(enabled = isSearching.value, onBack = PlaylistStatePairLambda(isSearching, query, 3).unit())
        BackHandler(enabled = selecting.value, onBack = AutoPlaylistStateInvoker(selecting, 25).unit())

        // nestedScroll ties the list's scrolling to the bar's collapse behaviour.
        Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
            TopAppBar(
                title = PlaylistSettingsContent(wrappedSongs, focusRequester, selecting, isSearching, query, showTitleState, playlist, 1).composable(),
                navigationIcon = {
                    when {
                        // While picking, the navigation slot no longer holds the back arrow.
                        selecting.value -> PlaylistStateDispatchLambda(selecting, 4).composable()()
                        else -> IconButton(onClick = PlaylistRouteLambda(navController, isSearching, query, 3).unit()) {
                            Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back))
                        }
                    }
                },
                actions = {
                    when {
                        // While picking, the actions become the pick-all and selection-menu
                        // buttons. While searching, the actions slot is empty, because the search
                        // button is hidden once search is open.
                        selecting.value -> onlinePlaylistSelectionActions(wrappedSongs, menuState, selecting, isSearching, this)
                        !isSearching.value -> IconButton(onClick = AutoPlaylistStateInvoker(isSearching, 22).unit(), content = PlaylistComposerDispatcher(6).composable())
                    }
                },
                scrollBehavior = scrollBehavior,
            )
            // The banner appears when the device is offline or the fetch failed. It gets both
            // flags as plain values and the loading, songs, playlist and saved states to read.
            AnimatedVisibility(
                visible = !isOnline || fetchFailed,
                content = PlaylistSongsLambda(!isOnline, fetchFailed, loading, songs, playlist, saved).scoped<AnimatedVisibilityScope>(),
            )
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                // The playlist is read once for each build of the list. The song rows capture it
                // for playAll's title.
                val current = playlist.value
                when {
                    current != null -> {
                        // The header is left out while searching, so matches start at the top of
                        // the list.
                        if (!isSearching.value) {
                            item(key = "header", content = MediaLazyItemContent(current, navController, songs, database, saved, menuState, coroutineScope, isSearching, playerConnection).scoped())
                        }
                        // The key joins the index and the song id, so a song that appears twice
                        // still gets unique keys. For example, id x at positions 2 and 5 gives "2
                        // x" and "5 x".
                        itemsIndexed(wrappedSongs, key = { index, wrapper -> "$index ${wrapper.item.id}" }) { index, wrapper ->
                            YouTubeListItem(
                                wrapper.item,
                                isActive = wrapper.item.id == mediaMetadata?.id,
                                isPlaying = isPlaying,
                                isSelected = selecting.value && wrapper.isSelected,
                                modifier = Modifier.combinedClickable(
                                    onClick = {
                                        when {
                                            // While picking, a tap toggles the pick at this index
                                            // instead of playing.
                                            selecting.value -> PlaylistSupplier(wrappedSongs, index, 4).invoke()
                                            // Tapping the song that is already current pauses or
                                            // resumes it rather than starting it again.
                                            wrapper.item.id == mediaMetadata?.id -> playerConnection.player.togglePlayPause()
                                            else -> playAll(playerConnection, current.title, shown.map { it.toMediaItem() }, index)
                                        }
                                    },
                                    onLongClick = {
                                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                        wrappedSongs.forEach { it.isSelected = false }
                                        wrapper.isSelected = true
                                        selecting.value = true
                                    },
                                ),
                            )
                        }
                        // The empty text waits until loading ends, so a list that is still loading
                        // is not reported as empty. It also appears when a query matches nothing.
                        if (wrappedSongs.isEmpty() && !isLoading) item(key = "empty", content = PlaylistComposableDispatcher(8).scoped())
                    }
                    // With no playlist yet, the loading row comes first. The error row shows only
                    // when not loading and the fetch failed, and otherwise the list stays empty.
                    isLoading -> item(key = "loading", content = PlaylistComposableDispatcher(5).scoped())
                    fetchFailed -> item(key = "error", content = PlaylistListItemContent(viewModel, playlist, 1).scoped<LazyItemScope>())
                }
            }
        }
    }

    /** The header's content: picture, title, author and size, save (or sync the saved copy), the menu; play and shuffle. */
    @JvmStatic
    @Composable
    fun onlinePlaylistHeader(
        playlist: HomeGridItem,
        coroutineScope: CoroutineScope,
        menuState: MenuState,
        songs: State<*>,
        isSearching: MutableState<*>,
        scope: ColumnScope,
    ): Any {
        // Without a player connection the header returns before drawing anything.
        val playerConnection = LocalPlayerConnection.current ?: return Unit
        val database = LocalDatabase.current
        // The saved copy is looked up by browse id. Its initial value is null, so the save icon
        // shows until the database answers.
        val savedState = database.playlistByBrowseId(playlist.id).collectAsState(initial = null)
        val saved by savedState
        Row(verticalAlignment = Alignment.CenterVertically) {
            ItemThumbnail(playlist.thumbnail, isActive = false, isPlaying = false, shape = RoundedCornerShape(6.dp), modifier = Modifier.size(120.dp))
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1f)) {
                Text(playlist.title, style = MaterialTheme.typography.titleLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
                playlist.author?.let { Text(it.name, style = MaterialTheme.typography.titleMedium) }
                playlist.songCountText?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
            }
            // The icon and label show whether a library copy exists: an add icon when there is
            // none, a sync icon when there is one.
            if (saved == null) {
                IconButton(onClick = o_2(database, savedState, playlist, songs, 25) as () -> Unit) {
                    Icon(painterResource(R.drawable.playlist_add), contentDescription = stringResource(R.string.save_to_library))
                }
            } else {
                IconButton(onClick = o_2(database, savedState, playlist, songs, 25) as () -> Unit) {
                    Icon(painterResource(R.drawable.sync), contentDescription = stringResource(R.string.sync_saved_copy))
                }
            }
            IconButton(
                onClick = MenuDispatchLambda(menuState, playlist, isSearching, coroutineScope, songs, 10) as () -> Unit,
                content = PlaylistComposerDispatcher(7).composable(),
            )
        }
        // The play and shuffle buttons share the row's width equally through weight(1f), with 12dp
        // between them.
        Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(onClick = OnlinePlaylistStateSupplier(playerConnection, playlist, songs, 0).unit(), modifier = Modifier.weight(1f), content = PlaylistComposableDispatcher(6).scoped())
            OutlinedButton(onClick = OnlinePlaylistStateSupplier(playerConnection, playlist, songs, 1).unit(), modifier = Modifier.weight(1f), content = PlaylistComposableDispatcher(7).scoped())
        }
        return Unit
    }

    /** What the page shows when the playlist could not be had: the error, and a retry. */
    @JvmStatic
    @Composable
    fun stateListItem(viewModel: OnlinePlaylistViewModel, playlist: State<*>, scope: LazyItemScope): Any {
        // The error text and retry button are centred in a full-width column with 24dp padding.
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.page_not_loaded))
            TextButton(onClick = PlaylistLazyInvoker(viewModel, 2).unit(), content = PlaylistComposableDispatcher(4).scoped())
        }
        return Unit
    }

    @JvmStatic
    fun onOnlinePlaylistRefresh(viewModel: OnlinePlaylistViewModel): Any {
        // A fresh fetch is asked of the view model. The list's loading and error rows follow the
        // view model's flags from there.
        viewModel.fetchPlaylist()
        return Unit
    }

    /** Whether the list is scrolled past the header (the top bar then shows the title). */
    @JvmStatic
    fun readListState(listState: LazyListState): Boolean = listState.firstVisibleItemIndex > 0

    /** Saves the playlist in the library, with its songs, or brings the saved copy up to them. */
    @JvmStatic
    fun p(database: MusicDatabase, saved: State<*>, playlist: HomeGridItem, songs: State<*>): Any {
        // Whether a saved copy exists is decided at tap time from saved.value. The work runs in
        // one transaction so its writes commit together.
        database.transaction(OnlinePlaylistDatabaseInvoker(playlist, songs, if (saved.value == null) 0 else 1) as MusicDatabase.() -> Unit)
        return Unit
    }

    /** Saves the playlist in the library, with its songs. */
    @JvmStatic
    fun importOnlinePlaylist(playlist: HomeGridItem, songs: State<*>, database: MusicDatabase): Any {
        // Entries that are not SongItem are dropped. Each song's metadata is inserted before the
        // playlist's song list is set.
        val items = (songs.value as List<*>).filterIsInstance<SongItem>()
        items.forEach { database.insert(it.toMediaMetadata()) }
        database.insert(
            PlaylistEntity(
                id = "LP" + UUID.randomUUID().toString().replace("-", ""),
                name = playlist.title,
                browseId = playlist.id,
                thumbnailUrl = playlist.thumbnail,
                bookmarkedAt = LocalDateTime.now(),
                isEditable = playlist.isEditable,
                remoteSongCount = items.size,
            ),
        )
        // The song list is set under the playlist's browse id.
        database.setPlaylistSongs(playlist.id, items)
        return Unit
    }

    /** Brings the library's copy of the playlist up to the online songs. */
    @JvmStatic
    fun syncOnlinePlaylist(playlist: HomeGridItem, songs: State<*>, database: MusicDatabase): Any {
        val items = (songs.value as List<*>).filterIsInstance<SongItem>()
        // A sync inserts the songs' metadata again and replaces the song list. It leaves the saved
        // playlist row as it was, so its name, picture and remoteSongCount stay from the save.
        items.forEach { database.insert(it.toMediaMetadata()) }
        database.setPlaylistSongs(playlist.id, items)
        return Unit
    }

    /** Plays the playlist's songs from the first. */
    @JvmStatic
    fun primaryConnectionAction(playerConnection: PlayerConnection, playlist: HomeGridItem, songs: State<*>): Any {
        // mapNotNull drops every entry for which songMediaItem gives null, so only convertible
        // songs are queued.
        playAll(playerConnection, playlist.title, (songs.value as List<*>).mapNotNull { songMediaItem(it) })
        return Unit
    }

    /** Plays the playlist's songs in random order. */
    @JvmStatic
    fun secondaryConnectionAction(playerConnection: PlayerConnection, playlist: HomeGridItem, songs: State<*>): Any {
        // The same conversion is used as for play, but the songs are handed to shuffleAll.
        shuffleAll(playerConnection, playlist.title, (songs.value as List<*>).mapNotNull { songMediaItem(it) })
        return Unit
    }

    // The playlist's title, for the top bar.
    @JvmStatic
    @Composable
    fun k(playlist: State<*>): Any {
        // The safe cast gives an empty title while the playlist is null or not a HomeGridItem.
        Text((playlist.value as? HomeGridItem)?.title.orEmpty(), maxLines = 1, overflow = TextOverflow.Ellipsis)
        return Unit
    }

    // The bar's button: back, or out of the search or of picking.
    @JvmStatic
    @Composable
    fun q(isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>, navController: NavController, selecting: MutableState<Boolean>): Any =
        navigationButton(PlaylistActionLambda(2, isSearching, query, selecting, navController), isSearching.value || selecting.value)

    @JvmStatic
    fun s(navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>, selecting: MutableState<Boolean>): Any =
        selectionBack(navController, isSearching, query, selecting)

    // Back: out of the search, else to the page before.
    @JvmStatic
    fun A(navController: NavController, isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>): Any =
        searchBack(navController, isSearching, query)

    // The button out of picking.
    @JvmStatic
    @Composable
    fun e(selecting: MutableState<Boolean>): Any = exitSelectionButton(selecting)

    // Out of the search.
    @JvmStatic
    fun d(isSearching: MutableState<Boolean>, query: MutableState<TextFieldValue>): Any = leaveSearch(isSearching, query)

    /**
     * The open and start setters put true and the close and exit setters put false. Each pair
     * differs only in name.
     */
    @JvmStatic fun onOnlinePlaylistSearchOpen(state: MutableState<Boolean>): Any = state.set(true)
    @JvmStatic fun onOnlinePlaylistSearchClose(state: MutableState<Boolean>): Any = state.set(false)
    @JvmStatic fun onOnlinePlaylistSelectionStart(state: MutableState<Boolean>): Any = state.set(true)
    @JvmStatic fun onOnlinePlaylistSelectionExit(state: MutableState<Boolean>): Any = state.set(false)

    @JvmStatic
    fun onOnlinePlaylistQueryChange(query: MutableState<TextFieldValue>, value: TextFieldValue): Any {
        // A new query changes the key of the filtered list, which rewraps the songs and clears any
        // picks.
        query.value = value
        return Unit
    }

    @JvmStatic
    fun toggleSelection(index: Int, selection: SnapshotStateList<*>): Any = toggleWrapped(index, selection)

    @JvmStatic
    @Composable
    fun selectionHeaderContent(count: Int, selection: SnapshotStateList<*>): Any = SelectedCount(selection)

    @JvmStatic
    fun onlinePlaylistSelectionMenu(menuState: MenuState, selection: SnapshotStateList<*>, selecting: MutableState<Boolean>): Any =
        menuState.show(MenuRowLambda(5, selecting, selection, menuState).scoped())

    @JvmStatic
    @Composable
    fun y(selection: SnapshotStateList<*>, menuState: MenuState, selecting: MutableState<Boolean>, scope: ColumnScope): Any =
        SelectionMenu(selection, menuState, selecting, scope)

    /** While picking: pick all or none, and the menu of the picked songs. */
    @JvmStatic
    @Composable
    fun onlinePlaylistSelectionActions(
        selection: SnapshotStateList<*>,
        menuState: MenuState,
        selecting: MutableState<Boolean>,
        isSearching: MutableState<Boolean>,
        scope: RowScope,
    ): Any {
        // The pick-all button comes first, then the button that opens the menu of picked songs.
        selectAllButton(selection)
        IconButton(onClick = PlaylistMenuLambda(4, selecting, selection, menuState).unit(), content = PlaylistComposerDispatcher(5).composable())
        return Unit
    }
}

// The page's fixed parts: the shapes shown while it loads, the header's buttons, the empty list's
// text and the bar's icons.
object `ComposableSingletons$OnlinePlaylistScreenKt` {
    @JvmStatic
    @Composable
    fun playlistHeaderPlaceholder(scope: ColumnScope): Any {
        // The placeholder follows the header's layout: 12dp padding, a 120dp square with 6dp
        // corners like the thumbnail, and a 16dp gap before the text.
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The placeholder is filled with onSurface at 12% alpha, a faint block that follows
            // the theme.
            Spacer(Modifier.size(120.dp).background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f), RoundedCornerShape(6.dp)))
            Spacer(Modifier.width(16.dp))
            // The first bar is wider and 24dp tall, standing for the title; the second stands for
            // the author line.
            Column { TextPlaceholder(Modifier.width(160.dp), 24.dp); TextPlaceholder(Modifier.width(100.dp)) }
        }
        return Unit
    }

    @JvmStatic
    @Composable
    fun listItemPlaceholders(scope: ColumnScope): Any {
        // Six placeholder rows stand in for songs while loading.
        repeat(6) { ListItemPlaceHolder() }
        return Unit
    }

    @JvmStatic
    @Composable
    fun listShimmerItem(scope: LazyItemScope): Any {
        // The shimmer is wrapped in a ShimmerHost so the placeholders inside it animate.
        ShimmerHost(content = PlaylistComposableDispatcher(2).scoped())
        return Unit
    }

    @JvmStatic @Composable fun retryButton(scope: RowScope): Any = Text(stringResource(R.string.retry)).let { Unit }

    @JvmStatic
    @Composable
    fun headerShimmerItem(scope: LazyItemScope): Any {
        // Both placeholder parts sit in one ShimmerHost, so they share a single shimmer.
        ShimmerHost {
            PlaylistComposableDispatcher(1).scoped<ColumnScope>()(this)
            PlaylistComposableDispatcher(2).scoped<ColumnScope>()(this)
        }
        return Unit
    }

    @JvmStatic @Composable fun playButton(scope: RowScope): Any = buttonContent(R.drawable.play, R.string.play)
    @JvmStatic @Composable fun shuffleButton(scope: RowScope): Any = buttonContent(R.drawable.shuffle, R.string.shuffle)

    /**
     * The play and shuffle buttons share this body: an icon followed by its label.
     */
    @Composable
    private fun buttonContent(icon: Int, text: Int): Any {
        buttonIcon(icon)
        Text(stringResource(text))
        return Unit
    }

    @JvmStatic
    @Composable
    fun emptyPlaylistItem(scope: LazyItemScope): Any {
        // This text appears only when loading has ended and the filtered list is empty.
        Text(stringResource(R.string.playlist_is_empty), modifier = Modifier.padding(16.dp))
        return Unit
    }

    /**
     * The search title, search icon and more-options icons share pageIcon so their icon and
     * description stay paired.
     */
    @JvmStatic @Composable fun searchTitle(): Any = Text(stringResource(R.string.search)).let { Unit }
    @JvmStatic @Composable fun menuMoreIcon(): Any = pageIcon(R.drawable.more_vert, R.string.more_options)
    @JvmStatic @Composable fun searchIcon(): Any = pageIcon(R.drawable.search, R.string.search)
    @JvmStatic @Composable fun moreVertIcon(): Any = pageIcon(R.drawable.more_vert, R.string.more_options)
    @JvmStatic @Composable fun itemMoreIcon(): Any = pageIcon(R.drawable.more_vert, R.string.more_options)
}

/** Whether the online playlist's list is scrolled past its header. */
object `OnlinePlaylistScreenKt$OnlinePlaylistScreen$4$1` {
    @JvmStatic
    fun readListState(listState: LazyListState): Boolean = OnlinePlaylistScreenKt.readListState(listState)
}
