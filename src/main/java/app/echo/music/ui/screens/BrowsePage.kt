/*
 * Shows a browse result from BrowseViewModel as one titled grid. The content function collects the
 * view model's result flow and derives the bar title from it. It then hands each section to a
 * dispatcher that adds that section's cells to the shared LazyVerticalGrid scope. Until the result
 * arrives, or while there is no player connection, eight shimmer cells stand in. Cells read the
 * shared media and playing states when they compose, so the highlighted item follows playback.
 */
@file:JvmName("BrowseScreenKt")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.echo.music.ui.screens

import innertube.serializers.ItemSource
import app.echo.music.ui.menu.MenuScreenRouter
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalHapticFeedback
import app.echo.music.ui.component.LocalMenuState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.GridThumbnailHeight
import app.echo.music.ui.component.YouTubeGridItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.screens.browseBackIconContent
import belbedex.echo.music.ui.screens.browseShimmerHostGridContent
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.viewmodels.BrowseViewModel
import echo.music.LocalPlayerConnection
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.menu.ScopeDispatchFunction
import androidx.compose.foundation.lazy.grid.LazyGridScope
import belbedex.echo.music.playback.PlayerConnection
import browse.BrowseItem

// All the online service lists under a browse id (a home section's "more"), in one grid; a tap plays a
// song or opens the item, a long press shows its menu.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun browseScreenContent(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    browseId: String,
    viewModel: BrowseViewModel,
    changed: Int,
    default: Int,
): Any {
    // collectAsState keeps subscribed while this composable is in the composition, and each new
    // emission recomposes whatever reads result.value.
    val result = viewModel.result.collectAsState()
    // With no page title, the first section title that is non-null is used: a null title with
    // sections titled null, "Hits" and "Mixes" gives "Hits". derivedStateOf inside remember makes
    // the bar recompose only when this string changes, not on every new result.
    val title = remember { derivedStateOf { result.value?.title ?: result.value?.items?.firstNotNullOfOrNull { it.title } } }
    val playerConnection = LocalPlayerConnection.current
    // The connection splits into two states, the current media and the playing flag. They are
    // passed down and read later inside each cell.
    val (mediaMetadata, isPlaying) = playerStates(playerConnection)
    // Read here because the grid's builder lambda is not composable and cannot read composition
    // locals itself.
    val menuState = LocalMenuState.current
    // The nested scroll connection lets the top bar react to the grid's scrolling through the
    // given scroll behavior.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = BrowseStateLambda(title, 0).composable(),
                navigationIcon = ScreenComposable(navController, 1).composable(),
                scrollBehavior = scrollBehavior,
            )
        },
    ) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Adaptive(GridThumbnailHeight + 24.dp),
            modifier = Modifier.fillMaxSize().padding(padding),
        ) {
            val sections = result.value?.items
            // A missing result and a missing player connection both show placeholders, because the
            // cells need a non-null connection to act on taps.
            if (sections == null || playerConnection == null) {
                // Eight placeholder cells, each drawn by browseShimmerHostGridContent with its
                // index.
                items(8) { browseShimmerHostGridContent(it) }
            } else {
                // Sections add their cells to this one grid in the order the result lists them, so
                // they flow on from each other in a single scroll.
                sections.forEach { section -> ScopeDispatchFunction(section, mediaMetadata, playerConnection, isPlaying, menuState, navController).invoke(this) }
            }
        }
    }
    return Unit
}

/**
 * Forwards every argument unchanged to browseScreenContent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun browseScreenRestart(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    browseId: String,
    viewModel: BrowseViewModel,
    changed: Int,
    default: Int,
): Any = browseScreenContent(navController, scrollBehavior, browseId, viewModel, changed, default)

@Composable
fun browseTitle(title: State<*>): Any {
    // The state must hold a String or null. Null, as before the result arrives, shows as empty
    // text.
    Text((title.value as String?).orEmpty())
    return Unit
}

@Composable
fun browseNavigationIcon(navController: NavController): Any {
    // A tap pops one destination off the back stack with navigateUp.
    IconButton(onClick = { navController.navigateUp() }, content = ComposableSingletonDispatcher2(11).composable())
    return Unit
}

// A list's items in the grid: a tap plays a song or opens the item, a long press shows its menu.
fun youTubeBrowseScreenItems(
    section: BrowseItem,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection,
    isPlaying: State<*>,
    menuState: MenuState,
    navController: NavController,
    scope: LazyGridScope,
): Any {
    // Cells are keyed by the function MenuScreenRouter(25) gives, so Compose keeps each cell's
    // state when items move. Keys must be unique across the whole grid, not only within this
    // section, or the lazy grid fails.
    scope.items(section.items, key = MenuScreenRouter(25) as (ItemSource) -> Any) { item ->
        val playing = mediaMetadata.value as MediaMetadata?
        YouTubeGridItem(
            item = item,
            modifier = Modifier.onlineItemClicks(item, navController, playerConnection, playing, LocalHapticFeedback.current, menuState, rememberCoroutineScope()),
            isActive = item.isActive(playing),
            isPlaying = isPlaying.value == true,
            fillMaxWidth = true,
        )
    }
    return Unit
}

// The key of an item of the grid: its id.
fun `m474lambda2$lambda0`(item: ItemSource): Any = item.id
