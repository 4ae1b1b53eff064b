/*
 * Click handler for a playlist song row, passed around as a plain function value. Outside
 * selection mode it either toggles play/pause for the song already loaded or starts a queue of the
 * whole playlist at this row. In selection mode it only flips this row's selected flag.
 */
package belbedex.echo.music.ui.screens.playlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistSong
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.extensions.togglePlayPause
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.ListQueue
import belbedex.echo.music.ui.utils.ItemWrapper

class PlaySongOnClick(
    private val songWrapper: ItemWrapper<PlaylistSong>,
    private val playerConnection: PlayerConnection,
    private val index: Int,
    private val selection: MutableState<Boolean>,
    private val mediaMetadataState: State<MediaMetadata?>,
    private val playlistState: State<Playlist?>,
    private val songsState: State<List<PlaylistSong>>,
) : () -> Unit {
    override fun invoke() {
        if (!selection.value) {
            // Matches by id against the current media metadata. A null metadata never matches, so
            // a new queue is started.
            if (songWrapper.item.song.id == mediaMetadataState.value?.id) {
                playerConnection.player.togglePlayPause()
            } else {
                // The queue holds every song in songsState, so index must point into that same
                // list. playlistState must be non-null here, or the !! throws.
                playerConnection.playQueue(
                    ListQueue(
                        title = playlistState.value!!.playlist.name,
                        items = songsState.value.map { it.song.toMediaItem() },
                        startIndex = index,
                    ),
                )
            }
        } else {
            songWrapper.isSelected = !songWrapper.isSelected
        }

    }
}
