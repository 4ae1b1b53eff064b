/*
 * Long-press handler for a playlist song row: after haptic feedback it turns on selection mode and
 * leaves exactly this row selected.
 */
package belbedex.echo.music.ui.screens.playlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import belbedex.echo.music.db.entities.PlaylistSong
import belbedex.echo.music.ui.utils.ItemWrapper

class SelectSongOnLongPress(
    private val haptic: HapticFeedback,
    private val wrappedSongs: SnapshotStateList<ItemWrapper<PlaylistSong>>,
    private val songWrapper: ItemWrapper<PlaylistSong>,
    private val selection: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        if (!selection.value) {
            selection.value = true
        }
        // Clearing every wrapper first means a long press replaces any earlier selection instead
        // of adding to it.
        wrappedSongs.forEach { it.isSelected = false }
        songWrapper.isSelected = true
    }
}
