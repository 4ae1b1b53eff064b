/*
 * Builds the home screen: a pull-to-refresh list whose sections come from the view model's flows,
 * with a shuffle button floating over it. HomeScreen collects every flow once and remembers the
 * grid and list states, snap providers and two item-drawing lambdas. It passes them all to
 * homeBoxContent, which adds, for most non-empty sections, a title item and then a content item.
 * Library items and online items each have a cell function, click handlers and a long-press menu,
 * and the song grids share songCells. Several functions come in pairs that differ only in a
 * trailing number passed to the helper they call.
 */
@file:JvmName("HomeScreenKt")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.echo.music.ui.screens

import androidx.compose.animation.core.b_2
import app.echo.music.ui.menu.MenuScreenRouter
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher2
import belbedex.echo.music.ui.utils.composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.playback.queues.ListQueue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.material3.IconButton
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.menu.YouTubeItemMenu
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.AlbumGridItem
import app.echo.music.ui.component.ChipsRow
import belbedex.echo.music.models.SimilarRecommendation
import app.network.PairLambda
import app.ui.compose.ComposeScreenLambda
import belbedex.echo.music.ui.screens.playlist.unit
import innertube.pages.HomePage
import app.echo.music.ui.component.ArtistGridItem
import app.echo.music.ui.component.GridThumbnailHeight
import app.echo.music.ui.component.ListItemHeight
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.NavigationTitle
import app.echo.music.ui.component.PlaylistGridItem
import app.echo.music.ui.component.SongListItem
import app.echo.music.ui.component.YouTubeGridItem
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.LocalItem
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.ui.screens.HomeScreenChainASongGridItem
import belbedex.echo.music.ui.screens.HomeScreenGridItems
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.component.shimmer.GridItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.component.shimmer.TextPlaceholder
import belbedex.echo.music.ui.utils.runComposable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.HomeViewModel
import echo.music.LocalDatabase
import echo.music.MenuDispatchLambda
import echo.music.LocalPlayerConnection
import echo.music.R
import home.HomeSection
import innertube.serializers.HomeGridItem
import innertube.serializers.ItemSource
import kotlinx.coroutines.CoroutineScope

// The home screen: the library's quick picks, the albums and artists to keep listening to, the
// forgotten favorites, then the online service's home sections. Pulling down loads them again.

/** The routes the buttons over the home screen open: the history, the statistics. */
private val HomeActionRoutes = listOf("history", "stats")

/** The share of the row's width a quick pick takes, so that the next column peeks in. */
private const val QuickPicksWidthFactor = 0.9f

