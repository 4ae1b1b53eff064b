/*
 * Shows the online results for the current filter and asks for more when the list's last row comes
 * into view. The filter's value, or "" when none is chosen, picks the entry of
 * viewModel.viewStateMap to show. The chips write a new filter back to the view model. A derived
 * end-of-list flag, together with the shown result, keys an effect that calls loadMore. Rows read
 * the player's state to mark what plays and route taps and long presses to the open and menu
 * helpers.
 */
@file:JvmName("OnlineSearchResultKt")

@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package belbedex.echo.music.ui.screens.search

import androidx.compose.material3.internal.o_2
import androidx.compose.foundation.combinedClickable
import app.echo.music.ui.screens.library.LibraryItemSpanLambda
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.ChipsRow
import app.echo.music.ui.component.EmptyPlaceholder
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.YouTubeListItem
import app.echo.music.ui.screens.HomeSearchActionLambda
import app.echo.music.ui.screens.HomeSearchColumnLambda
import app.echo.music.ui.menu.YouTubeItemMenu
import app.echo.music.ui.screens.isActive
import app.echo.music.ui.screens.openOnlineItem
import app.echo.music.ui.screens.playerStates
import app.echo.music.ui.screens.showItemMenu
import app.innertube.SearchFilter
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.component.shimmer.ListItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.ui.screens.playlist.PlaylistComposableDispatcher
import belbedex.echo.music.viewmodels.OnlineSearchViewModel
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.serializers.ItemSource
import kotlinx.coroutines.CoroutineScope

// The online service's results for a search, of all kinds or of the kind chosen; more come in as
// the list's end shows. A tap plays a song or opens the item, a long press shows its menu.

@Composable
fun OnlineSearchResult(navController: NavController, viewModel: OnlineSearchViewModel = hiltViewModel()) {
    val playerConnection = LocalPlayerConnection.current
    val (mediaMetadata, isPlaying) = playerStates(playerConnection)
    val haptic = LocalHapticFeedback.current
    val menuState = LocalMenuState.current
    val coroutineScope = rememberCoroutineScope()
    // filter follows the view model's flow; setting it from the chips recomposes this screen with
    // another map entry.
    val filter by viewModel.filter.collectAsState()
    // A null filter means every kind and maps to the key "". A key with nothing in the map yet
    // gives null.
    val result = viewModel.viewStateMap[filter?.value.orEmpty()]
    val listState = rememberLazyListState()
    // derivedStateOf makes atEnd change only when the end is reached or left, not on every scroll
    // frame. It is true when the last visible index equals the last index, e.g. 19 of 20 items.
    // With no items, null never equals -1, so an empty or unshown list is never at its end.
    val atEnd by remember { derivedStateOf { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == listState.layoutInfo.totalItemsCount - 1 } }
    // Keyed on both values: reaching the end loads more. If a new result arrives while the end is
    // still in view, the effect runs again and loads the next page.
    LaunchedEffect(atEnd, result) { if (atEnd) viewModel.loadMore() }

    Column(Modifier.fillMaxSize()) {
        // The first chip, null, stands for all kinds; tapping a chip writes its filter into the
        // view model.
        ChipsRow(
            chips = listOf(
                null to stringResource(R.string.filter_all),
                SearchFilter.FILTER_SONG to stringResource(R.string.songs),
                SearchFilter.FILTER_ALBUM to stringResource(R.string.albums),
                SearchFilter.FILTER_ARTIST to stringResource(R.string.artists),
                SearchFilter.FILTER_FEATURED_PLAYLIST to stringResource(R.string.playlists),
            ),
            currentValue = filter,
            onValueUpdate = { viewModel.filter.value = it },
        )
        // Three cases, checked in order. Null means nothing has come for this filter, and the
        // column draws what PlaylistComposableDispatcher(19) gives. An empty list means the
        // service found nothing. Anything else shows the results.
        when {
            result == null -> PlaylistComposableDispatcher(19).scoped<ColumnScope>()(this)
            result.items.isEmpty() -> EmptyPlaceholder(R.drawable.search, stringResource(R.string.no_results_found))
            else -> LazyColumn(Modifier.fillMaxSize(), state = listState) {
                // Each item is keyed by what LibraryItemSpanLambda(25) gives for it, so a row's
                // state stays with its item as more pages are appended.
                items(result.items, key = { LibraryItemSpanLambda(25)(it) as Any }) { item ->
                    YouTubeListItem(
                        item = item,
                        modifier = Modifier.combinedClickable(
                            onClick = o_2(item, playerConnection, navController, mediaMetadata, 26) as () -> Unit,
                            onLongClick = { HomeSearchActionLambda(haptic, menuState, item, navController, coroutineScope, 1).invoke() },
                        ),
                        isActive = item.isActive(mediaMetadata.value),
                        isPlaying = isPlaying.value,
                    )
                }
            }
        }
    }
}

// A result tapped: a song plays, the others open their page.
@JvmName("a")
fun openSearchResult(item: ItemSource, playerConnection: PlayerConnection?, navController: NavController, mediaMetadata: State<*>): Any {
    // openOnlineItem gets the media playing at the moment of the tap, read from the state then.
    openOnlineItem(item, navController, playerConnection, mediaMetadata.value as MediaMetadata?)
    return Unit
}

/**
 * Keys a result by its id alone, unlike the prefixed keys of the suggestion list.
 */
fun onlineResultItemKey(item: ItemSource): Any = item.id

// A long press on a result: its menu.
fun searchItemLongClick(haptic: HapticFeedback, menuState: MenuState, item: ItemSource, navController: NavController, coroutineScope: CoroutineScope): Any {
    // The menu's content is HomeSearchColumnLambda bound to this item, made a column-scoped
    // composable. showItemMenu receives it with the haptic handle and menu state.
    showItemMenu(haptic, menuState, HomeSearchColumnLambda(item, navController, menuState, coroutineScope, 1).scoped())
    return Unit
}

/**
 * Draws the item's menu; dismissing it calls menuState.dismiss. The column scope is not used.
 */
@Composable
fun searchItemMenuContent(item: ItemSource, navController: NavController, menuState: MenuState, coroutineScope: CoroutineScope, scope: ColumnScope): Any {
    YouTubeItemMenu(item, navController, coroutineScope, menuState::dismiss)
    return Unit
}

/** The results fetched under the filter whose key [filterKey] holds ("" for every kind), or null while none came. */
fun onlineSearchHelper(filterKey: State<String>, viewModel: OnlineSearchViewModel): Any? = viewModel.viewStateMap[filterKey.value]
