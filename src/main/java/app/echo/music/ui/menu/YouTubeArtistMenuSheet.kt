/*
 * Shows the menu for one artist from the online service and holds the handlers its lines call. The
 * artist's library row is read as a State and checked on each click, so the subscribe line shows
 * and toggles the current mark. Radio and shuffle lines appear only when the item carries those
 * endpoints, and both hand the endpoint to a YouTubeQueue for playback. Subscribing changes the
 * database and also tells the service from a coroutine on the IO dispatcher.
 */
@file:JvmName("YouTubeArtistMenuKt")

package app.echo.music.ui.menu

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.foundation.lazy.LazyListScope
import belbedex.echo.music.ui.utils.composable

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
    // Nothing is drawn without a player connection.
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    // Null until the flow emits and while the artist has no row in the database.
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
        ScopeDispatchFunction(artist, context, { onDismiss() }, playerConnection, database, libraryArtist).invoke(this)
    }
}

// The menu's lines: the artist's radio and shuffled songs, subscribing, sharing.
fun youTubeArtistMenuItems(artist: ArtistItem, context: Context, onDismiss: () -> Unit, playerConnection: PlayerConnection, database: MusicDatabase, libraryArtist: State<*>, scope: LazyListScope): Any = with(scope) {
    val dismiss = functions.NoArgFunction { onDismiss() }
    // The radio line is added only when the item has a radio endpoint; the shuffle line below
    // follows the same rule with its own endpoint.
    artist.radioEndpoint?.let { endpoint ->
        item { MenuLine(SongMenuComposableRouter(26).composable(), { Row { MenuRowComposable(12).scoped<RowScope>()(this) } }, WatchEndpointMenuAction(playerConnection, endpoint, dismiss, 0) as () -> Unit) }
    }
    artist.shuffleEndpoint?.let { endpoint ->
        item { MenuLine(SongMenuComposableRouter(27).composable(), { Text(stringResource(R.string.shuffle)) }, WatchEndpointMenuAction(playerConnection, endpoint, dismiss, 1) as () -> Unit) }
    }
    item {
        // Subscribed means a stored row with bookmarkedAt set, so an artist without a row shows as
        // not subscribed.
        val subscribed = (libraryArtist.value as Artist?)?.artist?.bookmarkedAt != null
        NewMenuItem(
            if (subscribed) R.drawable.library_add_check else R.drawable.library_add,
            stringResource(if (subscribed) R.string.unsubscribe else R.string.subscribe),
            MenuActionSupplier(database, artist, libraryArtist, 19) as () -> Unit,
        )
    }
    item { MenuLine(SongMenuComposableRouter(28).composable(), { Text(stringResource(R.string.share)) }, MenuActionSupplier(context, dismiss, artist, 18) as () -> Unit) }
    Unit
}

// The library's mark of the artist: set, or taken away.
@Suppress("UNCHECKED_CAST")
fun youTubeArtistTransaction(artist: ArtistItem, libraryArtist: State<*>, database: MusicDatabase): Any {
    val entity = (libraryArtist.value as Artist?)?.artist
    // With no stored row, an entity is built from the online item, using its id as both the id and
    // the channelId.
    database.toggleBookmark(entity ?: ArtistEntity(id = artist.id, name = artist.title, thumbnailUrl = artist.thumbnail, channelId = artist.id))
    return Unit
}

/** The online artist menu's fixed icons. */
object `ComposableSingletons$YouTubeArtistMenuKt` {
    @JvmStatic @Composable fun `lambda$1610915026$lambda$1$lambda$3$lambda$2`(): Any = menuIcon(R.drawable.radio)
    @JvmStatic @Composable fun `lambda$216383994$lambda$1$lambda$8$lambda$7`(): Any = menuIcon(R.drawable.shuffle)
    @JvmStatic @Composable fun `lambda$274242951$lambda$18$lambda$14`(): Any = menuIcon(R.drawable.share)

    // The radio line's label.
    @JvmStatic @Composable fun `m564lambda4$lambda0`(scope: RowScope): Any = menuText(R.string.start_radio)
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
    // The queue is built from the endpoint alone; no song list is passed.
    playerConnection.playQueue(YouTubeQueue(endpoint))
    return Unit
}

/**
 * Identical to play; only the endpoint passed in differs.
 */
fun onShuffleArtist(playerConnection: PlayerConnection, endpoint: WatchEndpoint, onDismiss: () -> Any?): Any = onPlayArtist(playerConnection, endpoint, onDismiss)

fun shareYouTubeArtist(context: Context, onDismiss: () -> Any?, artist: ArtistItem): Any {
    onDismiss()
    shareLink(context, artist.shareLink)
    return Unit
}

// Subscribes to the artist (keeping it in the library) or unsubscribes, online too.
fun toggleArtistSubscription(artist: ArtistItem, libraryArtist: State<Artist?>, database: MusicDatabase): Any {
    val entity = libraryArtist.value?.artist
    // Computed before the database changes, so the service gets the direction the user saw: no
    // mark means subscribe, a mark means unsubscribe.
    val subscribe = entity?.bookmarkedAt == null
    database.query(MenuDispatchFunction(artist, libraryArtist, 11) as MusicDatabase.() -> Unit)
    // The request runs in a new scope not bound to the screen, so closing the menu does not cancel
    // it, and its result is not read. A stored channelId is used when present, else the artist's
    // id.
    CoroutineScope(Dispatchers.IO).launch { InnerTubeApi.subscribeChannel(entity?.channelId ?: artist.id, subscribe) }
    return Unit
}