/**
 * Reads the database, menu, player and haptics from composition locals; the view model defaults to
 * Hilt's, scoped to the navigation entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(navController: NavController, viewModel: HomeViewModel = hiltViewModel()) {
    val database = LocalDatabase.current
    val menuState = LocalMenuState.current
    val playerConnection = LocalPlayerConnection.current
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    val (mediaMetadata, isPlaying) = playerStates(playerConnection)

    val quickPicks = viewModel.quickPicks.collectAsState()
    val forgottenFavorites = viewModel.forgottenFavorites.collectAsState()
    val keepListening = viewModel.keepListening.collectAsState()
    val homePage = viewModel.homePage.collectAsState()
    val selectedChip = viewModel.selectedChip.collectAsState()
    val similarRecommendations = viewModel.similarRecommendations.collectAsState()
    val accountName = viewModel.accountName.collectAsState()
    val accountPlaylists = viewModel.accountPlaylists.collectAsState()
    // Unwrapped with by, so the start or end of a refresh recomposes the screen; it drives the
    // pull indicator and, with the page, the loading flag.
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val pullToRefreshState = rememberPullToRefreshState()

    val quickPicksGridState = rememberLazyGridState()
    val forgottenFavoritesGridState = rememberLazyGridState()
    // Each grid gets its own snap provider, remembered against its state, so a new grid state gets
    // a new provider; both use the same 0.9 width factor.
    val quickPicksSnap = remember(quickPicksGridState) {
        mutableStateOf(SnapLayoutInfoProvider(quickPicksGridState, snapPosition(FloatOperation(QuickPicksWidthFactor, 2))))
    }
    val forgottenFavoritesSnap = remember(forgottenFavoritesGridState) {
        mutableStateOf(SnapLayoutInfoProvider(forgottenFavoritesGridState, snapPosition(FloatOperation(QuickPicksWidthFactor, 3))))
    }
    // No page, or a page without chips, gives an empty list, and the chips row is then left out.
    val chips = remember { derivedStateOf { homePage.value?.chips.orEmpty() } }
    // Worked out once per NavController: true when the graph holds either route, so a graph with
    // stats but no history still counts.
    val hasHomeActions = remember(navController) { mutableStateOf(HomeActionRoutes.any { navController.graph.findNode(it) != null }) }
    // True only while there is no page yet and a refresh runs; once a page exists, a later refresh
    // keeps the old sections on screen.
    val loading = remember { derivedStateOf { homePage.value == null && isRefreshing } }
    // The library cell lambda, whose values follow localItemContent's parameter order; the online
    // lambda on the next line follows itemSourceContent's order.
    val localItemContent = rememberComposableLambda(1, true, HomeItemAction(haptic, menuState, navController, mediaMetadata, playerConnection, coroutineScope, isPlaying))
    val onlineItemContent = rememberComposableLambda(2, true, HomeItemAction(haptic, menuState, navController, coroutineScope, playerConnection, mediaMetadata, isPlaying))

    val listState = rememberLazyListState()
    // derivedStateOf means readers recompose only when the flag itself changes, not on every
    // scroll offset.
    val atTop = remember(listState) { derivedStateOf(ScreenSupplier(listState, 0) as () -> Boolean) }

    // The outer Box lets the shuffle button sit over the refresh area, aligned to its bottom end.
    Box(Modifier.fillMaxSize()) {
    // Pulling down calls the view model's refresh, and the indicator follows isRefreshing rather
    // than the end of the gesture.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = viewModel::refresh,
        state = pullToRefreshState,
        modifier = Modifier.fillMaxSize(),
    ) {
        // BoxWithConstraints exposes the width that the quick pick cells are sized from.
        BoxWithConstraints(
            Modifier.fillMaxSize(),
            content = HomeBoxContent(
                quickPicksGridState, forgottenFavoritesGridState, listState, quickPicks, keepListening, viewModel, forgottenFavorites,
                database, homePage, similarRecommendations, haptic, menuState, navController, playerConnection, mediaMetadata, isPlaying,
                selectedChip, stringResource(R.string.quick_picks), quickPicksSnap, forgottenFavoritesSnap, chips, accountPlaylists, isRefreshing,
                accountName, hasHomeActions, coroutineScope, pullToRefreshState, localItemContent, onlineItemContent, loading,
            ).scoped(),
        )
    }
    // Shuffles home's songs (onHomeAction); labelled while the list shows its top.
    if (playerConnection != null) {
        // Read once and used both as the button's text and as its accessibility description, which
        // stays in place while only the icon shows.
        val shuffle = stringResource(R.string.shuffle)
        // Shows its label only while atTop holds; otherwise only the icon shows.
        ExtendedFloatingActionButton(
            text = { Text(shuffle) },
            icon = { Icon(painterResource(R.drawable.shuffle), null) },
            onClick = MenuDispatchLambda(coroutineScope, quickPicks, forgottenFavorites, playerConnection, database) as () -> Unit,
            expanded = atTop.value,
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp).semantics { contentDescription = shuffle },
        )
    }
    }
}

/** Whether home's list shows its top. */
fun homeScreenItemState(listState: LazyListState): Any = listState.firstVisibleItemIndex == 0

