/*
 * Builds the charts screen from ChartsViewModel. The content function collects the composition
 * locals and flows once, and a chain of lambda objects passes them down through the scaffold, box
 * and list builders. The box shows an error with a retry while the error state is non-null, a
 * shimmer while the page is null, and otherwise a LazyColumn with a title item and a body item per
 * section. Sections made only of songs become a snapping four-row horizontal grid whose columns
 * are 0.9 of the width, and other sections become a LazyRow. The cell builders at the end also
 * serve the explore screen, and each sends taps and long presses through onlineItemClicks.
 */
@file:JvmName("ChartsScreenKt")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.echo.music.ui.screens

import app.echo.music.ui.menu.MenuScreenRouter
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher2
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.ListItemHeight
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.NavigationTitle
import app.echo.music.ui.component.YouTubeGridItem
import app.echo.music.ui.component.YouTubeListItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.component.shimmer.ListItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.utils.backToMain
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.runComposable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.ui.utils.scopedWith
import belbedex.echo.music.ui.player.PlayerListContent
import belbedex.echo.music.ui.player.ScreenContent
import belbedex.echo.music.viewmodels.ChartsViewModel
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.pages.ChartsPage
import innertube.serializers.ItemSource
import innertube.serializers.SongItem
import kotlinx.coroutines.CoroutineScope
import section.SectionData

// The charts of the online service: each section (top songs, top artists ...) under its title, songs
// in a grid of columns that snaps column by column, the others in a row.

/** The share of the row's width a column of chart songs takes, so that the next one peeks in. */
internal const val ChartColumnWidthFactor = 0.9f

/**
 * Everything the charts need is gathered once at the top and passed down as parameters, since the
 * list builders further down cannot read composition locals.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun chartsScreenContent(navController: NavController, viewModel: ChartsViewModel, changed: Int, default: Int): Any {
    val playerConnection = LocalPlayerConnection.current
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    // A coroutine scope tied to this screen's composition, handed down to the row sections.
    val coroutineScope = rememberCoroutineScope()
    val (mediaMetadata, isPlaying) = playerStates(playerConnection)
    val chartsPage = viewModel.chartsPage.collectAsState()
    val error = viewModel.error.collectAsState()
    // Remembered above the error and loading switch, so the list keeps its scroll position when
    // the LazyColumn leaves and re-enters the composition, for example after a retry.
    val listState = rememberLazyListState()
    // Only a top bar is given, so the Scaffold's padding is just the space under the bar. The body
    // receives that padding.
    Scaffold(
        topBar = ScreenComposable(navController, 3).composable(),
    ) { padding ->
        ChartsContentLambda(
            listState, chartsPage, mediaMetadata, isPlaying, haptic, menuState, navController, playerConnection, coroutineScope, error, 0,
        ).invoke(padding, currentComposer, 0)
    }
    return Unit
}

@Composable
fun chartsScreenRestart(navController: NavController, viewModel: ChartsViewModel, changed: Int, default: Int): Any =
    chartsScreenContent(navController, viewModel, changed, default)

// The charts' top bar: its title and navigation icon.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun chartsTopBarContent(navController: NavController): Any {
    // No scroll behavior is passed, so this bar stays fixed while the list scrolls.
    TopAppBar(
        title = ComposableSingletonDispatcher2(13).composable(),
        navigationIcon = ScreenComposable(navController, 2).composable(),
    )
    return Unit
}

// Back to the screen before; a long press, back to the main screen.
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun chartsNavigationIcon(navController: NavController): Any {
    // The clip comes before combinedClickable, so the ripple and touch area are round. The padding
    // comes after, so the 12dp margin sits inside that round area.
    Box(
        Modifier.clip(CircleShape).combinedClickable(
            onClick = { ScreenSupplier2(navController, 0).invoke() },
            onLongClick = { ScreenSupplier2(navController, 1).invoke() },
        ).padding(12.dp),
    ) {
        // The icon's content is fetched as a composable and called at once inside the Box.
        ComposableSingletonDispatcher2(12).composable()()
    }
    return Unit
}

/**
 * Pops one step off the back stack, returning navigateUp's Boolean as the Any result.
 */
fun chartsPrimaryAction(navController: NavController): Any = navController.navigateUp()

fun chartsSecondaryAction(navController: NavController): Any {
    navController.backToMain()
    return Unit
}

// (Taking more values than a composable called from Java can, it runs in the caller's composition.)
fun chartsScaffoldContent(
    listState: LazyListState,
    chartsPage: State<*>,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    playerConnection: PlayerConnection?,
    coroutineScope: CoroutineScope,
    error: State<*>,
    padding: PaddingValues,
    composer: Composer,
    changed: Int,
): Any = runComposable(composer, changed) {
    // The box fills the area below the top bar. Its constraint scope goes to chartsBoxContent,
    // whose loading branch draws in it.
    BoxWithConstraints(
        Modifier.fillMaxSize().padding(padding),
        content = ChartsContentLambda(
            listState, chartsPage, mediaMetadata, isPlaying, haptic, menuState, navController, playerConnection, coroutineScope, error, 1,
        ).scoped(),
    )
}

