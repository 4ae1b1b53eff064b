package belbedex.echo.music.ui.screens.playlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavController
import belbedex.echo.music.constants.PlaylistSongSortType
import belbedex.echo.music.constants.swipeToRemoveSongKey
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistSong
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.SwipeItemContent
import belbedex.echo.music.ui.utils.ItemWrapper
import belbedex.echo.music.utils.rememberPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Removes the current song from the playlist inside a database transaction.
 */
internal fun deleteFromPlaylist(
    database: MusicDatabase,
    coroutineScope: CoroutineScope,
    playlist: State<Playlist?>,
    currentItem: State<PlaylistSong>,
) {
    // The launched job does not block this block, so the move and delete below run inside the
    // transaction even while that job is still pending.
    database.transaction {
        coroutineScope.launch {
            deleteFromPlaylistJob(playlist, this@transaction, currentItem)
        }
        // Move the song to the end of the playlist, then delete its entry
        move(
            currentItem.value.map.playlistId,
            currentItem.value.map.position,
            Int.MAX_VALUE
        )
        // The entry is deleted with the position it was just moved to, so the value passed matches
        // the row as it stands after the move rather than its old position.
        delete(currentItem.value.map.copy(position = Int.MAX_VALUE))
    }
}

/**
 * Represents a single song item in the playlist with optional swipe-to-remove gesture.
 *
 * @param song              The song data.
 * @param database          The music database instance.
 * @param coroutineScope    Scope used for asynchronous work.
 * @param playlistState     Current playlist state.
 * @param scope             Lazy item scope used for item animations.
 * @param haptic            Haptic feedback interface.
 * @param wrappedSongs      List of selectable item wrappers.
 * @param mediaMetadataState Currently playing media metadata state.
 * @param playerConnection   Connection to the playback service.
 * @param songsState        Ordered songs list state.
 * @param isPlayingState     Current playback state.
 * @param selection          Current selection mode.
 * @param menuState          Menu state for bottom sheets.
 * @param navController      Navigation controller.
 * @param sortType           Current sort type for playlist ordering.
 * @param editable           Whether the playlist is editable.
 * @param locked             Whether the playlist order is locked.
 * @param isSearching        Whether search mode is active.
 */
internal class SwipeableSongItem(
    private val song: PlaylistSong,
    private val database: MusicDatabase,
    private val coroutineScope: CoroutineScope,
    private val playlistState: State<Playlist?>,
    private val scope: LazyItemScope,
    private val haptic: HapticFeedback,
    private val wrappedSongs: SnapshotStateList<ItemWrapper<PlaylistSong>>,
    private val mediaMetadataState: State<MediaMetadata?>,
    private val playerConnection: PlayerConnection,
    private val songsState: State<List<PlaylistSong>>,
    private val isPlayingState: State<Boolean>,
    private val selection: MutableState<Boolean>,
    private val menuState: MenuState,
    private val navController: NavController,
    private val sortType: PlaylistSongSortType,
    private val editable: Boolean,
    private val locked: MutableState<Boolean>,
    private val isSearching: MutableState<Boolean>,
) {

    /**
     * Renders the song content, wrapped in a swipe-to-dismiss box when swipe removal is enabled
     * and the list is neither locked nor in selection mode.
     * @see songContent for the internal UI representation.
     */
    @Composable
    fun invoke(
        reorderableItemScope: ReorderableCollectionItemScope,
        dragging: Boolean,
    ) {
        // The effect below is keyed only on the swipe value and does not restart when this slot
        // gets a different song, so it reads the song through this state to delete the current
        // one, not the first one seen.
        val currentItem = rememberUpdatedState(song)
        val swipeRemoveEnabled = rememberPreference(swipeToRemoveSongKey, true)
        // Accepting every target lets a swipe in either direction settle as dismissed and trigger
        // the delete.
        val dismissBoxState =
            rememberSwipeToDismissBoxState(
                confirmValueChange = { true },
            )
        // Remembered outside the effect so it survives effect restarts and stops one dismissal
        // from deleting twice.
        val processedDismiss = remember { mutableStateOf(false) }

        // Restarts each time the box reaches a new value, including the return to Settled that
        // clears the handled flag.
        LaunchedEffect(dismissBoxState.currentValue) {
            dismissEffectWithPlaylist(
                dismissBoxState,
                swipeRemoveEnabled,
                processedDismiss,
                database,
                coroutineScope,
                playlistState,
                currentItem,
            )
        }

        // Built once and shared by both branches so the row looks the same with or without the
        // swipe wrapper.
        val content = songContent(
            song,
            haptic,
            wrappedSongs,
            mediaMetadataState,
            playerConnection,
            playlistState,
            songsState,
            isPlayingState,
            selection,
            menuState,
            navController,
            sortType,
            editable,
            reorderableItemScope,
            locked,
            isSearching,
        )

        // Swipe is offered only when order is unlocked, selection is off and the preference is on.
        // The dismiss state and effect exist either way, but the effect also checks the
        // preference.
        if (!locked.value && !selection.value && swipeRemoveEnabled.value) {
            // material3's SwipeToDismissBox, through the given item lambda (its kind 3)
            SwipeItemContent(
                dismissBoxState,
                { _, _, _ -> Unit },
                with(scope) { Modifier.animateItem() },
                true, true, true,
                { Unit },
                { _, composer, _ -> (content as Any as Function2<Composer, Int, Unit>)(composer as Composer, 0) },
                0, 0,
            ).invoke(currentComposer, 0)
        } else {
            // Uses the same animateItem modifier as the swipe branch so item animations behave the
            // same when swipe is off.
            Box(
                modifier =
                with(scope) {
                    Modifier
                        .animateItem()
                },
                contentAlignment = Alignment.TopStart,
            ) {
                content()
            }
        }
    }
}