/** The shuffle button: home's quick picks and forgotten favorites, or the library's songs when home has none, shuffled. */
fun onHomeAction(coroutineScope: CoroutineScope, quickPicks: State<*>, forgottenFavorites: State<*>, playerConnection: PlayerConnection, database: MusicDatabase): Any {
    // Launched in a coroutine because the library fallback reads a flow. Songs from both lists are
    // joined, anything that is not a song is dropped, and repeats by id are removed: picks [a, b]
    // and favorites [b, c] give a, b, c. With none, every library song is used, and an empty
    // library plays nothing. The queue is shuffled and has no title.
    coroutineScope.launch {
        val songs = ((quickPicks.value as List<*>?).orEmpty() + (forgottenFavorites.value as List<*>?).orEmpty()).filterIsInstance<Song>()
            .distinctBy { it.id }.ifEmpty { database.allSongs().first() }
        if (songs.isNotEmpty()) playerConnection.playQueue(ListQueue(title = null, items = songs.shuffled().map { it.toMediaItem() }))
    }
    return Unit
}

// The home screen's body: the buttons of the history and statistics, the chips of the moods, the
// library's quick picks, albums and artists to keep listening to, forgotten favorites, the
// account's playlists, what the service finds like the songs played of late, and the service's
// home sections (of the mood picked). (Taking more values than a composable called from Java can,
// it runs in the caller's composition.)
@OptIn(ExperimentalMaterial3Api::class)
fun homeBoxContent(
    quickPicksGridState: LazyGridState,
    forgottenFavoritesGridState: LazyGridState,
    listState: LazyListState,
    quickPicks: State<*>,
    keepListening: State<*>,
    viewModel: HomeViewModel,
    forgottenFavorites: State<*>,
    database: MusicDatabase,
    homePage: State<*>,
    similarRecommendations: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    playerConnection: PlayerConnection?,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    selectedChip: State<*>,
    quickPicksTitle: String,
    quickPicksSnap: State<*>,
    forgottenFavoritesSnap: State<*>,
    chips: State<*>,
    accountPlaylists: State<*>,
    isRefreshing: Boolean,
    accountName: State<*>,
    hasHomeActions: State<*>,
    coroutineScope: CoroutineScope,
    pullToRefreshState: PullToRefreshState,
    localItemContent: Function3<Any?, Any?, Any?, Any?>,
    onlineItemContent: Function3<Any?, Any?, Any?, Any?>,
    loading: State<*>,
    scope: BoxWithConstraintsScope,
    composer: Composer,
    changed: Int,
): Any = runComposable(composer, changed) {
    // maxWidth in dp times 0.9, kept as a plain Float: a 400dp wide screen gives 360, which
    // songCells turns back into dp.
    val quickPickWidth = scope.maxWidth.value * QuickPicksWidthFactor
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        // Compared with true because the state is untyped.
        if (hasHomeActions.value == true) {
            item(content = BoundItemContent(navController, 1).scoped())
        }
        (chips.value as List<*>).filterIsInstance<HomePage.Chip>().takeIf { it.isNotEmpty() }?.let { list ->
            item(key = "chips") {
                // Chips are paired as nullable values for ChipsRow; a null pick is ignored, so
                // only a real chip reaches the view model.
                ChipsRow(
                    chips = list.map { it as HomePage.Chip? to it.title },
                    currentValue = selectedChip.value as HomePage.Chip?,
                    onValueUpdate = { chip -> chip?.let { ScreenCallback(viewModel, 5).invoke(it) } },
                )
            }
        }
        (quickPicks.value as List<*>?)?.takeIf { it.isNotEmpty() }?.let { songs ->
            item { ContentLambda(quickPicksTitle, 2).composable()() }
            // The quick picks grid gets the whole list, the snap provider read from its state, and
            // the width worked out above.
            item(
                content = HomeGridItemContent(
                    quickPicksSnap.value as SnapLayoutInfoProvider, quickPicksGridState, songs, database, mediaMetadata, isPlaying, quickPickWidth,
                    haptic, menuState, navController, playerConnection,
                ).scoped(),
            )
        }
        (keepListening.value as List<*>?)?.takeIf { it.isNotEmpty() }?.let { items ->
            item { ContentLambda(stringResource(R.string.keep_listening), 2).composable()() }
            // Keep listening items are drawn through the library cell lambda.
            item(content = HomeItemContent(localItemContent, items, 1).scoped())
        }
        (forgottenFavorites.value as List<*>?)?.takeIf { it.isNotEmpty() }?.let { songs ->
            item { ContentLambda(stringResource(R.string.forgotten_favorites), 2).composable()() }
            // Forgotten favorites use the same grid helper with their own state and snap provider,
            // so each row scrolls and snaps on its own.
            item(
                content = HomeGridItemContent(
                    songs, forgottenFavoritesSnap.value as SnapLayoutInfoProvider, forgottenFavoritesGridState, database, mediaMetadata, isPlaying,
                    quickPickWidth, haptic, menuState, navController, playerConnection,
                ).scoped(),
            )
        }
        (accountPlaylists.value as List<*>?)?.takeIf { it.isNotEmpty() }?.let { playlists ->
            item { ContentLambda(stringResource(R.string.account_playlists, accountName.value as String? ?: ""), 2).composable()() }
            // Account playlists go through the online cell lambda; the title takes the account
            // name, or an empty text when none is known.
            item(content = HomeItemContent(onlineItemContent, playlists, 0).scoped())
        }
        (similarRecommendations.value as List<*>?)?.filterIsInstance<SimilarRecommendation>()?.forEach { recommendation ->
            item(content = ComposeScreenLambda(recommendation, navController, 3).scoped())
            // Each similar row adds its title item, then its items drawn by the online cell
            // lambda, adapted to the three-argument function type.
            PairLambda(recommendation, { item: Any?, composer: Any?, changed: Any? -> onlineItemContent(item, composer, changed) }, 29).invoke(this)
        }
        (homePage.value as HomePage?)?.sections?.forEach { section ->
            item(content = ComposeScreenLambda(section, navController, 5).scoped())
            // Each online section adds its title item, then its row drawn through the same adapted
            // online lambda.
            item(content = ComposeScreenLambda(section, { item: Any?, composer: Any?, changed: Any? -> onlineItemContent(item, composer, changed) }, 6).scoped())
        }
        // Compared with true because the state is untyped; these items go last, after whatever
        // sections are already drawn.
        if (loading.value == true) {
            MenuScreenRouter(28).invoke(this)
        }
    }
}

