/*
 * Builds the artist screen. ArtistPage collects the view model's online page and its library
 * artist, then draws a top bar and a LazyColumn: a header item, a library-songs item, and one or
 * more items for each section of the online page. The header and library items read the same view
 * model flows, and they take the player connection from composition locals. Each of them draws
 * nothing when no player connection is provided. Section items are laid out by
 * artistScreenContent: songs-only sections go straight into the list, and other sections go into
 * horizontal rows. The remaining top-level functions are click, share and database actions over
 * the states these composables hold, and each returns Unit typed as Any.
 */
@file:JvmName("ArtistScreenKt")

package belbedex.echo.music.ui.screens.artist

import androidx.compose.animation.core.b_2
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import app.echo.music.ui.menu.MenuResultSupplier
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.ItemThumbnail
import app.echo.music.ui.component.SongListItem
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.YouTubeListItem
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.YouTubeQueue
import belbedex.echo.music.ui.component.shimmer.ListItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.component.shimmer.TextPlaceholder
import belbedex.echo.music.ui.screens.playlist.playAll
import belbedex.echo.music.ui.screens.playlist.unit
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.ArtistViewModel
import com.echo.innertube.models.WatchEndpoint
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import belbedex.echo.music.ui.screens.playlist.pageIcon
import app.echo.music.ui.screens.ScreenContentFactory
import app.echo.music.ui.screens.ScreenDispatchLambda
import android.content.Context
import android.content.Intent
import androidx.compose.ui.platform.LocalContext
import app.ui.compose.ComposeScreenLambda
import echo.music.R
import innertube.pages.ArtistPage
import innertube.pages.ArtistSection
import innertube.serializers.ItemSource
import innertube.serializers.SongItem
import kotlinx.coroutines.CoroutineScope
import app.echo.music.ui.screens.LazyListContent
import app.echo.music.ui.screens.ScreenMapper
import app.echo.music.ui.screens.playerStates
import app.echo.music.ui.menu.LazyListMenuContent
import belbedex.echo.music.ui.player.ScreenContent

