/*
 * Renders one song cell of a lazy grid. The index picks a Song from items, a database flow keyed
 * by that song's id keeps the cell current, and its id is compared with the current media metadata
 * to mark the active cell. Clicks, long clicks and the trailing menu are handed to helper
 * functions that share the same song state.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package belbedex.echo.music.ui.screens

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.unit.Dp
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.SongListItem

// Grid cell for a song; follows the song in the database and marks it when it is the one now playing.
class HomeScreenChainASongGridItem(
    private val items: List<Any?>,
    private val database: MusicDatabase,
    private val horizontalLazyGridItemWidth: Dp,
    private val haptic: HapticFeedback,
    private val menuState: MenuState,
    private val navController: androidx.navigation.NavController,
    private val mediaMetadata: State<MediaMetadata?>,
    private val playerConnection: PlayerConnection,
    private val isPlaying: State<Boolean>
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws if the index is out of range or the item there is not a Song.
        val origSong = items.get(index) as Song
        // Seeding with origSong lets the first frame show the list's copy before the database
        // emits; later emissions replace it.
        val state = database.song(origSong.id).collectAsState(initial = origSong)
        // A null emission from the flow would throw here.
        val song = state.value!!
        // With no current metadata the right side is null, so isActive is false.
        val isActive = state.value!!.id == mediaMetadata.value?.id
                val pc = playerConnection
                // Read from the shared player state on each recomposition, so every cell gets the
                // same playing flag.
                var uiPlaying = isPlaying.value
                SongListItem(
                    song = song,
                    modifier = Modifier
                        .width(horizontalLazyGridItemWidth)
                        .combinedClickable(
                            onClick = { homeScreenSongLongClick(pc, state, mediaMetadata).invoke() },
                            onLongClick = { homeScreenSongClick(haptic, menuState, navController, state).invoke() }
                        ),
                    isActive = isActive,
                    isPlaying = uiPlaying,
                    trailingContent = {
                        homeScreenSongMenu(haptic, menuState, state, navController).invoke()
                    }
                )
            }
        }