/** A chip over the home page picked (or left): the home page of its mood. */
fun selectHomeItem(viewModel: HomeViewModel, chip: HomePage.Chip): Any {
    // The chips row calls this only with a non-null chip.
    viewModel.toggleChip(chip)
    return Unit
}

/** A row of what the service finds like a song played of late: its items (its title is [similarRecommendationItem]). */
fun similarRecommendationItems(recommendation: SimilarRecommendation, itemContent: (Any?, Any?, Any?) -> Any?, scope: LazyListScope): Any {
    // One lazy item holds the whole row, so the outer list sees a single item per recommendation.
    scope.item { similarRecommendationContent(recommendation, itemContent, this) }
    return Unit
}

/**
 * Names the item the row is like: a song's or album's title, or an artist's or playlist's name.
 * The when has no else, so a new kind of library item must be added here.
 */
@Composable
private fun similarTitle(recommendation: SimilarRecommendation): String = stringResource(
    R.string.similar_to,
    when (val item = recommendation.title) {
        is Song -> item.song.title
        is Album -> item.album.title
        is Artist -> item.artist.name
        is Playlist -> item.playlist.name
    },
)

// The title of a similar row, whose tap opens the library item's page; its row of items.
@Composable
fun similarRecommendationItem(recommendation: SimilarRecommendation, navController: NavController, scope: LazyItemScope): Any {
    NavigationTitle(title = similarTitle(recommendation), onClick = b_2(recommendation, navController, 15).unit())
    return Unit
}

// An online section's row; a row of online items whose tap opens them.
@Composable
fun homeSectionContent(section: HomeSection, itemContent: Function3<Any?, Any?, Any?, Any?>, scope: LazyItemScope): Any {
    LazyRow { ScreenDispatchLambda(section, itemContent, 0).invoke(this) }
    return Unit
}

/** An online section's items, each drawn by [itemContent]. */
fun homeScreenListContent(section: HomeSection, itemContent: (Any?, Any?, Any?) -> Any?, scope: LazyListScope): Any = homeListItems(section.items, itemContent, scope)

@Composable
fun itemListContent(items: List<*>, navController: NavController, scope: LazyItemScope): Any {
    LazyRow {
        items(items.filterIsInstance<ItemSource>()) { item -> YouTubeGridItem(item, Modifier.clickable { openOnlineItem(item, navController, null, null) }) }
    }
    return Unit
}

