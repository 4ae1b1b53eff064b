/*
 * Renders one row of a history list as a song item whose highlight, selection and playback markers
 * come from shared Compose state. One instance holds the list data, player connection and
 * navigation handles, and invoke is called per index from a lazy list scope. Taps and long presses
 * go to separate handler objects that get the same selection state the row reads, so selection
 * changes they make show on the next recomposition.
 */
package belbedex.echo.music.ui.screens

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.SongListItem
import app.echo.music.ui.component.SongMenuContent
import belbedex.echo.music.viewmodels.DateAgo

internal class HistoryScreenItemContent(
    val items: List<WrappedHistoryItem>,
    val haptic: HapticFeedback,
    val allWrappedItems: List<WrappedHistoryItem>,
    val mediaMetadataState: State<MediaMetadata?>,
    val playerConnection: PlayerConnection,
    val context: Context,
    val dateAgo: DateAgo,
    val currentDateWrappedItems: List<WrappedHistoryItem>,
    val isPlayingState: State<Boolean>,
    val selectionState: MutableState<Boolean>,
    val menuState: MenuState,
    val navController: androidx.navigation.NavController,
) {
    /**
     * index must be inside the bounds of items, since items[index] throws otherwise.
     */
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val song = item.item.song
        // Reading through delegation subscribes this composable, so it recomposes whenever the
        // current metadata changes.
        val mediaMetadata by mediaMetadataState
        // The row is active when the song id equals the current metadata id; null metadata makes
        // it false.
        val isActive = song.id == mediaMetadata?.id
        val isPlaying by isPlayingState
        // A row counts as selected only while selection mode is on: its own flag true with the
        // mode false gives false.
        val isSelected = item.isSelected && selectionState.value

        SongListItem(
            song = song,
            modifier = with(scope) {
                // with(scope) is needed because animateItem is an extension that exists only
                // inside LazyItemScope.
                Modifier
                    .fillMaxWidth()
                    .combinedClickable(
                        onClick = remember(
                            item.item, mediaMetadataState, playerConnection, context, dateAgo, currentDateWrappedItems, index, item
                        ) {
                            // remember rebuilds the handler only when one of its keys changes, so
                            // the same instance otherwise survives recompositions.
                            SongClickHandler(
                                item.item, playerConnection, dateAgo, currentDateWrappedItems, index, item, selectionState, mediaMetadataState, context
                            )
                        },
                        onLongClick = remember(haptic, allWrappedItems, item) {
                            SongLongClickHandler(
                                haptic, allWrappedItems, item, selectionState
                            )
                        }
                    )
                    .animateItem()
            },
            showInLibraryIcon = true,
            isSelected = isSelected,
            isActive = isActive,
            isPlaying = isPlaying,
            trailingContent = {
                SongMenuContent(
                    menuState = menuState, item = item.item, navController = navController, selectionState = selectionState
                )
            })
    }
}
