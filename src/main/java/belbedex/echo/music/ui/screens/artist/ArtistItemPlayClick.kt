/*
 * Maps a tap on an online item to one action by its type: a song starts a queue, while an album,
 * artist or grid item navigates by route.
 */
package belbedex.echo.music.ui.screens.artist

import androidx.navigation.NavController
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.YouTubeQueue
import com.echo.innertube.models.WatchEndpoint
import innertube.serializers.AlbumItem
import innertube.serializers.ArtistItem
import innertube.serializers.HomeGridItem
import innertube.serializers.ItemSource
import innertube.serializers.SongItem

/** A tap on an item of the online service: a song plays (with its radio after it), any other item's page opens. */
class ArtistItemPlayClick(
    private val item: ItemSource,
    private val playerConnection: PlayerConnection,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // A song without an endpoint queues from a WatchEndpoint made from its id. Albums route by
        // browseId, but artists and grid items route by id. Item types not listed here do nothing.
        when (item) {
            is SongItem -> playerConnection.playQueue(
                YouTubeQueue(item.endpoint ?: WatchEndpoint(videoId = item.id), item.toMediaMetadata()),
            )
            is AlbumItem -> navController.navigate("album/${item.browseId}")
            is ArtistItem -> navController.navigate("artist/${item.id}")
            is HomeGridItem -> navController.navigate("online_playlist/${item.id}")
        }
    }
}