/**
 * Built like the other online rows, from the recommendation's items.
 */
@Composable
fun similarRecommendationContent(recommendation: SimilarRecommendation, itemContent: Function3<Any?, Any?, Any?, Any?>, scope: LazyItemScope): Any =
    homeListItem(recommendation.items, itemContent, scope)

// A library item of home's grid: a tap opens its page, a long press its artist's.
fun onLocalItemClick(navController: NavController, item: LocalItem): Any {
    // Delegates to openLocalItem, the same opener the long press falls back to.
    openLocalItem(item, navController)
    return Unit
}

fun onLocalItemLongClick(navController: NavController, item: LocalItem): Any {
    // The artist to open is a song's or album's first artist, an artist itself, or none for a
    // playlist. With no id, as for a song without artists, the long press opens the item's own
    // page just as a tap does.
    val artistId = when (item) {
        is Song -> item.artists.firstOrNull()?.id
        is Album -> item.artists.firstOrNull()?.id
        is Artist -> item.id
        is Playlist -> null
    }
    if (artistId != null) navController.navigateIfListed("artist/$artistId") else openLocalItem(item, navController)
    return Unit
}

// The restart entries of the home screen.
@Composable
fun homeViewModelContent(navController: NavController, viewModel: HomeViewModel, changed: Int, default: Int): Any {
    // Both restart entries draw the same screen with the given view model.
    HomeScreen(navController, viewModel)
    return Unit
}

@Composable
fun homeSecondaryViewModelContent(navController: NavController, viewModel: HomeViewModel, changed: Int, default: Int): Any {
    HomeScreen(navController, viewModel)
    return Unit
}

// The buttons over the home screen: the history and the statistics, where the graph has them.
@Composable
fun homeCallbackItem(navController: NavController, scope: LazyItemScope): Any {
    // Each button is checked against the graph on its own, so either can show without the other,
    // history first.
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp)) {
        if (navController.graph.findNode(HomeActionRoutes[0]) != null) {
            IconButton(onClick = { ScreenSupplier2(navController, 4).invoke() }, content = ComposableSingletonDispatcher2(21).composable())
        }
        if (navController.graph.findNode(HomeActionRoutes[1]) != null) {
            IconButton(onClick = { ScreenSupplier2(navController, 5).invoke() }, content = ComposableSingletonDispatcher2(22).composable())
        }
    }
    return Unit
}

fun homePrimaryAction(navController: NavController): Any {
    // Route index 0, history. The route must be in the graph, since NavController.navigate throws
    // otherwise; homeCallbackItem checks the graph before it shows the button.
    navController.navigate(HomeActionRoutes[0])
    return Unit
}

fun homeSecondaryAction(navController: NavController): Any {
    // Route index 1, stats, under the same precondition.
    navController.navigate(HomeActionRoutes[1])
    return Unit
}

@Composable
fun homeSectionTitle(title: String): Any {
    NavigationTitle(title)
    return Unit
}

// An online section's title; where the section lists more, a click opens all of it.
@Composable
fun homeSectionItem(section: HomeSection, navController: NavController, scope: LazyItemScope): Any {
    // Clickable only when the section has an endpoint, and the click goes to "browse/" plus its
    // browse id; without one, onClick is null.
    NavigationTitle(
        title = section.title,
        label = section.label,
        onClick = section.endpoint?.let { endpoint -> b_2("browse/${endpoint.browseId}", navController, 13).unit() },
    )
    return Unit
}

// A row of items, each drawn by [itemContent].
@Composable
fun homeListItem(items: List<*>, itemContent: Function3<Any?, Any?, Any?, Any?>, scope: LazyItemScope): Any {
    LazyRow { HomeItemsLambda(itemContent, items, 0).invoke(this) }
    return Unit
}

