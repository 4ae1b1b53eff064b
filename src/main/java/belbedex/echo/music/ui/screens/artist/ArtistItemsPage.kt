/*
 * Shows every item of one artist-page section from ArtistItemsViewModel under a top bar with a
 * title and a back button. The page collects the title, the items and the player state as Compose
 * State. It picks the layout by content: a list when every item is a song, a grid otherwise. The
 * list and grid content functions read those State objects while building their rows, so new items
 * or a new playing track redraw them. Both wire taps to ArtistItemPlayClick and long presses to
 * ArtistItemMenuClick. The JvmName gives these functions the class name ArtistItemsScreenKt.
 */
@file:JvmName("ArtistItemsScreenKt")

package belbedex.echo.music.ui.screens.artist

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.YouTubeGridItem
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.screens.ScreenListContent
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import kotlinx.coroutines.CoroutineScope
import app.echo.music.ui.screens.BrowseTransformLambda
import app.echo.music.ui.component.YouTubeListItem
import androidx.compose.foundation.lazy.LazyListScope
import belbedex.echo.music.ui.utils.composable
import app.echo.music.ui.screens.ScreenContentFactory
import androidx.compose.foundation.lazy.LazyItemScope
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.ArtistItemsViewModel
import echo.music.LocalPlayerConnection
import innertube.serializers.ItemSource
import innertube.serializers.SongItem
import app.echo.music.ui.screens.ScreenMapper

// Every item of one section of an artist's page: songs as a list, other items as a grid.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistItemsScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ArtistItemsViewModel, changed: Int, defaults: Int): Any {
    // The changed and defaults arguments are not read, and the result is always Unit.
    ArtistItemsPage(navController, scrollBehavior, viewModel)
    return Unit
}

/**
 * Draws the same page as ArtistItemsScreen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArtistItemsScreenPreview(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ArtistItemsViewModel, changed: Int, defaults: Int): Any {
    ArtistItemsPage(navController, scrollBehavior, viewModel)
    return Unit
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ArtistItemsPage(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ArtistItemsViewModel) {
    // Without a PlayerConnection the page returns at once and draws nothing, not even the top bar.
    val playerConnection = LocalPlayerConnection.current ?: return
    val title = viewModel.title.collectAsState()
    val itemsState = viewModel.items.collectAsState()
    // The State itself is kept as well, because the list and grid content read its value when they
    // run rather than this snapshot.
    val items by itemsState
    val mediaMetadataState = playerConnection.mediaMetadata.collectAsState()
    val isPlayingState = playerConnection.isPlaying.collectAsState()
    val haptic = LocalHapticFeedback.current
    val menuState = LocalMenuState.current
    val coroutineScope = rememberCoroutineScope()
    // Both scroll states are remembered whichever layout shows, so each keeps its own position
    // across recompositions.
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()
    Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
        TopAppBar(
            title = (if (title.value == null) ScreenContentFactory(12) else ArtistScreenStateLambda(title, 1)).composable(),
            navigationIcon = ArtistScreenOwnerLambda(navController, 1).composable(),
            scrollBehavior = scrollBehavior,
        )
        // Copied to a local val because a delegated property can't be smart cast after the null
        // check below.
        val list = items
        when {
            // While items is null, the column holds a single item instead of the section's items.
            list == null -> LazyColumn { item(content = ComposableSingletonsArtistLambda(2).scoped<LazyItemScope>()) }
            // all is true for an empty list, so an empty section uses the list layout. For
            // example, [song, song] shows as a list, while [song, album] goes to the grid.
            list.all { it is SongItem } -> LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                BrowseTransformLambda(itemsState, mediaMetadataState, playerConnection, navController, isPlayingState, menuState, coroutineScope).invoke(this)
            }
            else -> LazyVerticalGrid(columns = GridCells.Adaptive(160.dp), state = gridState, modifier = Modifier.fillMaxSize()) {
                // The grid content gets the haptic read here, while the list content reads
                // LocalHapticFeedback inside each row.
                ScreenListContent(itemsState, haptic, menuState, navController, coroutineScope, playerConnection, mediaMetadataState, isPlayingState).invoke(this)
            }
        }
    }
}

/** A section's songs in a list: a tap plays the song with its radio, a long press shows its menu. */
@OptIn(ExperimentalFoundationApi::class)
fun artistItemsListContent(
    items: State<*>,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection,
    navController: NavController,
    isPlaying: State<*>,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
    scope: LazyListScope,
): Any {
    // Null items add no rows; otherwise there is one row per index of this snapshot of the list.
    val list = items.value as List<*>? ?: return Unit
    scope.items(list.size, key = ArtistItemsKey(ScreenMapper(21), list) as (Int) -> Any, contentType = ArtistItemsContentType(ScreenMapper(22), list)) { index ->
        val item = list[index] as ItemSource
        // A row is active when the item's id equals the current media's id. isPlaying is true only
        // when the State holds exactly true, so null counts as paused.
        YouTubeListItem(
            item,
            isActive = item.id == (mediaMetadata.value as MediaMetadata?)?.id,
            isPlaying = isPlaying.value == true,
            modifier = Modifier.combinedClickable(
                onClick = ArtistItemPlayClick(item, playerConnection, navController),
                onLongClick = ArtistItemMenuClick(LocalHapticFeedback.current, menuState, item, navController, coroutineScope),
            ),
        )
    }
    return Unit
}