// The artist page: the artist's picture, name and about text, subscribe / shuffle / radio, the
// artist's songs in the library, then the sections of the online service's page (songs, albums,
// ...), each with a link to all its items where the service has one.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ArtistViewModel, changed: Int, defaults: Int): Any {
    // The page takes only the navigation controller, the scroll behaviour and the view model, and
    // this entry always returns Unit.
    ArtistPage(navController, scrollBehavior, viewModel)
    return Unit
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistScreenPreview(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ArtistViewModel, changed: Int, defaults: Int): Any {
    // Shares the page with ArtistScreen, so the preview entry draws exactly the same screen.
    ArtistPage(navController, scrollBehavior, viewModel)
    return Unit
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ArtistPage(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ArtistViewModel) {
    // Both flows are collected as delegated states, so every emission recomposes the page. The
    // online page and the library artist arrive independently, and either one may still be null
    // while the other is shown.
    val artistPage by viewModel.artistPage.collectAsState()
    val libraryArtist by viewModel.libraryArtist.collectAsState()
    val listState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the resulting Boolean flips, not on every
    // scroll frame. remember keeps one derived state for the lifetime of this listState.
    val atTop by remember { derivedStateOf(ArtistListStateLambda(listState, 1) as () -> Boolean) }
    val playerConnection = LocalPlayerConnection.current
    val (mediaMetadataState, isPlayingState) = playerStates(playerConnection)
    val haptic = LocalHapticFeedback.current
    val menuState = LocalMenuState.current
    // This scope is cancelled when the page leaves the composition. It is passed down to the
    // online section items.
    val coroutineScope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize()) {
        // The name prefers the online page's title and falls back to the library name. If both are
        // null, the factory content is shown. If the list is at its top, nothing is shown, because
        // the header already displays the name. Once the user scrolls past the header, the name
        // appears on one line with an ellipsis.
        TopAppBar(
            title = {
                val name = artistPage?.artist?.title ?: libraryArtist?.artist?.name
                when {
                    name == null -> ScreenContentFactory(17).composable()()
                    !atTop -> Text(name, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            },
            navigationIcon = ArtistScreenOwnerLambda(navController, 2).composable(),
            actions = ComposeScreenLambda(viewModel, LocalContext.current, 7).scoped(),
            scrollBehavior = scrollBehavior,
        )
        // The list uses the same listState that the atTop check reads, so scrolling this list is
        // what brings the title into the bar.
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            // The fixed keys "header" and "sections" cannot clash with the "section_N" keys that
            // artistScreenContent gives the online sections.
            item(key = "header", content = ArtistLazyItemLambda(navController, viewModel, 0).scoped<LazyItemScope>())
            item(key = "sections", content = ArtistLazyItemLambda(navController, viewModel, 1).scoped<LazyItemScope>())
            // Copying the delegated property into a local val allows the null check below to
            // smart-cast it.
            val page = artistPage
            // Without a loaded online page or a player connection, the list holds only the header
            // and library items.
            if (page != null && playerConnection != null) {
                LazyListMenuContent(page, haptic, menuState, navController, coroutineScope, playerConnection, mediaMetadataState, isPlayingState).invoke(this)
            }
        }
    }
}

/** Whether the artist page's list shows its start (the header, with the artist's name). */
fun isArtistListAtTop(listState: LazyListState): Boolean = listState.firstVisibleItemIndex == 0

/** The back button of the artist page. */
@Composable
fun ArtistScreenContent(navController: NavController): Any {
    // Pops this screen off the navigation back stack.
    IconButton(onClick = { navController.navigateUp() }) { `ComposableSingletons$ArtistScreenKt`.artistBackIcon() }
    return Unit
}

/** The artist's picture, name, about text and buttons, and the artist's songs in the library. */
@Composable
fun ArtistHeaderItem(navController: NavController, viewModel: ArtistViewModel, scope: LazyItemScope): Any {
    // Returning early emits no content at all, so the header is empty until a player connection is
    // provided.
    val playerConnection = LocalPlayerConnection.current ?: return Unit
    val database = LocalDatabase.current
    val density = LocalDensity.current
    val artistPage = viewModel.artistPage.collectAsState()
    // This flag is only consulted when no online page is loaded. A page that arrives later takes
    // precedence over a failure.
    val fetchFailed by viewModel.fetchFailed.collectAsState()
    val libraryArtist = viewModel.libraryArtist.collectAsState()
    val page = artistPage.value
    // The top padding is computed from HEADER_PADDING_PX and the current density, then cast to Dp.
    val topPadding = ArtistScreenDensityLambda(HEADER_PADDING_PX, 0)(density) as Dp
    Column(Modifier.fillMaxWidth().padding(top = topPadding, start = 16.dp, end = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The order matters: a loaded page wins, then a failed fetch shows a retry. Otherwise,
        // such as on the first load, a shimmer placeholder is drawn.
        when {
            page != null -> {
                val inLibrary = libraryArtist.value != null
                // The effect restarts whenever the page or the in-library flag changes. The
                // database is only queried while the artist is in the library.
                LaunchedEffect(page, inLibrary) { if (inLibrary) database.query(ScreenDispatchLambda(page, libraryArtist, 1) as MusicDatabase.() -> Unit) }
                ItemThumbnail(page.artist.thumbnail, isActive = false, isPlaying = false, shape = CircleShape, modifier = Modifier.size(160.dp))
                Text(page.artist.title, style = MaterialTheme.typography.headlineMedium, modifier = Modifier.padding(top = 12.dp))
                // rememberSaveable keeps the expanded flag across configuration changes and
                // process recreation.
                val showAbout = rememberSaveable(init = MenuResultSupplier(18) as () -> MutableState<Boolean>)
                page.description?.let {
                    // Each tap on the description toggles between three lines with an ellipsis and
                    // the full text (Int.MAX_VALUE lines).
                    Text(it, style = MaterialTheme.typography.bodyMedium, maxLines = if (showAbout.value) Int.MAX_VALUE else 3, overflow = TextOverflow.Ellipsis, modifier = Modifier.clickable { showAbout.value = !showAbout.value })
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(vertical = 12.dp)) {
                    // The artist counts as subscribed only when a library artist exists and its
                    // bookmarkedAt is set. The button label follows this flag.
                    val bookmarked = libraryArtist.value?.artist?.bookmarkedAt != null
                    OutlinedButton(onClick = b_2(database, artistPage, 18).unit()) {
                        if (bookmarked) subscribedText() else Text(stringResource(R.string.subscribe))
                    }
                    // The shuffle and radio buttons appear only when the online page supplies the
                    // matching endpoint, so either one, both or neither may show.
                    page.artist.shuffleEndpoint?.let { endpoint ->
                        Button(onClick = ArtistPlaybackLambda(playerConnection, endpoint, 1).unit()) {
                            `ComposableSingletons$ArtistScreenKt`.artistShuffleIcon(this)
                        }
                    }
                    page.artist.radioEndpoint?.let { endpoint ->
                        OutlinedButton(onClick = ArtistPlaybackLambda(playerConnection, endpoint, 0).unit()) {
                            `ComposableSingletons$ArtistScreenKt`.artistRadioIcon(this)
                        }
                    }
                }
            }
            // Shown only when no page is loaded and the fetch has failed.
            fetchFailed -> {
                Text(stringResource(R.string.page_not_loaded), modifier = Modifier.padding(16.dp))
                TextButton(onClick = ArtistScreenViewModelLambda(navController, viewModel, 0).unit()) { Text(stringResource(R.string.retry)) }
            }
            else -> ShimmerHost {
                TextPlaceholder(Modifier.padding(16.dp))
                // Draws four list-row placeholders under a text placeholder while the page loads.
                repeat(4) { ListItemPlaceHolder() }
            }
        }
    }
    return Unit
}

// A section's title; with [onMore], it opens the section's every item.
@Composable
private fun SectionTitle(title: String, onMore: (() -> Unit)?) {
    // clickable is applied before padding, so the whole padded row responds to taps. Without
    // onMore, the row is not clickable at all.
    Row(
        Modifier.fillMaxWidth().then(if (onMore != null) Modifier.clickable(onClick = onMore) else Modifier).padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
        // The icon carries no description, because the row's title text already names the target.
        if (onMore != null) Icon(painterResource(R.drawable.navigate_next), contentDescription = null)
    }
}

/** The artist's songs in the library, with a link to all of them and to the artist's albums. */
@Composable
fun ArtistSectionItem(navController: NavController, viewModel: ArtistViewModel, scope: LazyItemScope): Any {
    // Like the header, this item draws nothing without a player connection.
    val playerConnection = LocalPlayerConnection.current ?: return Unit
    val libraryArtist = viewModel.libraryArtist.collectAsState()
    val librarySongs = viewModel.librarySongs.collectAsState()
    val density = LocalDensity.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = ArtistScreenDensityLambda(HEADER_PADDING_PX, 1)(density) as Dp)) {
        // With no library songs, only an empty padded column is emitted, with no title and no
        // buttons.
        if (librarySongs.value.isNotEmpty()) {
            // Opens the route for all library songs of this artist, built from the view model's
            // artistId.
            SectionTitle(stringResource(R.string.from_your_library)) { navController.navigate("artist/${viewModel.artistId}/songs") }
            librarySongs.value.forEachIndexed { index, song ->
                SongListItem(
                    song,
                    modifier = Modifier.clickable {
                        // Queues every library song, titled with the library artist's name,
                        // starting at the tapped position. For example, tapping the third row
                        // passes index 2.
                        playAll(playerConnection, libraryArtist.value?.artist?.name, librarySongs.value.map { it.toMediaItem() }, index)
                    },
                )
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Play all queues the same songs without a start index.
                TextButton(onClick = ArtistStatesLambda(playerConnection, libraryArtist, librarySongs, 0).unit()) { Text(stringResource(R.string.play_all)) }
                // Opens the artist's albums route for the same artistId.
                TextButton(onClick = { navController.navigate("artist/${viewModel.artistId}/albums") }) { Text(stringResource(R.string.albums)) }
            }
        }
    }
    return Unit
}

