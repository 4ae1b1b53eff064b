/*
 * Shows a page that the online service returns as sections. youTubeBrowseScreenContent collects
 * the view model's result, puts its title in the bar, and hands the result, the player's states
 * and the menu and navigation handles to the box content. browseSectionContent sets up a grid
 * state and snap provider and fills a LazyColumn. browseScreenItems then picks the placeholder, an
 * all-rows layout or per-section items, with song sections going to browseItemContent's four-row
 * grid and the rest to a row. The object at the end forwards the page's fixed icons and
 * placeholders to the like-named holder of the other package.
 */
package app.echo.music.ui.screens

import app.echo.music.ui.menu.MenuScreenRouter
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher
import androidx.compose.foundation.layout.ColumnScope
import app.echo.music.ui.menu.MenuLazyItemContent
import app.echo.music.ui.menu.MenuLazyListContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import belbedex.echo.music.playback.PlayerConnection
import innertube.pages.BrowseResult
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import belbedex.echo.music.ui.player.ScreenContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.navigation.NavController
import app.echo.music.ui.component.ListItemHeight
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.screens.YouTubeBrowseGridItemContent
import belbedex.echo.music.ui.screens.YouTubeBrowseListItemContent
import app.echo.music.ui.component.NavigationTitle
import belbedex.echo.music.ui.screens.`ComposableSingletons$YouTubeBrowseScreenKt`
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.YouTubeBrowseViewModel
import browse.BrowseItem
import echo.music.LocalPlayerConnection
import innertube.serializers.SongItem
import kotlinx.coroutines.CoroutineScope

// A page of sections the online service gives (a mood's, a genre's): each section's title, then its
// songs in columns that snap or its other items in a row.

/** The share of the row's width a column of songs takes, so that the next one peeks in. */
private const val BrowseColumnWidthFactor = 0.9f

/**
 * Collects the result once and derives the title from it; changed and default go unused.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun youTubeBrowseScreenContent(navController: NavController, viewModel: YouTubeBrowseViewModel, changed: Int, default: Int): Any {
    val result = viewModel.result.collectAsState()
    // The derived title changes only when the result's title does, so the bar does not recompose
    // for other result updates; it is null until the page arrives.
    val title = remember { derivedStateOf { result.value?.title } }
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    val playerConnection = LocalPlayerConnection.current
    val (mediaMetadata, isPlaying) = playerStates(playerConnection)
    // The Scaffold's inner padding keeps the box below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = BrowseStateLambda(title, 1).composable(),
                navigationIcon = ScreenComposable(navController, 8).composable(),
            )
        },
    ) { padding ->
        BoxWithConstraints(
            Modifier.fillMaxSize().padding(padding),
            content = ScreenContent(result, mediaMetadata, isPlaying, playerConnection, menuState, navController, haptic, coroutineScope, 5).scoped(),
        )
    }
    return Unit
}

// The page's list, its song sections' columns snapping in one grid state.
@Composable
fun browseSectionContent(
    result: State<*>,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    playerConnection: PlayerConnection?,
    menuState: MenuState,
    navController: NavController,
    haptic: HapticFeedback,
    coroutineScope: CoroutineScope,
    scope: BoxWithConstraintsScope,
): Any {
    // One grid state and one snap provider serve every song section this list builds. The provider
    // is remembered per grid state, so it is rebuilt only if that state is replaced.
    val gridState = rememberLazyGridState()
    val snap = remember(gridState) { SnapLayoutInfoProvider(gridState, snapPosition(FloatOperation(BrowseColumnWidthFactor, 4))) }
    LazyColumn(Modifier.fillMaxSize()) {
        MenuLazyListContent(result, snap, gridState, mediaMetadata, isPlaying, playerConnection, menuState, navController, haptic, coroutineScope).invoke(this)
    }
    return Unit
}

// The page's list: a placeholder while the page loads, then each section's title and items; the
// songs of a section stand in columns that snap in the page's grid.
fun browseScreenItems(
    result: State<*>,
    snap: SnapLayoutInfoProvider,
    gridState: LazyGridState,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    playerConnection: PlayerConnection?,
    menuState: MenuState,
    navController: NavController,
    haptic: HapticFeedback,
    coroutineScope: CoroutineScope,
    scope: LazyListScope,
): Any {
    // The result arrives untyped and is cast back. A null result, as before the page loads, yields
    // the loading placeholder and nothing else.
    val sections = (result.value as BrowseResult?)?.items
    if (sections == null) {
        MenuScreenRouter(29).invoke(scope)
        return Unit
    }
    // with no songs' section, each section's items stand in a row
    if (sections.none { section -> section.items.all { it is SongItem } }) {
        // This path lays the sections out itself and returns, skipping the loop below. Because all
        // is true on an empty list, a section with no items counts as a songs section and keeps
        // this path from being taken.
        BrowseTransformLambda(result.value, haptic, menuState, navController, coroutineScope, mediaMetadata, isPlaying, 0).invoke(scope)
        return Unit
    }
    // Title and section keys carry the section's position, so two sections never clash even with
    // equal titles; a section without a title adds only its items.
    sections.forEachIndexed { index, section ->
        section.title?.let { scope.item(key = "title_$index", content = BoundItemContent(it, 2).scoped()) }
        // A section goes to the snapping grid only when every item is a song; a single item of
        // another kind sends the whole section to the row layout.
        if (section.items.all { it is SongItem }) {
            scope.item(key = "section_$index", content = ScreenContent(snap, gridState, section, mediaMetadata, isPlaying, playerConnection, menuState, navController, 6).scoped())
        } else {
            scope.item(key = "section_$index", content = MenuLazyItemContent(section, mediaMetadata, isPlaying, haptic, menuState, navController, coroutineScope, 4).scoped())
        }
    }
    return Unit
}

/** The browse page's sections: each one's title, then its items. */
fun youTubeBrowseListContent(
    result: BrowseResult,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    scope: LazyListScope,
): Any {
    // Unlike browseScreenItems, every section here goes to the same item content, songs or not,
    // under the same title_ and section_ keys.
    result.items.forEachIndexed { index, section ->
        section.title?.let { scope.item(key = "title_$index", content = BoundItemContent(it, 2).scoped()) }
        scope.item(key = "section_$index", content = MenuLazyItemContent(section, mediaMetadata, isPlaying, haptic, menuState, navController, coroutineScope, 4).scoped())
    }
    return Unit
}

