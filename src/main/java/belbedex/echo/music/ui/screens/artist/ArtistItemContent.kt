/*
 * Renders one entry of an artist's item list as a grid tile inside a lazy layout. Each call looks
 * up the item by index and marks it active when its id matches the media in the player. It also
 * reads the playing flag and builds remembered long-click and click handlers. All of these go to
 * YouTubeGridItem, with a modifier built in the item scope.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package belbedex.echo.music.ui.screens.artist

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavController

import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.YouTubeGridItem

import innertube.serializers.AlbumItem
import innertube.serializers.ItemSource
import innertube.serializers.SongItem

import kotlinx.coroutines.CoroutineScope

class ArtistItemContent(
    private val items: List<*>,
    private val haptic: HapticFeedback,
    private val menuState: MenuState,
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
    private val playerConnection: PlayerConnection,
    private val mediaMetadataState: State<MediaMetadata?>,
    private val isPlayingState: State<Boolean>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every element of items must be an ItemSource; any other element makes this cast throw,
        // and an index outside the list throws too.
        val item = items[index] as ItemSource
        // Items that are neither SongItem nor AlbumItem stay inactive.
        var isActive = false

        // An item is active when it is the song or album currently loaded in the player.
        if (item is SongItem) {
            val metadata = mediaMetadataState.value
            isActive = metadata?.id == item.id
        } else if (item is AlbumItem) {
            val metadata = mediaMetadataState.value
            // An album is active when the current media belongs to it, so its tile lights up while
            // any of its songs is loaded.
            isActive = metadata?.album?.id == item.id
        }

        // Reading State values during composition makes this item recompose when playback or
        // metadata changes.
        val isPlaying = isPlayingState.value

        // The handler is rebuilt only when one of these keys changes; otherwise recompositions
        // reuse the same instance.
        val onLongClick = remember(haptic, menuState, item, navController, coroutineScope) {
            ArtistItemMenuClick(
                haptic = haptic,
                menuState = menuState,
                item = item,
                navController = navController,
                coroutineScope = coroutineScope,
            )
        }
        val onClick = remember(item, playerConnection, navController) {
            ArtistItemPlayClick(
                item = item,
                playerConnection = playerConnection,
                navController = navController,
            )
        }

        YouTubeGridItem(
            item = item,
            modifier = with(scope) {
                // animateItem is only reachable with LazyItemScope as receiver, hence the
                // surrounding with(scope).
                Modifier.combinedClickable(
                    onLongClick = onLongClick,
                    onClick = onClick,
                ).animateItem()
            },
            isActive = isActive,
            isPlaying = isPlaying,
        )
    }
}