/** The sections of the online service's page of the artist, one item each. */
fun artistScreenContent(
    artistPage: ArtistPage,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    playerConnection: PlayerConnection,
    mediaMetadataState: State<*>,
    isPlayingState: State<*>,
    scope: LazyListScope,
): Any {
    // Sections are keyed by their position, so "section_0", "section_1" and so on stay unique
    // across both branches. A section with no items also passes the all() check and gets a title
    // with no songs.
    artistPage.sections.forEachIndexed { index, section ->
        if (section.items.all { it is SongItem }) {
            // a section of songs: its title, then its songs as the list's own items (a long press shows a song's menu)
            scope.item(key = "section_$index") {
                // In a songs section, the title alone forms one list item.
                Column(Modifier.padding(horizontal = 12.dp)) { ArtistSectionTitle(section, navController) }
            }
            // The songs follow as separate list items rather than inside a row.
            LazyListContent(section.items, haptic, menuState, navController, coroutineScope, mediaMetadataState, isPlayingState, 1).invoke(scope)
            // Acts as a continue, so a songs section never also gets the row item below.
            return@forEachIndexed
        }
        // Every other section becomes a single list item holding its title and a horizontal row.
        scope.item(
            key = "section_$index",
            content = ScreenContent(section, mediaMetadataState, isPlayingState, haptic, menuState, navController, coroutineScope, playerConnection, 8).scoped(),
        )
    }
    return Unit
}