// The charts, or while they load a shimmer, or why they could not be had with a retry.
fun chartsBoxContent(
    listState: LazyListState,
    chartsPage: State<*>,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    playerConnection: PlayerConnection?,
    coroutineScope: CoroutineScope,
    error: State<*>,
    scope: BoxWithConstraintsScope,
    composer: Composer,
    changed: Int,
): Any = runComposable(composer, changed) {
    // The error wins over everything else: while it is non-null, the error text shows even if a
    // page loaded earlier is still held.
    val message = error.value as String?
    when {
        message != null -> Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.error_loading, message))
            // The retry reaches the view model through hiltViewModel, which looks up a
            // ChartsViewModel from the current ViewModelStoreOwner.
            val viewModel = androidx.hilt.navigation.compose.hiltViewModel<ChartsViewModel>()
            TextButton(onClick = viewModel::loadCharts) { Text(stringResource(R.string.retry)) }
        }
        // No error and no page yet, so the loading placeholder is drawn in the box's scope.
        chartsPage.value == null -> ComposableSingletonDispatcher(13).scoped<BoxWithConstraintsScope>()(scope)
        else -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
            // The page is read inside the list builder, so a new page rebuilds the items.
            ScreenListContent(chartsPage, mediaMetadata, isPlaying, haptic, menuState, navController, playerConnection, coroutineScope).invoke(this)
        }
    }
}

/**
 * Each section adds two items keyed by its index, "title_i" then "section_i", so three sections
 * make six items. Index keys stay unique even when two sections share a title. If the page
 * reorders its sections, the same key then carries different content.
 */
fun chartsListContent(
    chartsPage: State<*>,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    playerConnection: PlayerConnection?,
    coroutineScope: CoroutineScope,
    scope: LazyListScope,
): Any {
    (chartsPage.value as ChartsPage?)?.sections.orEmpty().forEachIndexed { index, section ->
        scope.item(key = "title_$index", content = BoundItemContent(section, 0).scoped())
        // The body item comes right after its title, so each title sits directly above its
        // section.
        scope.item(
            key = "section_$index",
            content = if (section.items.all { it is SongItem }) {
                ChartsItemContent(section, mediaMetadata, isPlaying, haptic, menuState, navController, playerConnection, 0).scoped()
            } else {
                // Mixed or non-song sections go into a horizontal row.
                ScreenContent(section, mediaMetadata, isPlaying, haptic, menuState, navController, playerConnection, coroutineScope, 3).scoped()
            },
        )
    }
    return Unit
}

@Composable
fun chartsSectionItem(section: SectionData, scope: LazyItemScope): Any {
    // Only the title is drawn here, with no click action.
    NavigationTitle(section.title)
    return Unit
}

// A section of songs: in columns four high that snap column by column.
@Composable
fun chartsSectionItemContent(
    section: SectionData,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    playerConnection: PlayerConnection?,
    scope: LazyItemScope,
): Any {
    // The BoxWithConstraints lets chartsSectionContent size its columns from the width this list
    // item is given.
    BoxWithConstraints(
        Modifier.fillMaxWidth(),
        content = ScreenContent(scope, section, mediaMetadata, isPlaying, haptic, menuState, navController, playerConnection, 2).scoped(),
    )
    return Unit
}

// The columns of a section of songs, each column nearly the row's width.
@Composable
fun chartsSectionContent(
    item: LazyItemScope,
    section: SectionData,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    playerConnection: PlayerConnection?,
    scope: BoxWithConstraintsScope,
): Any {
    // The grid state is remembered for each section item. Keying remember on it rebuilds the snap
    // provider only when the state object changes.
    val gridState = rememberLazyGridState()
    // The snap provider takes its position from snapPosition, built around the same 0.9 factor the
    // columns use, so flings come to rest by column.
    val snap = remember(gridState) { SnapLayoutInfoProvider(gridState, snapPosition(FloatOperation(ChartColumnWidthFactor, 0))) }
    // Four fixed rows fill column by column: items 0 to 3 form the first column and 4 to 7 the
    // second. The height is exactly four list rows.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(4),
        state = gridState,
        flingBehavior = rememberSnapFlingBehavior(snap),
        modifier = Modifier.fillMaxWidth().height(ListItemHeight * 4),
    ) {
        // Column width in dp is the box's maxWidth times 0.9. A 400dp box gives 360dp columns and
        // leaves 40dp of the next column showing.
        ScreenGridContent(
            section, scope.maxWidth.value * ChartColumnWidthFactor, haptic, menuState, navController, mediaMetadata, playerConnection, isPlaying, 0,
        ).invoke(this)
    }
    return Unit
}

