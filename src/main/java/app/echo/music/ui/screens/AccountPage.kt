/*
 * Shows the signed-in account's online library as a grid of playlists, albums or artists, one kind
 * at a time. AccountScreen collects the view model's picked kind and its loaded items and hands
 * them as State objects to MenuScopeBuilder, which fills the grid. accountGridContent then draws a
 * chips row, followed by placeholders, an empty notice or the items. Tapping a chip writes the new
 * kind into the view model's selectedContentType. The collected state changes, the grid redraws,
 * and that kind's items appear if they are already loaded.
 */
@file:JvmName("AccountScreenKt")

package app.echo.music.ui.screens

import innertube.serializers.HomeGridItem
import innertube.serializers.ArtistItem
import innertube.serializers.AlbumItem
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.echo.music.ui.menu.MenuScreenRouter
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.menu.MenuScopeBuilder
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.screens.artist.ArtistItemMenuClick
import innertube.serializers.ItemSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.State
import app.ui.compose.ComposeScreenLambda
import belbedex.echo.music.ui.screens.playlist.unit
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.ChipsRow
import app.echo.music.ui.component.EmptyPlaceholder
import app.echo.music.ui.component.GridThumbnailHeight
import app.echo.music.ui.component.YouTubeGridItem
import belbedex.echo.music.ui.screens.accountFirstShimmerGridContent
import belbedex.echo.music.ui.screens.accountSecondShimmerGridContent
import belbedex.echo.music.ui.screens.accountShimmerHostGridContent
import belbedex.echo.music.ui.screens.accountTitleContent
import belbedex.echo.music.viewmodels.AccountContentType
import belbedex.echo.music.viewmodels.AccountViewModel
import echo.music.LocalPlayerConnection
import echo.music.R
import belbedex.echo.music.ui.utils.composable

// The signed-in account's library on the online service: its playlists, albums or artists; each
// opens its page.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(navController: NavController, viewModel: AccountViewModel = hiltViewModel()) {
    val playerConnection = LocalPlayerConnection.current
    // The State object itself is passed on, not its value, so the kind is read inside the grid's
    // content. A change of kind therefore redraws the grid.
    val selectedState = viewModel.selectedContentType.collectAsState()
    val selected by selectedState
    val itemsState = viewModel.items.collectAsState()
    val haptic = LocalHapticFeedback.current
    val menuState = LocalMenuState.current
    val coroutineScope = rememberCoroutineScope()
    // With no player connection, empty flows stand in, so mediaMetadata reads null and isPlaying
    // reads false. No item then shows as active.
    val mediaMetadata = (playerConnection?.mediaMetadata ?: MutableStateFlow(null)).collectAsState()
    val isPlaying = (playerConnection?.isPlaying ?: MutableStateFlow(false)).collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = ComposableSingletonDispatcher2(3).composable(),
                navigationIcon = ScreenComposable(navController, 0).composable(),
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // An adaptive grid fits as many columns as its width allows, each at least this wide.
            // For example, 360dp of width with a 120dp minimum gives three columns.
            LazyVerticalGrid(GridCells.Adaptive(GridThumbnailHeight + 24.dp), Modifier.fillMaxSize()) {
                // MenuScopeBuilder receives every state and callback the grid's content needs and
                // is applied to this grid scope.
                MenuScopeBuilder(viewModel, selectedState, itemsState, haptic, menuState, coroutineScope, navController, mediaMetadata, isPlaying).invoke(this)
            }
        }
    }
}

