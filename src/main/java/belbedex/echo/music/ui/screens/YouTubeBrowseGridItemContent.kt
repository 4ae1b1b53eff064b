/*
 * Draws one song row of a lazy grid. The index picks an entry from items and shows it as a
 * YouTubeListItem inside a 350 dp box. The row is highlighted when its id matches the current
 * media metadata. A tap passes the song, player connection and metadata to PlaySongClick.
 */
package belbedex.echo.music.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import innertube.serializers.ItemSource
import innertube.serializers.SongItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.YouTubeListItem

internal class YouTubeBrowseGridItemContent(
    private val items: List<ItemSource>,
    private val mediaMetadata: State<MediaMetadata?>,
    private val playerConnection: PlayerConnection,
    private val isPlaying: State<Boolean>,
    private val menuState: MenuState,
    private val navController: NavController,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
    ) {
        val item = items[index]
        Box(modifier = androidx.compose.ui.Modifier.width(350.dp), contentAlignment = androidx.compose.ui.Alignment.TopStart) {
            // Every item in items must be a SongItem, because this cast throws ClassCastException
            // for any other ItemSource.
            val song = item as SongItem
            // Reading mediaMetadata.value here, and isPlaying.value below, during composition
            // makes the row recompose when the current track or play state changes.
            val isActive =
                mediaMetadata.value?.id == song.id
            YouTubeListItem(
                item = song,
                modifier = with(scope) {
                    // Only the tap is handled, with no long-press. animateItem is a member of
                    // LazyGridItemScope, which is why the modifier is built inside with(scope).
                    Modifier.clickable {
                        PlaySongClick(
                            song = song,
                            playerConnection = playerConnection,
                            mediaMetadata = mediaMetadata,
                        )
                    }.animateItem()
                },
                isActive = isActive,
                isPlaying = isPlaying.value,
                isSwipeable = false,
                menuContent = { SongMenuContent(menuState, song, navController) },
            )
        }
    }
}
