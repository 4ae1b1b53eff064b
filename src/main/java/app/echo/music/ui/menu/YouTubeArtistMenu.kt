package app.echo.music.ui.menu

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.ItemThumbnail
import app.echo.music.ui.component.NewMenuItem
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.YouTubeQueue
import com.echo.innertube.models.WatchEndpoint
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.InnerTubeApi
import innertube.serializers.ArtistItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The menu of an artist of the online service: the artist's radio, shuffled songs, subscribing
// (the artist kept in the library) and sharing.
@Composable
fun YouTubeArtistMenu(
    artist: ArtistItem,
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val libraryArtist = database.artist(artist.id).collectAsState(initial = null)
    val dismiss = functions.NoArgFunction { onDismiss() }

    LazyColumn {
        item {
            ListItem(
                headlineContent = { Text(artist.title) },
                leadingContent = {
                    ItemThumbnail(artist.thumbnail, isActive = false, isPlaying = false, shape = CircleShape, modifier = Modifier.size(48.dp))
                },
            )
            HorizontalDivider()
        }
        artist.radioEndpoint?.let { endpoint ->
            item { NewMenuItem(R.drawable.radio, stringResource(R.string.start_radio), { WatchEndpointMenuAction(playerConnection, endpoint, dismiss, 0).invoke() }) }
        }
        artist.shuffleEndpoint?.let { endpoint ->
            item { NewMenuItem(R.drawable.shuffle, stringResource(R.string.shuffle), { WatchEndpointMenuAction(playerConnection, endpoint, dismiss, 1).invoke() }) }
        }
        item {
            val subscribed = libraryArtist.value?.artist?.bookmarkedAt != null
            NewMenuItem(
                if (subscribed) R.drawable.library_add_check else R.drawable.library_add,
                stringResource(if (subscribed) R.string.unsubscribe else R.string.subscribe),
                { toggleArtistSubscription(artist, libraryArtist, database) },
            )
        }
        item { NewMenuItem(R.drawable.share, stringResource(R.string.share), { shareYouTubeArtist(context, { onDismiss() }, artist) }) }
    }
}

// The bodies the given lambda classes of the online artist menu call.

@Composable
fun recomposeArtistMenu(artist: ArtistItem, onDismiss: () -> Any?, changed: Int): Any {
    YouTubeArtistMenu(artist) { onDismiss() }
    return Unit
}

@Composable
fun recomposeArtistMenuContent(artist: ArtistItem, onDismiss: () -> Any?, changed: Int): Any = recomposeArtistMenu(artist, onDismiss, changed)

fun onPlayArtist(playerConnection: PlayerConnection, endpoint: WatchEndpoint, onDismiss: () -> Any?): Any {
    onDismiss()
    playerConnection.playQueue(YouTubeQueue(endpoint))
    return Unit
}

fun onShuffleArtist(playerConnection: PlayerConnection, endpoint: WatchEndpoint, onDismiss: () -> Any?): Any = onPlayArtist(playerConnection, endpoint, onDismiss)

fun shareYouTubeArtist(context: Context, onDismiss: () -> Any?, artist: ArtistItem): Any {
    onDismiss()
    shareLink(context, artist.shareLink)
    return Unit
}

// Subscribes to the artist (keeping it in the library) or unsubscribes, online too.
fun toggleArtistSubscription(artist: ArtistItem, libraryArtist: State<Artist?>, database: MusicDatabase): Any {
    val entity = libraryArtist.value?.artist
    val subscribe = entity?.bookmarkedAt == null
    database.query { toggleBookmark(entity ?: ArtistEntity(id = artist.id, name = artist.title, thumbnailUrl = artist.thumbnail, channelId = artist.id)) }
    CoroutineScope(Dispatchers.IO).launch { InnerTubeApi.subscribeChannel(entity?.channelId ?: artist.id, subscribe) }
    return Unit
}