// The grid: the kinds' chips, then the kind picked of the account's library (placeholders while it
// loads); an item opens its page or plays, a long press shows its menu.
@Suppress("UNCHECKED_CAST")
fun accountGridContent(
    viewModel: AccountViewModel,
    selectedState: State<*>,
    itemsState: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
    navController: NavController,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    scope: LazyGridScope,
): Any = with(scope) {
    // The casts rely on selectedState holding an AccountContentType and itemsState holding a map
    // from kind to list, or null.
    val selected = selectedState.value as AccountContentType
    // The result is null both before anything has loaded (null map) and when the map has no entry
    // for the picked kind. Either case shows placeholders.
    val shown = (itemsState.value as Map<AccountContentType, List<ItemSource>>?)?.get(selected)
    // The chips row always comes first, with the fixed key "chips", whatever the state of the
    // items.
    item(key = "chips", span = { MenuScreenRouter(20)(this) as GridItemSpan }, content = ComposeScreenLambda(viewModel, selectedState, 1).scoped())
    when {
        // While loading, six placeholder cells are drawn. Each uses the shimmer that matches the
        // picked kind.
        shown == null -> items(6) { index ->
            when (selected) {
                AccountContentType.PLAYLISTS -> accountFirstShimmerGridContent(index)
                AccountContentType.ALBUMS -> accountSecondShimmerGridContent(index)
                AccountContentType.ARTISTS -> accountShimmerHostGridContent(index)
            }
        }
        // A loaded but empty list gives a single notice that spans the whole line, instead of an
        // empty grid.
        shown.isEmpty() -> item(span = { GridItemSpan(maxLineSpan) }) { EmptyPlaceholder(R.drawable.library_music, stringResource(R.string.account_library_empty)) }
        else -> items(shown, key = MenuScreenRouter(accountItemKey(selected)) as (ItemSource) -> Any) { item ->
            val playerConnection = LocalPlayerConnection.current
            // An item counts as active when its id equals the album id of the media now playing.
            // isPlaying only counts when it is exactly true.
            YouTubeGridItem(
                item,
                Modifier.combinedClickable(
                    onClick = { openOnlineItem(item, navController, playerConnection, mediaMetadata.value as MediaMetadata?) },
                    onLongClick = ArtistItemMenuClick(haptic, menuState, item, navController, coroutineScope),
                ),
                fillMaxWidth = true,
                isActive = item.id == (mediaMetadata.value as MediaMetadata?)?.album?.id,
                isPlaying = isPlaying.value == true,
            )
        }
    }
    Unit
}

// The grid's header takes its whole line; the items' keys (of the kind shown) are their ids.
fun `m465lambda38$lambda20`(scope: LazyGridItemSpanScope): Any = GridItemSpan(scope.maxLineSpan)

/**
 * Key functions for the items of each kind: a playlist, album or artist is keyed by its id.
 */
fun `m471lambda44$lambda24`(playlist: HomeGridItem): Any = playlist.id

fun `m456lambda29$lambda17`(album: AlbumItem): Any = album.id

fun `m452lambda25$lambda16`(artist: ArtistItem): Any = artist.id

/**
 * Each kind maps to its own code. MenuScreenRouter turns that code into the key function for the
 * kind's items.
 */
private fun accountItemKey(type: AccountContentType) = when (type) {
    AccountContentType.PLAYLISTS -> 21
    AccountContentType.ALBUMS -> 22
    AccountContentType.ARTISTS -> 23
}

// The grid's first line: the kinds of the account's library, the one shown picked.
@Composable
fun accountGridItem(viewModel: AccountViewModel, selected: State<*>, scope: LazyGridItemScope): Any {
    // The highlighted chip is whatever kind selectedState holds, so the row follows the view model
    // rather than keeping a selection of its own.
    ChipsRow(
        chips = listOf(
            AccountContentType.PLAYLISTS to stringResource(R.string.playlists),
            AccountContentType.ALBUMS to stringResource(R.string.albums),
            AccountContentType.ARTISTS to stringResource(R.string.artists),
        ),
        currentValue = selected.value as AccountContentType,
        onValueUpdate = ScreenCallback(viewModel, 0).unit(),
    )
    return Unit
}

fun selectContentType(viewModel: AccountViewModel, type: AccountContentType): Any {
    // Writing the flow is enough to switch kinds, because AccountScreen collects it and the grid
    // redraws from the new value.
    viewModel.selectedContentType.value = type
    return Unit
}

/**
 * The top bar's back arrow; navigateUp returns to the previous destination.
 */
@Composable
fun accountNavigationIcon(navController: NavController): Any {
    IconButton(onClick = { navController.navigateUp() }) {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back))
    }
    return Unit
}
