/*
 * Builds the suggestion list of the online search from the view model's view state. The typed
 * query is pushed into viewModel.query whenever it changes, and the view model's state is
 * collected. f lays out three runs of rows in a fixed order: past searches, then suggestions, then
 * items. Rows call back to search, to refill the field or to delete a past search from the
 * database. Item rows also read the player's current media to mark the one playing.
 */
@file:JvmName("OnlineSearchScreenKt")

@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package belbedex.echo.music.ui.screens.search

import androidx.compose.foundation.background
import app.echo.music.ui.screens.library.LibraryItemSpanLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.YouTubeListItem
import app.echo.music.ui.menu.YouTubeItemMenu
import app.echo.music.ui.screens.isActive
import app.echo.music.ui.screens.openOnlineItem
import app.echo.music.ui.screens.playerStates
import app.echo.music.ui.screens.showItemMenu
import belbedex.echo.music.db.entities.SearchHistory
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.viewmodels.OnlineSearchSuggestionViewModel
import belbedex.echo.music.viewmodels.SearchSuggestionViewState
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.serializers.ItemSource
import kotlinx.coroutines.CoroutineScope

// What the online search offers while a query is typed: the past searches that start with it, the
// service's suggestions that follow it and the items it recommends. A past search or a suggestion
// is searched, its arrow puts it in the field; an item plays or opens, a long press shows its menu.

@Composable
fun OnlineSearchScreen(
    query: String,
    onQueryChange: (TextFieldValue) -> Unit,
    navController: NavController,
    onSearch: (String) -> Unit,
    pureBlack: Boolean,
    viewModel: OnlineSearchSuggestionViewModel = hiltViewModel(),
) {
    // Every value read here from a composition local is handed on as an argument in the call
    // below.
    val database = LocalDatabase.current
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val playerConnection = LocalPlayerConnection.current
    val (mediaMetadata, isPlaying) = playerStates(playerConnection)
    // collectAsState keeps the view model's latest view state, and reading it recomposes the list
    // when new suggestions arrive.
    val viewState = viewModel.viewState.collectAsState()
    // Keyed on query, the effect reruns only when the text changes, so the view model gets each
    // new query once rather than on every recomposition.
    LaunchedEffect(query) { viewModel.query.value = query }
    // pureBlack swaps the theme's surface colour for pure black behind the whole list.
    LazyColumn(Modifier.fillMaxSize().background(if (pureBlack) Color.Black else MaterialTheme.colorScheme.surface)) {
        app.echo.music.ui.menu.PlaylistMenuLazyContent(
            viewState, { onQueryChange(it as TextFieldValue) }, { focusManager.clearFocus() }, database, { onSearch(it as String) }, pureBlack,
            haptic, menuState, navController, coroutineScope, mediaMetadata, playerConnection, isPlaying, coroutineScope,
        ).invoke(this)
    }
}

fun f(
    viewState: State<*>,
    onQueryChange: (Any?) -> Any?,
    onDismiss: () -> Any?,
    database: MusicDatabase,
    onSearch: (Any?) -> Any?,
    pureBlack: Boolean,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    mediaMetadata: State<*>,
    playerConnection: PlayerConnection?,
    isPlaying: State<*>,
    itemScope: CoroutineScope,
    scope: LazyListScope,
): Any {
    // The view state is cast to SearchSuggestionViewState, so any other type held there throws a
    // ClassCastException.
    val state = viewState.value as SearchSuggestionViewState
    // Past searches come first. A tap searches the stored query. The arrow fills the field with it
    // and puts the cursor after its last character, e.g. at 4 for "lofi", so typing goes on from
    // there.
    scope.items(state.history, key = { LibraryItemSpanLambda(26)(it) as Any }) { history ->
        SuggestionRow(R.drawable.history, history.query, { onSearch(history.query) }, { onQueryChange(TextFieldValue(history.query, TextRange(history.query.length))) }) {
            // The close button deletes this entry of the search history through database.query.
            IconButton(onClick = { database.query { delete(history) } }) {
                Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.remove_from_history))
            }
        }
    }
    // Suggestions follow the history. They have the same tap and fill actions but no trailing
    // button.
    scope.items(state.suggestions, key = { LibraryItemSpanLambda(27)(it) as Any }) { suggestion ->
        SuggestionRow(R.drawable.search, suggestion, { onSearch(suggestion) }, { onQueryChange(TextFieldValue(suggestion, TextRange(suggestion.length))) })
    }
    // Recommended items come last. The playing media is read for each row. A tap hands it to
    // openOnlineItem and then runs onDismiss. A long press passes the haptic handle and menu state
    // to showItemMenu with YouTubeItemMenu as content. A null isPlaying counts as not playing.
    scope.items(state.items, key = { LibraryItemSpanLambda(28)(it) as Any }) { item ->
        val playing = mediaMetadata.value as MediaMetadata?
        YouTubeListItem(
            item = item,
            modifier = Modifier.combinedClickable(
                onClick = {
                    openOnlineItem(item, navController, playerConnection, playing)
                    onDismiss()
                },
                onLongClick = { showItemMenu(haptic, menuState) { YouTubeItemMenu(item, navController, coroutineScope, menuState::dismiss) } },
            ),
            isActive = item.isActive(playing),
            isPlaying = isPlaying.value == true,
        )
    }
    // f returns Unit typed as Any; only its effect on the list scope matters.
    return Unit
}

// A past search or a suggestion: a tap searches it, the arrow puts it in the field to go on typing.
@Composable
private fun SuggestionRow(icon: Int, text: String, onClick: () -> Unit, onFill: () -> Unit, trailing: @Composable () -> Unit = {}) {
    // The whole 56 dp row is clickable. The start padding comes after clickable, so the touch area
    // and ripple reach the left edge.
    Row(Modifier.fillMaxWidth().height(56.dp).clickable(onClick = onClick).padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(icon), contentDescription = null)
        // weight(1f) gives the text the room left after the icons. One ellipsized line keeps the
        // trailing and arrow buttons in view for text of any length.
        Text(text, Modifier.weight(1f).padding(horizontal = 16.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
        // trailing sits before the arrow; history rows put their remove button here, while
        // suggestions leave it empty.
        trailing()
        IconButton(onClick = onFill) {
            Icon(painterResource(R.drawable.arrow_top_left), contentDescription = stringResource(R.string.edit_query))
        }
    }
}

/**
 * Gives a past search a key such as "history_5" for id 5. Each kind has its own prefix, so
 * history, suggestion and item keys stay distinct even when an id equals a suggestion's text.
 */
fun searchHistoryKey(history: SearchHistory): Any = "history_${history.id}"

/**
 * The suggestion's text is the key, e.g. "suggestion_lofi" for "lofi".
 */
fun suggestionKey(suggestion: String): Any = "suggestion_$suggestion"

/**
 * Keys an item by its id with the "item_" prefix.
 */
fun onlineSuggestionItemKey(item: ItemSource): Any = "item_${item.id}"