// A section's title; its "more" opens the section's items page.
@Composable
private fun ArtistSectionTitle(section: ArtistSection, navController: NavController) {
    // The artist id is read from the current back stack entry's arguments. If it is absent,
    // orEmpty puts an empty id into the route.
    val artistId = navController.currentBackStackEntry?.arguments?.getString("artistId").orEmpty()
    // onMore stays null when the section has no moreEndpoint, which leaves the title plain and
    // without an arrow.
    SectionTitle(section.title, section.moreEndpoint?.let { endpoint -> { navController.navigate(itemsRoute(artistId, endpoint.browseId, endpoint.params)) } })
}

// A section of other items than songs (the songs' sections are the list's own items): its title, then its items in a row.
@Composable
fun artistSectionItem(
    section: ArtistSection,
    mediaMetadataState: State<MediaMetadata?>,
    isPlayingState: State<Boolean>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    playerConnection: PlayerConnection,
    scope: LazyItemScope,
): Any {
    // This content runs inside the list item that artistScreenContent creates for a section that
    // is not all songs.
    Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
        ArtistSectionTitle(section, navController)
        // The row lays out lazily, so only the visible items are composed.
        LazyRow {
            // Items are addressed by index. Keys and content types are derived from section.items
            // at that index, which keeps scroll position tied to items when the list changes.
            items(section.items.size, key = ArtistItemsKey(ScreenMapper(23), section.items) as (Int) -> Any, contentType = ArtistItemsContentType(ScreenMapper(24), section.items)) { index ->
                ArtistItemContent(section.items, haptic, menuState, navController, coroutineScope, playerConnection, mediaMetadataState, isPlayingState)(this, index)
            }
        }
    }
    return Unit
}

/** The artist's songs in the library ([songs]), one row each: a tap plays them from that song, under the artist's name. */
@Composable
fun artistSongItem(
    songs: State<*>,
    artist: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    selecting: MutableState<*>,
    mediaMetadata: State<*>,
    scope: LazyItemScope,
): Any {
    // Draws nothing without a player connection.
    val playerConnection = LocalPlayerConnection.current ?: return Unit
    // Entries that are not Song are dropped, so the indexes below count only songs. The list
    // passed to playAll is built from the same filtered list, so an index always points at the
    // song that was tapped.
    val list = (songs.value as List<*>).filterIsInstance<Song>()
    // The playing flag comes from the player connection, while the active song comes from the
    // mediaMetadata parameter.
    val isPlaying by playerConnection.isPlaying.collectAsState()
    Column {
        list.forEachIndexed { index, song ->
            SongListItem(
                song,
                isActive = song.id == (mediaMetadata.value as MediaMetadata?)?.id,
                isPlaying = isPlaying,
                modifier = Modifier.clickable {
                    // Starts the filtered songs at the tapped index, titled with the artist's name
                    // when the state holds an Artist.
                    playAll(playerConnection, (artist.value as? belbedex.echo.music.db.entities.Artist)?.artist?.name, list.map { it.toMediaItem() }, index)
                },
            )
        }
    }
    return Unit
}

