/*
 * Two function objects act on one album track, one for a tap and one for a long press. Both read
 * the shared selection state, so whether picking is on decides which branch a tap takes and
 * whether a long press clears the other picks.
 */
package belbedex.echo.music.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import belbedex.echo.music.db.entities.AlbumWithSongs
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.extensions.togglePlayPause
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.screens.playlist.playAll
import app.echo.music.ui.screens.StateGetterLambda
import belbedex.echo.music.ui.utils.ItemWrapper

// A track of the album page (AlbumSongItemContent): a tap picks it while picking, pauses or resumes
// it while it plays, else plays the album from it; a long press starts picking with it.

class AlbumSongClickAction(
    private val wrapper: ItemWrapper<*>,
    private val playerConnection: PlayerConnection,
    private val albumWithSongs: AlbumWithSongs,
    private val index: Int,
    private val selection: MutableState<Boolean>,
    private val mediaMetadata: State<MediaMetadata?>,
    private val playlistId: State<*>,
) : () -> Unit {
    override fun invoke() {
        when {
            // This branch is checked first, so while picking, even the playing track is only
            // toggled in or out of the pick.
            selection.value -> wrapper.isSelected = !wrapper.isSelected
            // A null current media never matches, so in that case the album plays from this index.
            albumWithSongs.songs[index].id == mediaMetadata.value?.id -> playerConnection.player.togglePlayPause()
            else -> playAll(playerConnection, albumWithSongs.album.title, albumWithSongs.songs.map { it.toMediaItem() }, index)
        }
    }
}

class AlbumSongLongClickAction(
    private val haptic: HapticFeedback,
    private val wrappedSongs: SnapshotStateList<*>,
    private val wrapper: ItemWrapper<*>,
    private val selection: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        if (!selection.value) {
            // Every other track is unpicked first, so picking starts with this one alone.
            wrappedSongs.forEach { (it as ItemWrapper<*>).isSelected = false }
            StateGetterLambda(selection, 0).invoke()
        }
        // This also runs while picking is already on, so a long press then adds the track to the
        // pick.
        wrapper.isSelected = true
    }
}