// Two rows of items, each drawn by [itemContent].
@Composable
fun homeSecondaryListItem(items: List<*>, itemContent: Function3<Any?, Any?, Any?, Any?>, scope: LazyItemScope): Any {
    // Two fixed rows, each a thumbnail high plus 84dp, so a 100dp thumbnail would give 368dp in
    // all.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(2),
        modifier = Modifier.fillMaxWidth().height((GridThumbnailHeight + 84.dp) * 2),
    ) { HomeItemsLambda(itemContent, items, 1).invoke(this) }
    return Unit
}

// Library items' cells: a tap opens the item's page.
fun gridItems(items: List<LocalItem>, navController: NavController, scope: LazyGridScope): Any {
    // Cells are keyed by item id. Songs are drawn as list items two thumbnails wide, and the other
    // kinds as grid cards; the tap and long press come from LocalItemAction with 0 and 1.
    scope.items(items, key = { it.id }) { item ->
        val clicks = Modifier.combinedClickable(onClick = LocalItemAction(navController, item, 0).unit(), onLongClick = LocalItemAction(navController, item, 1).unit())
        when (item) {
            is Song -> SongListItem(item, clicks.width(GridThumbnailHeight * 2))
            is Album -> AlbumGridItem(item, clicks)
            is Artist -> ArtistGridItem(item, clicks)
            is Playlist -> PlaylistGridItem(item, clicks)
        }
    }
    return Unit
}

// A row of playlists only (as the service's featured playlists) is drawn through the given
// HomeScreenGridItems, which takes playlists alone.
@Suppress("UNCHECKED_CAST")
fun homeListItems(items: List<*>, itemContent: (Any?, Any?, Any?) -> Any?, scope: LazyListScope): Any {
    // The grid-item path is taken only when every item is a HomeGridItem, and a mixed list goes
    // item by item through itemContent. An empty list passes all and yields no cells.
    if (items.all { it is HomeGridItem }) {
        val gridItems = HomeScreenGridItems(items as List<HomeGridItem>) { item, composer, changed -> itemContent(item, composer, changed) }
        scope.items(items.size) { index -> gridItems(this, index, currentComposer, 0) }
    } else {
        scope.items(items) { item -> itemContent(item, currentComposer, 0) }
    }
    return Unit
}

fun homeGridItems(items: List<*>, itemContent: (Any?, Any?, Any?) -> Any?, scope: LazyGridScope): Any {
    // The grid form of the mixed path above: every item goes through itemContent.
    scope.items(items) { item -> itemContent(item, currentComposer, 0) }
    return Unit
}

// A grid of songs four rows high, snapping column by column.
@Composable
private fun SongGrid(
    snapLayoutInfoProvider: SnapLayoutInfoProvider,
    gridState: LazyGridState,
    content: LazyGridScope.() -> Unit,
) {
    // Four fixed rows, each one list item high; a fling comes to rest where the snap provider
    // handed in decides.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(4),
        state = gridState,
        flingBehavior = rememberSnapFlingBehavior(snapLayoutInfoProvider),
        modifier = Modifier.fillMaxWidth().height(ListItemHeight * 4),
        content = content,
    )
}

// (Taking more values than a composable called from Java can, the song grids run in the caller's
// composition.)
fun homeGridItem(
    snapLayoutInfoProvider: SnapLayoutInfoProvider,
    gridState: LazyGridState,
    songs: List<*>,
    database: MusicDatabase,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    itemWidth: Float,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    playerConnection: PlayerConnection?,
    scope: LazyItemScope,
    composer: Composer,
    changed: Int,
): Any = runComposable(composer, changed) {
    // The two grid entries differ only in the trailing number given to HomeGridContent.
    SongGrid(snapLayoutInfoProvider, gridState) {
        HomeGridContent(songs, database, itemWidth, haptic, menuState, navController, mediaMetadata, playerConnection, isPlaying, 0).invoke(this)
    }
}

fun homeSecondaryGridItem(
    snapLayoutInfoProvider: SnapLayoutInfoProvider,
    gridState: LazyGridState,
    songs: List<*>,
    database: MusicDatabase,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    itemWidth: Float,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    playerConnection: PlayerConnection?,
    scope: LazyItemScope,
    composer: Composer,
    changed: Int,
): Any = runComposable(composer, changed) {
    SongGrid(snapLayoutInfoProvider, gridState) {
        HomeGridContent(songs, database, itemWidth, haptic, menuState, navController, mediaMetadata, playerConnection, isPlaying, 1).invoke(this)
    }
}