/**
 * Forwards unchanged, changed and default included.
 */
@Composable
fun youTubeBrowseScreenRestart(navController: NavController, viewModel: YouTubeBrowseViewModel, changed: Int, default: Int): Any =
    youTubeBrowseScreenContent(navController, viewModel, changed, default)

@Composable
fun youTubeBrowseTitle(title: State<*>): Any {
    // A null title, as before the page loads, shows as empty text.
    Text((title.value as String?).orEmpty())
    return Unit
}

@Composable
fun youTubeBrowseNavigationIcon(navController: NavController): Any {
    // Goes back one screen.
    IconButton(onClick = { navController.navigateUp() }, content = ScreenContentFactory(2).composable())
    return Unit
}

/**
 * The item scope is taken to match the list's item shape and goes unused.
 */
@Composable
fun browseTitleItem(title: String, scope: LazyItemScope): Any {
    NavigationTitle(title)
    return Unit
}

// A section's items: songs in columns four high that snap column by column, the others in a row.
@Composable
fun browseScreenItem(
    section: BrowseItem,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    scope: LazyItemScope,
): Any {
    val playerConnection = LocalPlayerConnection.current
    // Here each song section remembers its own grid state and snap provider inside its item, so
    // each section scrolls and snaps on its own, with the same 0.9 width factor.
    if (section.items.all { it is SongItem }) {
        val gridState = rememberLazyGridState()
        val snap = remember(gridState) { SnapLayoutInfoProvider(gridState, snapPosition(FloatOperation(BrowseColumnWidthFactor, 4))) }
        browseItemContent(snap, gridState, section, mediaMetadata, isPlaying, playerConnection, menuState, navController, scope)
    } else {
        LazyRow {
            // Items are keyed by their ids, which must be unique within the section's row.
            items(section.items.size, key = { section.items[it].id }) { index ->
                YouTubeBrowseListItemContent(section.items, haptic, menuState, navController, coroutineScope, mediaMetadata as State<MediaMetadata?>, isPlaying as State<Boolean>)(this, index)
            }
        }
    }
    return Unit
}

// A section's songs in columns four high that snap column by column.
@Composable
fun browseItemContent(
    snap: SnapLayoutInfoProvider,
    gridState: LazyGridState,
    section: BrowseItem,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    playerConnection: PlayerConnection?,
    menuState: MenuState,
    navController: NavController,
    scope: LazyItemScope,
): Any {
    // A horizontal grid fills each column from top to bottom before starting the next, so ten
    // songs make columns of 4, 4 and 2. The height is exactly four list items, one per fixed row.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(4),
        state = gridState,
        flingBehavior = rememberSnapFlingBehavior(snap),
        modifier = Modifier.fillMaxWidth().height(ListItemHeight * 4),
    ) {
        // Without a player connection the grid gets no items, so the section stays an empty
        // four-row strip.
        if (playerConnection != null) {
            items(section.items.size, key = { section.items[it].id }) { index ->
                YouTubeBrowseGridItemContent(section.items, mediaMetadata as State<MediaMetadata?>, playerConnection, isPlaying as State<Boolean>, menuState, navController)(this, index)
            }
        }
    }
    return Unit
}

/**
 * Passes its three values to startSnapPosition unchanged.
 */
fun browseSnapPosition(widthFactor: Float, layoutSize: Float, itemSize: Float): Float = startSnapPosition(widthFactor, layoutSize, itemSize)

/** The browsed page's icons, as the given singletons hold them. */
object `ComposableSingletons$YouTubeBrowseScreenKt` {
    // Each member of this object calls the like-named holder of the other package by its full name
    // and returns Unit. The full name keeps the call from resolving to this object, which shares
    // the simple name.
    @JvmStatic
    @Composable
    fun moreVertIcon(): Any {
        belbedex.echo.music.ui.screens.`ComposableSingletons$YouTubeBrowseScreenKt`.`lambda$2109628000`()
        return Unit
    }

    // The loading section: a title's placeholder over a row of cells, shimmering as a list item.
    @JvmStatic
    @Composable
    fun textPlaceholderContent(scope: ColumnScope): Any {
        belbedex.echo.music.ui.screens.`ComposableSingletons$YouTubeBrowseScreenKt`.`lambda$-484454251`(scope)
        return Unit
    }

    @JvmStatic
    @Composable
    fun shimmerHostItem(scope: LazyItemScope): Any {
        belbedex.echo.music.ui.screens.`ComposableSingletons$YouTubeBrowseScreenKt`.`lambda$261741610`(scope)
        return Unit
    }

    // The page's list while it loads: the loading placeholders.
    @JvmStatic
    fun `m415lambda1$lambda0`(scope: LazyListScope): Any = scope.item(content = ComposableSingletonDispatcher(29).scoped())

    @JvmStatic
    @Composable
    fun backIconLambda(): Any {
        belbedex.echo.music.ui.screens.`ComposableSingletons$YouTubeBrowseScreenKt`.`lambda$-1549364416`()
        return Unit
    }
}
