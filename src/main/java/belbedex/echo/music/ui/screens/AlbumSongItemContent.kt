/*
 * Draws one song row of a lazy list. invoke forwards to ExposedListItemContent, which takes the
 * ItemWrapper at the index, casts its item to Song and shows it as a SongListItem. Long-click
 * passes the wrapper, wrappedSongs and the shared selection flag to AlbumSongLongClickAction.
 * Click passes the index, the album, the current metadata and the playlistId state to
 * AlbumSongClickAction. The menu button opens SongMenuContent. Because selection is a MutableState
 * shared with those actions, any change they make is read back here and recomposes the row.
 */
package belbedex.echo.music.ui.screens

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavController
import belbedex.echo.music.db.entities.AlbumWithSongs
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.SongListItem
import belbedex.echo.music.ui.utils.ItemWrapper

class AlbumSongItemContent(
    private val items: List<*>,
    private val haptic: HapticFeedback,
    private val wrappedSongs: SnapshotStateList<*>,
    private val mediaMetadata: State<MediaMetadata?>,
    private val playerConnection: PlayerConnection,
    private val playlistId: State<*>,
    private val albumWithSongs: AlbumWithSongs,
    private val isPlaying: State<Boolean>,
    private val selection: MutableState<Boolean>,
    private val menuState: MenuState,
    private val navController: NavController,
) {

    @Composable
    operator fun invoke(p0: LazyItemScope, i: Int) {
        ExposedListItemContent(p0, i)
    }

    @Composable
    private fun ExposedListItemContent(scope: LazyItemScope, i: Int) {
        // Both casts fail unless the element is an ItemWrapper that holds a Song.
        val wrapper = items[i] as ItemWrapper<*>
        val song = wrapper.item as Song
        // trackNumber counts from one: index 0 shows 1 and index 4 shows 5. isSelected needs both
        // the wrapper's flag and the shared selection flag, so turning selection off hides every
        // mark whatever the wrappers hold. combinedClickable sits outside with(scope) because only
        // animateItem needs the item scope.
        SongListItem(
            trackNumber = i + 1,
            song = song,
            isActive = song.id == mediaMetadata.value?.id,
            isPlaying = isPlaying.value,
            showInLibraryIcon = true,
            isSelected = wrapper.isSelected && selection.value,
            modifier = with(scope) { Modifier.fillMaxWidth().animateItem() }.combinedClickable(
                onLongClick = AlbumSongLongClickAction(
                    haptic = haptic,
                    wrappedSongs = wrappedSongs,
                    wrapper = wrapper,
                    selection = selection,
                ),
                onClick = AlbumSongClickAction(
                    wrapper = wrapper,
                    playerConnection = playerConnection,
                    albumWithSongs = albumWithSongs,
                    index = i,
                    selection = selection,
                    mediaMetadata = mediaMetadata,
                    playlistId = playlistId
                )
            ),
            onMenuClick = SongMenuContent(
                menuState = menuState,
                wrapper = wrapper,
                navController = navController
            )
        )
    }
}