/** An artist's songs of the online service in a list: a tap plays the song with its radio, a long press shows its menu. */
@OptIn(ExperimentalFoundationApi::class)
fun songListItems(
    songs: List<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    scope: LazyListScope,
): Any {
    // Every element of songs must be an ItemSource, or the casts here throw. Keys are item ids.
    scope.items(songs.size, key = ArtistItemsKey({ (it as ItemSource).id }, songs) as (Int) -> Any, contentType = ArtistItemsContentType(ArtistItemsNullFunction, songs)) { index ->
        val item = songs[index] as ItemSource
        // Without a player connection this item emits nothing, but it still occupies its slot in
        // the list.
        val playerConnection = LocalPlayerConnection.current ?: return@items
        // A row is marked active when its id equals the current media id. A tap and a long press
        // are each handled by their own action object.
        YouTubeListItem(
            item,
            isActive = item.id == (mediaMetadata.value as MediaMetadata?)?.id,
            isPlaying = isPlaying.value == true,
            modifier = Modifier.combinedClickable(
                onClick = ArtistItemPlayClick(item, playerConnection, navController),
                onLongClick = ArtistItemMenuClick(haptic, menuState, item, navController, coroutineScope),
            ),
        )
    }
    return Unit
}

/** The key of an item of a section of the artist page. */
fun sectionKey(item: ItemSource): Any = item.id

/** The content type of an item of a section of the artist page: songs, albums, artists and playlists apart. */
fun sectionContentType(item: ItemSource): Any = item::class

/** The route of all the items of an artist page's section. */
fun itemsRoute(artistId: String, browseId: String, params: String?) =
    "artist/$artistId/items?browseId=${Uri.encode(browseId)}" + (params?.let { "&params=${Uri.encode(it)}" } ?: "")

/**
 * This value is in pixels, not dp, and is converted with the current density where it is used.
 */
private const val HEADER_PADDING_PX = 24

/**
 * Converts a pixel count to dp. For example, 24 px at density 3.0 gives 8.dp.
 */
fun ArtistTopPadding(value: Int, density: Density): Any = with(density) { value.toDp() }

/**
 * Doubles the pixel count before converting. For example, 24 px becomes 48 px, which at density
 * 3.0 gives 16.dp.
 */
fun ArtistBottomPadding(value: Int, density: Density): Any = with(density) { (value * 2).toDp() }

/** Plays what a watch endpoint of the artist names (the artist's radio). */
fun onPlayEndpoint(playerConnection: PlayerConnection, endpoint: WatchEndpoint): Any {
    // The endpoint is wrapped in a YouTubeQueue and handed to playQueue, which replaces what is
    // playing.
    playerConnection.playQueue(YouTubeQueue(endpoint))
    return Unit
}

/** Plays the artist's songs in random order. */
fun onShuffleEndpoint(playerConnection: PlayerConnection, endpoint: WatchEndpoint): Any {
    // Uses the shuffle endpoint supplied by the page, wrapped in a YouTubeQueue.
    playerConnection.playQueue(YouTubeQueue(endpoint))
    return Unit
}

/** Subscribes to the artist in the library (bookmarks it), or unsubscribes. */
fun ArtistSubscribe(artistPage: State<ArtistPage?>, database: MusicDatabase): Any {
    // Does nothing until the online page has loaded.
    val artist = artistPage.value?.artist ?: return Unit
    // The toggle is given an entity built from the page's artist, using the artist id both as the
    // id and as the channelId.
    database.toggleBookmark(ArtistEntity(id = artist.id, name = artist.title, thumbnailUrl = artist.thumbnail, channelId = artist.id))
    return Unit
}

/** The library's artist, where the library has it, brought up to the page's name and picture. */
fun artistScreenDatabaseAction(database: MusicDatabase, artistPage: ArtistPage, libraryArtist: State<*>): Any {
    // Does nothing when the artist is not in the library. The cast expects the state to hold an
    // Artist or null.
    val stored = (libraryArtist.value as belbedex.echo.music.db.entities.Artist?)?.artist ?: return Unit
    // Passes the stored entity together with the fetched page to the database's update.
    database.update(stored, artistPage)
    return Unit
}

/** Whether the album is one of the listed ones (the library's albums of the artist). */
fun ArtistAlbumSelected(albums: List<*>, album: Album): Any = albums.any { (it as? Album)?.id == album.id }

/**
 * Asks the view model to fetch the artist's online page again.
 */
fun ArtistRefreshAction(navController: NavController, viewModel: ArtistViewModel): Any {
    viewModel.fetchArtist()
    return Unit
}

