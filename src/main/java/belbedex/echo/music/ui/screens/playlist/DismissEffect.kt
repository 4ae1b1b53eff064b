/*
 * Reacts to a swipe-to-dismiss state change: a finished swipe in either direction deletes the
 * current playlist entry once, and a return to Settled re-arms the delete.
 */
package belbedex.echo.music.ui.screens.playlist

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistSong
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the current song once it has been swiped away, and clears the handled flag
 * when the item settles again.
 */
internal suspend fun dismissEffectWithPlaylist(
    dismissBoxState: SwipeToDismissBoxState,
    swipeRemoveEnabled: MutableState<Boolean>,
    processedDismiss: MutableState<Boolean>,
    database: MusicDatabase,
    coroutineScope: CoroutineScope,
    playlistState: State<Playlist?>,
    currentItem: State<PlaylistSong>,
) {
    val currentValue = dismissBoxState.currentValue
    // Both swipe directions count. processedDismiss blocks a second delete if this runs again
    // before the box settles. Nothing happens while the swipe-to-remove preference is off.
    if (swipeRemoveEnabled.value &&
        !processedDismiss.value &&
        (currentValue == SwipeToDismissBoxValue.StartToEnd ||
            currentValue == SwipeToDismissBoxValue.EndToStart)
    ) {
        // Set before the delete so the flag is already raised if another value change calls this
        // again.
        processedDismiss.value = true
        deleteFromPlaylist(database, coroutineScope, playlistState, currentItem)
    }
    if (currentValue == SwipeToDismissBoxValue.Settled) {
        processedDismiss.value = false
    }
}
