/*
 * Shows the service's new albums in an adaptive grid under a top bar that collapses as the page
 * scrolls. NewReleaseScreen reads the menu, haptic and player composition locals and collects the
 * view model's album list. It then hands all of these to AlbumNewReleaseLambda to fill the grid.
 * newReleaseGridItems builds cells from the same inputs: eight placeholders while the list is
 * null, then one keyed YouTubeGridItem per album. Each cell's clicks come from onlineItemClicks,
 * and its playing highlight comes from isActive checked against the now-playing metadata.
 */
@file:JvmName("NewReleaseScreenKt")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.echo.music.ui.screens

import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.GridThumbnailHeight
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.YouTubeGridItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.component.shimmer.GridItemPlaceHolder
import belbedex.echo.music.viewmodels.NewReleaseViewModel
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.serializers.AlbumItem
import kotlinx.coroutines.CoroutineScope
import belbedex.echo.music.ui.utils.composable

// The online service's new albums and singles, in a grid; each opens its album.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("a")
fun NewReleaseScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: NewReleaseViewModel, changed: Int, default: Int): Any {
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    // When no player is connected, playerStates returns remembered states holding null and false,
    // so the cells read them the same way in both cases.
    val (mediaMetadata, isPlaying) = playerStates(LocalPlayerConnection.current)
    // Kept as a State, not unwrapped, so its value is read where the grid builds its cells. The
    // value stays null until the view model has loaded the albums.
    val albums = viewModel.newReleaseAlbums.collectAsState()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = ComposableSingletonDispatcher2(28).composable(),
                navigationIcon = ScreenComposable(navController, 6).composable(),
                scrollBehavior = scrollBehavior,
            )
        },
    ) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Adaptive(GridThumbnailHeight + 24.dp),
            modifier = Modifier.fillMaxSize().padding(padding),
        ) {
            // Fills the grid: the lambda receives this LazyGridScope along with everything the
            // cells need.
            AlbumNewReleaseLambda(albums, haptic, menuState, navController, coroutineScope, mediaMetadata, isPlaying, 1).invoke(this)
        }
    }
    return Unit
}

// The screen's restart entry.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("d")
fun newReleaseScreenRestart(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: NewReleaseViewModel, changed: Int, default: Int): Any =
    NewReleaseScreen(navController, scrollBehavior, viewModel, changed, default)

// The albums' cells (placeholders while they load): a tap opens the album, a long press shows its menu; the
// one playing from shows so.
fun newReleaseGridItems(
    albums: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    scope: LazyGridScope,
): Any {
    // A null list means the albums have not loaded yet, so eight placeholder cells fill the grid.
    val list = albums.value as List<*>?
    if (list == null) {
        scope.items(8) { ShimmerHost(content = ComposableSingletonDispatcher(27).scoped()) }
    } else {
        // Each entry is cast to AlbumItem, and the grid's keys must be unique. A cell is active
        // when its browseId equals the playing song's album id, and isPlaying counts only when it
        // is exactly true. The clicks receive no player connection, which affects only songs; a
        // tap on an album opens its page.
        scope.items(list.map { it as AlbumItem }, key = ScreenMapper(12) as (AlbumItem) -> Any) { album ->
            YouTubeGridItem(
                item = album,
                modifier = Modifier.onlineItemClicks(album, navController, null, null, haptic, menuState, coroutineScope),
                isActive = album.isActive(mediaMetadata.value as MediaMetadata?),
                isPlaying = isPlaying.value == true,
                fillMaxWidth = true,
            )
        }
    }
    return Unit
}

/**
 * Returns an album's id as Any, for use as a lazy-grid key.
 */
@JvmName("albumItemKey")
fun newReleaseAlbumKey(album: AlbumItem): Any = album.id

/**
 * The top bar's back button: navigateUp pops this screen.
 */
@Composable
fun newReleaseNavigationIcon(navController: NavController): Any {
    IconButton(onClick = { navController.navigateUp() }, content = ComposableSingletonDispatcher2(27).composable())
    return Unit
}
