/*
 * Draws a searchable page of songs in which songs can be picked. rememberSongListState gathers the
 * search flag, the query, the picking flag and a focus requester into one holder, which the caller
 * creates and passes to SongListPage. SongListPage filters the songs by the query text and wraps
 * them for picking. It lets back presses leave picking or the search, and puts a top app bar over
 * a lazy list. The list holds either the caller's own rows, or a header followed by songRows.
 * songRows turns each tap into a pick, a pause or resume, or playback of the list, depending on
 * the picking flag and the player's current song.
 */
package belbedex.echo.music.ui.screens.playlist

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import app.echo.music.ui.screens.library.SongMenuButton
import belbedex.echo.music.models.MediaMetadata
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.input.TextFieldValue
import app.echo.music.ui.component.SongListItem
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.extensions.togglePlayPause
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.utils.ItemWrapper
import belbedex.echo.music.ui.utils.keepPicks
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/** The state a page of songs (liked, downloaded, cached, most played) keeps: search and picking. */
class SongListState(
    val isSearching: MutableState<Boolean>,
    val query: MutableState<TextFieldValue>,
    val selecting: MutableState<Boolean>,
    val focusRequester: FocusRequester,
)

/**
 * The two flags and the query survive recreation through rememberSaveable, and TextFieldValue
 * needs its own Saver to be stored. A FocusRequester cannot be saved, so it is only remembered and
 * is new after recreation.
 */
@Composable
fun rememberSongListState() = SongListState(
    rememberSaveable { mutableStateOf(false) },
    rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) },
    rememberSaveable { mutableStateOf(false) },
    remember { FocusRequester() },
)

/**
 * A page of songs: a top bar (its title, search or the count picked, by [state]), [header] over
 * the songs matching the search; a song plays the list from it, a long press starts picking.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun SongListPage(
    title: String,
    songs: List<Song>,
    state: SongListState,
    playerConnection: PlayerConnection,
    scrollBehavior: TopAppBarScrollBehavior,
    onLeaveSearch: () -> Unit,
    topBarTitle: @Composable (SnapshotStateList<ItemWrapper<Song>>) -> Unit,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable androidx.compose.foundation.layout.RowScope.(SnapshotStateList<ItemWrapper<Song>>) -> Unit,
    rows: (LazyListScope.(List<Song>, SnapshotStateList<ItemWrapper<Song>>) -> Unit)? = null,
    header: LazyListScope.(List<Song>) -> Unit,
) {
    val haptic = LocalHapticFeedback.current
    val mediaMetadata = playerConnection.mediaMetadata.collectAsState()
    val isPlaying = playerConnection.isPlaying.collectAsState()
    // This is keyed on the query text alone. Moving the cursor or the selection in the field
    // changes the TextFieldValue but not its text, so it does not refilter.
    val shown = remember(songs, state.query.value.text) { songs.filter { it.matches(state.query.value.text) } }
    // A new wrapper list is built each time the filtered songs change. It goes through keepPicks
    // with the song id as key, and that one list is handed to the title, the actions and the rows.
    val wrappedSongs = keepPicks(remember(shown) { shown.map { ItemWrapper(it) }.toMutableStateList() }) { it.id }

    // Both handlers can be enabled at once, and the one registered later gets the back press
    // first. So while picking inside a search, the first back ends picking and a second one leaves
    // the search.
    BackHandler(enabled = state.isSearching.value, onBack = onLeaveSearch)
    BackHandler(enabled = state.selecting.value) { state.selecting.value = false }

    // nestedScroll hands the list's scroll deltas to the bar's scroll behavior, so the bar
    // collapses and expands as the list scrolls.
    Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
        TopAppBar(
            title = { topBarTitle(wrappedSongs) },
            navigationIcon = navigationIcon,
            actions = { actions(wrappedSongs) },
            // while songs are picked the bar stays whole: folded away by a scroll, its buttons could not be tapped
            scrollBehavior = scrollBehavior.takeUnless { state.selecting.value },
        )
        // A non-null rows replaces both the header and the default song rows. The header is also
        // left out while searching, so search results start at the first song.
        LazyColumn(Modifier.fillMaxSize()) {
            if (rows != null) {
                rows(shown, wrappedSongs)
            } else {
                if (!state.isSearching.value) header(shown)
                songRows(title, shown, wrappedSongs, state.selecting, playerConnection, haptic, mediaMetadata, isPlaying)
            }
        }
    }
}

/**
 * A list's songs: a tap plays the list from the song (or pauses / resumes it, or picks it while
 * picking), a long press starts picking; [onMenu], where given, is each song's menu button.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.songRows(
    title: String?,
    shown: List<Song>,
    wrappedSongs: SnapshotStateList<ItemWrapper<Song>>,
    selecting: MutableState<Boolean>,
    playerConnection: PlayerConnection,
    haptic: HapticFeedback,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    onMenu: ((Song) -> Unit)? = null,
) {
    // Keys are song ids, so a list holding the same song twice would break LazyColumn, which
    // rejects duplicate keys. A long press first clears every pick, so only the pressed song is
    // picked when picking starts.
    itemsIndexed(wrappedSongs, key = { _, wrapper -> wrapper.item.id }) { index, wrapper ->
        SongListItem(
            wrapper.item,
            isActive = wrapper.item.id == (mediaMetadata.value as MediaMetadata?)?.id,
            isPlaying = isPlaying.value == true,
            isSelected = selecting.value && wrapper.isSelected,
            trailingContent = { onMenu?.let { SongMenuButton { it(wrapper.item) } } },
            modifier = Modifier.fillMaxWidth().combinedClickable(
                onClick = {
                    when {
                        // Picking is checked before the player's state, so while picking a tap
                        // only flips the pick, even on the song that is playing.
                        selecting.value -> wrapper.isSelected = !wrapper.isSelected
                        // A tap on the song the player already has toggles play and pause instead
                        // of restarting it. Any other tap plays the shown list from this row: with
                        // rows A, B and C and A playing, tapping C calls playAll with index 2.
                        wrapper.item.id == (mediaMetadata.value as MediaMetadata?)?.id -> playerConnection.player.togglePlayPause()
                        else -> playAll(playerConnection, title, shown.map { it.toMediaItem() }, index)
                    }
                },
                onLongClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    wrappedSongs.forEach { it.isSelected = false }
                    wrapper.isSelected = true
                    selecting.value = true
                },
            ),
        )
    }
}