// A section of other items (artists, albums ...): in a row.
@Composable
fun chartsSongItem(
    section: SectionData,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    playerConnection: PlayerConnection?,
    coroutineScope: CoroutineScope,
    scope: LazyItemScope,
): Any {
    // One cell per item in a horizontally scrolling row.
    LazyRow { ListScopeContent(section, haptic, menuState, navController, mediaMetadata, playerConnection, coroutineScope, isPlaying, 0).invoke(this) }
    return Unit
}

/**
 * The same cells as the explore screen's exploreGridContent, but with the explicit key function
 * MenuScreenRouter(26) in place of the default item id.
 */
fun chartsGridContent(
    section: SectionData,
    itemWidth: Float,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection?,
    isPlaying: State<*>,
    scope: LazyGridScope,
): Any = onlineListCells(section.items, itemWidth, haptic, menuState, navController, mediaMetadata, playerConnection, isPlaying, scope, MenuScreenRouter(26) as (ItemSource) -> Any)

// The keys of the charts' songs: their ids.
fun `m485lambda59$lambda53`(song: SongItem): Any = song.id

fun `m487lambda61$lambda55`(song: SongItem): Any = song.id

/**
 * The section's items go to onlineGridCells, which adds them to the row.
 */
fun chartsSectionListContent(
    section: SectionData,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection?,
    coroutineScope: CoroutineScope,
    isPlaying: State<*>,
    scope: LazyListScope,
): Any = onlineGridCells(section.items, haptic, menuState, navController, mediaMetadata, playerConnection, isPlaying, scope)

// While a page loads: placeholders in columns of four, each [itemWidth] wide, as its song sections show
// (kind 1: the charts page's cells, 2: the explore page's).
@Composable
fun placeholderColumns(itemWidth: Float, kind: Int) {
    // The placeholder grid has the same four fixed rows and height as the real song grid, so the
    // layout does not jump when the songs arrive.
    ShimmerHost {
        LazyHorizontalGrid(rows = GridCells.Fixed(4), modifier = Modifier.fillMaxWidth().height(ListItemHeight * 4)) {
            // Eight placeholders fill two columns of four.
            items(8, itemContent = PlayerListContent(itemWidth, kind).scopedWith())
        }
    }
}

// A placeholder cell of a page's song columns.
@Composable
fun placeholderCell(itemWidth: Float): Any = ListItemPlaceHolder(Modifier.width(itemWidth.dp)).let { Unit }

/**
 * Passes the width factor and the layout and item sizes on to startSnapPosition.
 */
fun chartsSnapPosition(widthFactor: Float, layoutSize: Float, itemSize: Float): Float = startSnapPosition(widthFactor, layoutSize, itemSize)

// Rows of online items in a grid of columns, each [itemWidth] wide: a tap plays a song or opens the
// item, a long press shows its menu.
fun onlineListCells(
    items: List<ItemSource>,
    itemWidth: Float,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection?,
    isPlaying: State<*>,
    scope: LazyGridScope,
    key: (ItemSource) -> Any = { it.id },
): Any {
    // Keys default to the item id, and a caller may pass another key function, as
    // chartsGridContent does. Each cell is given itemWidth in dp, so that width sets the column.
    scope.items(items, key = key) { item ->
        val playing = mediaMetadata.value as MediaMetadata?
        val coroutineScope = rememberCoroutineScope()
        // isPlaying is the player's single flag, the same for every cell, while isActive marks
        // which item matches the current media.
        YouTubeListItem(
            item = item,
            modifier = Modifier.width(itemWidth.dp).onlineItemClicks(item, navController, playerConnection, playing, haptic, menuState, coroutineScope),
            isActive = item.isActive(playing),
            isPlaying = isPlaying.value == true,
        )
    }
    return Unit
}

// Grid cells of online items in a row: a tap plays a song or opens the item, a long press shows its menu.
fun onlineGridCells(
    items: List<ItemSource>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection?,
    isPlaying: State<*>,
    scope: LazyListScope,
): Any {
    // Keyed by item id. Ids must be unique within the row or the lazy list fails.
    scope.items(items, key = { it.id }) { item ->
        val playing = mediaMetadata.value as MediaMetadata?
        val coroutineScope = rememberCoroutineScope()
        // Grid-style cells are placed one after another in the row.
        YouTubeGridItem(
            item = item,
            modifier = Modifier.onlineItemClicks(item, navController, playerConnection, playing, haptic, menuState, coroutineScope),
            isActive = item.isActive(playing),
            isPlaying = isPlaying.value == true,
        )
    }
    return Unit
}