/**
 * Both grid contents forward to songCells unchanged.
 */
fun homeGridContent(
    songs: List<*>,
    database: MusicDatabase,
    itemWidth: Float,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection?,
    isPlaying: State<*>,
    scope: LazyGridScope,
): Any = songCells(songs, database, itemWidth, haptic, menuState, navController, mediaMetadata, playerConnection, isPlaying, scope)

fun homeSecondaryGridContent(
    songs: List<*>,
    database: MusicDatabase,
    itemWidth: Float,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection?,
    isPlaying: State<*>,
    scope: LazyGridScope,
): Any = songCells(songs, database, itemWidth, haptic, menuState, navController, mediaMetadata, playerConnection, isPlaying, scope)

// The songs' cells (HomeScreenChainASongGridItem): each follows its song in the database; a tap
// plays it with its radio, a long press or its button shows its menu.
private fun songCells(
    songs: List<*>,
    database: MusicDatabase,
    itemWidth: Float,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection?,
    isPlaying: State<*>,
    scope: LazyGridScope,
): Any {
    // Without a player connection no cells are added, and the grid stays empty.
    if (playerConnection == null) return Unit
    // Cells look up their song by index in the untyped list, and itemWidth is turned back into dp
    // for each cell.
    scope.items(songs.size, key = { ScreenMapper(3)(songs[it]) as Any }, contentType = { ScreenMapper(4)(songs[it]) }) { index ->
        HomeScreenChainASongGridItem(
            songs, database, itemWidth.dp, haptic, menuState, navController,
            mediaMetadata as State<MediaMetadata?>, playerConnection, isPlaying as State<Boolean>,
        )(this, index)
    }
    return Unit
}

/**
 * Using song ids as keys keeps a cell's state with its song when the list reorders.
 */
fun songKey(song: Song): Any = song.id

/**
 * Every song cell shares one content type, so any of them can reuse another's slot.
 */
fun songContentType(song: Song): Any = Song::class

/**
 * Grid playlists are keyed by their id, like the songs.
 */
fun homeItemKey(playlist: HomeGridItem): Any = playlist.id

// A library item's cell: a song plays, the others open their page; a long press, its menu.
@Composable
fun localItemContent(
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection?,
    coroutineScope: CoroutineScope,
    isPlaying: State<*>,
    item: LocalItem,
): Any {
    // Read once per composition; the click uses this value, so a tap plays against the song that
    // was current when the cell was last drawn.
    val playing = mediaMetadata.value as MediaMetadata?
    val onClick = Modifier.combinedClickable(
        onClick = { if (item is Song) playSong(playerConnection, playing, item.toMediaMetadata(), null) else openLocalItem(item, navController) },
        onLongClick = { LocalItemSupplier(haptic, menuState, item, navController, 0).invoke() },
    )
    // Songs show as active when they are the current song, and albums when the current song's
    // album id matches theirs; artists and playlists never show as active.
    when (item) {
        is Song -> SongListItem(item, onClick.width(GridThumbnailHeight * 2), isActive = item.id == playing?.id, isPlaying = isPlaying.value == true)
        is Album -> AlbumGridItem(item, onClick, isActive = item.id == playing?.album?.id, isPlaying = isPlaying.value == true)
        is Artist -> ArtistGridItem(item, onClick)
        is Playlist -> PlaylistGridItem(item, onClick)
    }
    return Unit
}

// An online item's cell: a song plays, the others open their page; a long press, its menu.
@Composable
fun itemSourceContent(
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    playerConnection: PlayerConnection?,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    item: ItemSource,
): Any {
    // Whether the cell is active is decided by the item's own isActive against the current
    // metadata.
    val playing = mediaMetadata.value as MediaMetadata?
    YouTubeGridItem(
        item = item,
        modifier = Modifier.combinedClickable(
            onClick = { openOnlineItem(item, navController, playerConnection, playing) },
            onLongClick = { HomeSearchActionLambda(haptic, menuState, item, navController, coroutineScope, 0).invoke() },
        ),
        isActive = item.isActive(playing),
        isPlaying = isPlaying.value == true,
    )
    return Unit
}