/** A section's albums, artists or playlists in a grid: a tap opens the item (or plays a song), a long press shows its menu. */
@OptIn(ExperimentalFoundationApi::class)
fun artistItemsGridContent(
    items: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    playerConnection: PlayerConnection,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    scope: LazyGridScope,
): Any {
    // As in the list, null items add no cells.
    val list = items.value as List<*>? ?: return Unit
    scope.items(list.size, key = ArtistItemsKey(ScreenMapper(21), list) as (Int) -> Any, contentType = ArtistItemsContentType(ScreenMapper(22), list)) { index ->
        val item = list[index] as ItemSource
        // Songs match the current media's id, and every other item matches its album id. For
        // example, an album with id X shows as active while the current track's album id is X.
        YouTubeGridItem(
            item,
            fillMaxWidth = true,
            isActive = item.id == (if (item is SongItem) (mediaMetadata.value as MediaMetadata?)?.id else (mediaMetadata.value as MediaMetadata?)?.album?.id),
            isPlaying = isPlaying.value == true,
            modifier = Modifier.combinedClickable(
                onClick = ArtistItemPlayClick(item, playerConnection, navController),
                onLongClick = ArtistItemMenuClick(haptic, menuState, item, navController, coroutineScope),
            ),
        )
    }
    return Unit
}

/** The back button of a section's items. */
@Composable
fun ArtistItemsPlaceholder(navController: NavController): Any {
    // navigateUp leaves the section for the screen below it.
    IconButton(onClick = { navController.navigateUp() }) { backArrowIcon() }
    return Unit
}

/** The section's title over its items. */
@Composable
fun ArtistItemsTitle(title: State<*>): Any {
    // A null or non-String title shows as empty text.
    Text(title.value as? String ?: "")
    return Unit
}

/** Whether the section's list shows its first item. */
object `ArtistItemsScreenKt$ArtistItemsScreen$1$1` {
    /**
     * True only at the very top, with the first item visible at zero offset. A list scrolled 5 px
     * into its first item gives false.
     */
    @JvmStatic
    fun isAtTop(listState: LazyListState): Boolean = listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
}

/** Whether the section's grid shows its first row. */
object `ArtistItemsScreenKt$ArtistItemsScreen$2$1` {
    /**
     * The same check for the grid, using its first visible item's index and offset.
     */
    @JvmStatic
    fun isAtTop(gridState: LazyGridState): Boolean = gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0
}

/** The key of an item of a section's items. */
fun itemKey(item: ItemSource): Any = item.id

/** The content type of a section's items: songs apart from the others. */
fun itemContentType(item: ItemSource): Any = item::class