/**
 * Asks the view model to sync the artist.
 */
fun ArtistSyncAction(navController: NavController, viewModel: ArtistViewModel): Any {
    viewModel.syncArtist()
    return Unit
}

/** Plays the artist's songs in the library, in order. */
fun ArtistActions(playerConnection: PlayerConnection, artist: State<*>, songs: State<*>): Any {
    // The title is null when the state holds no Artist.
    val title = (artist.value as? belbedex.echo.music.db.entities.Artist)?.artist?.name
    // Only Song entries are queued, in list order.
    playAll(playerConnection, title, (songs.value as List<*>).filterIsInstance<Song>().map { it.toMediaItem() })
    return Unit
}

/** The artist page's fixed parts: its title, icons and the shuffle / radio buttons' contents. */
object `ComposableSingletons$ArtistScreenKt` {
    /**
     * Each icon exists in two versions: one that takes a RowScope, for button contents, and one
     * without a scope. Each returns Unit typed as Any.
     */
    @JvmStatic
    @Composable
    fun artistShuffleIcon(scope: RowScope): Any {
        // The icon, an 8dp gap and the label are laid out in the button's row.
        shuffleIcon()
        Spacer(Modifier.size(8.dp))
        Text(stringResource(R.string.shuffle))
        return Unit
    }

    @JvmStatic
    @Composable
    fun artistPlayIcon(scope: RowScope): Any {
        Icon(painterResource(R.drawable.play), contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.size(8.dp))
        Text(stringResource(R.string.play))
        return Unit
    }

    @JvmStatic
    @Composable
    fun artistRadioIcon(scope: RowScope): Any {
        // The row-scoped content is drawn through the scope the button provides.
        scope.radioButtonContent()
        return Unit
    }

    @JvmStatic
    @Composable
    fun artistMoreIcon(scope: RowScope): Any {
        moreVertButtonIcon()
        return Unit
    }

    @JvmStatic
    @Composable
    fun artistBackIcon(): Any {
        artistBackArrowIcon()
        return Unit
    }

    // The top bar's title while the artist loads, its icons.
    @JvmStatic @Composable fun artistTitle(): Any = pageTitle(R.string.artist)
    /**
     * The versions without a scope draw the icon alone and discard its result.
     */
    @JvmStatic @Composable fun artistShuffleIcon(): Any = shuffleIcon().let { Unit }
    @JvmStatic @Composable fun artistRadioIcon(): Any = linkIcon().let { Unit }
    @JvmStatic @Composable fun artistMoreIcon(): Any = moreVertMenuIcon().let { Unit }
    @JvmStatic @Composable fun artistCloseIcon(): Any = pageIcon(R.drawable.close, R.string.close)
}

/** The key of a song of the artist's page. */
@JvmName("songItemKey")
fun artistSongKey(index: Int, song: Song): Any = song.id

/** The top bar's actions: share the artist's link. */
@Composable
fun artistActions(viewModel: ArtistViewModel, context: Context, scope: RowScope): Any {
    // The share button's click action is built from the view model and the current context.
    IconButton(onClick = b_2(viewModel, context, 19).unit()) {
        Icon(painterResource(R.drawable.share), contentDescription = stringResource(R.string.share))
    }
    return Unit
}

// The artist's about text shown whole (a tap on it) or in three lines; as first remembered: three lines.
fun createArtistScreenState(): MutableState<Boolean> = mutableStateOf(false)

/** The subscribe button: the artist of the page into the library's subscriptions, or out of them. */
fun artistHelper(artistPage: State<*>, database: MusicDatabase): Any {
    // Runs the subscribe action through the database's query, passing the state of the online
    // page.
    database.query(ArtistScreenCallbackLambda(artistPage, 0) as MusicDatabase.() -> Unit)
    return Unit
}

/** The share button: the artist's link, to an app the user picks. */
fun artistContext(viewModel: ArtistViewModel, context: Context): Any {
    // The plain-text share payload is the artist's channel link, built from viewModel.artistId.
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "https://music.youtube.com/channel/${viewModel.artistId}")
    // The chooser lets the user pick an app. FLAG_ACTIVITY_NEW_TASK allows startActivity to be
    // called from a context that is not an Activity.
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return Unit
}