// A long press on an online item: its menu.
fun homeItemLongClick(haptic: HapticFeedback, menuState: MenuState, item: ItemSource, navController: NavController, coroutineScope: CoroutineScope): Any {
    // Haptics and the menu sheet go through showItemMenu, with the online item menu as its
    // content.
    showItemMenu(haptic, menuState, HomeSearchColumnLambda(item, navController, menuState, coroutineScope, 0).scoped())
    return Unit
}

@Composable
fun homeItemMenuContent(item: ItemSource, navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, scope: ColumnScope): Any {
    // The menu's close action is the shared sheet's dismiss.
    YouTubeItemMenu(item, navController, coroutineScope, menuState::dismiss)
    return Unit
}

// A long press on a library item: its menu.
fun localItemAction(haptic: HapticFeedback, menuState: MenuState, item: LocalItem, navController: NavController): Any {
    // The two library long-press actions differ only in the trailing number given to
    // LocalItemColumnContent.
    showItemMenu(haptic, menuState, LocalItemColumnContent(item, navController, menuState, 0).scoped())
    return Unit
}

fun localItemSecondaryAction(haptic: HapticFeedback, menuState: MenuState, item: LocalItem, navController: NavController): Any {
    showItemMenu(haptic, menuState, LocalItemColumnContent(item, navController, menuState, 1).scoped())
    return Unit
}

@Composable
fun localItemMenuContent(item: LocalItem, navController: NavController, menuState: MenuState, scope: ColumnScope): Any {
    LocalItemMenu(item, navController, menuState)
    return Unit
}

@Composable
fun localItemSecondaryMenuContent(item: LocalItem, navController: NavController, menuState: MenuState, scope: ColumnScope): Any {
    LocalItemMenu(item, navController, menuState)
    return Unit
}

/**
 * Both snap positions pass the same three values to startSnapPosition.
 */
fun homeSnapPosition(widthFactor: Float, layoutSize: Float, itemSize: Float): Float = startSnapPosition(widthFactor, layoutSize, itemSize)

fun homeSecondarySnapPosition(widthFactor: Float, layoutSize: Float, itemSize: Float): Float = startSnapPosition(widthFactor, layoutSize, itemSize)


// A long press on a library artist or playlist: its menu, acting in the page's scope.
fun Z(haptic: HapticFeedback, menuState: MenuState, item: LocalItem, coroutineScope: CoroutineScope): Any {
    // One dismiss closure serves both menus. Only artists and playlists get a menu here, so a long
    // press on a song or album does nothing.
    val dismiss = { menuState.dismiss() }
    when (item) {
        is Artist -> showItemMenu(haptic, menuState) { app.echo.music.ui.menu.ArtistMenu(item, coroutineScope, dismiss) }
        is Playlist -> showItemMenu(haptic, menuState) {
            app.echo.music.ui.menu.PlaylistMenuContent(item, coroutineScope, functions.NoArgFunction { dismiss() }, false, false, emptyList<Any>(), 0, 0, 0).composable()()
        }
        else -> Unit
    }
    return Unit
}

/** A click on one of home's titles: the page of [route] opens, where the graph has it. */
fun homeMenu(route: String, navController: NavController): Any {
    navController.navigateIfListed(route)
    return Unit
}

/** Home pulled down all the way ([pulled] reaching 1): everything loads again. */
fun homeState(viewModel: HomeViewModel, pulled: State<Float>): Any {
    // Refreshes only at a full pull and when no refresh is running, so reaching 1 again
    // mid-refresh starts no second one: 0.8 does nothing, while 1.0 refreshes once.
    if (pulled.value >= 1f && !viewModel.isRefreshing.value) viewModel.refresh()
    return Unit
}

/** A similar row's title tapped: the page of the library item it is like. */
fun homeRecommendation(recommendation: SimilarRecommendation, navController: NavController): Any {
    // The row's title is itself a library item, opened the same way as a tap on one.
    openLocalItem(recommendation.title, navController)
    return Unit
}
