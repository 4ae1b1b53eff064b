package app.echo.music.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavController
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.menu.ComposerMenuContent
import app.echo.music.ui.menu.ArtistMenu
import app.echo.music.ui.menu.PlaylistMenuContent
import app.echo.music.ui.menu.SongMenu
import app.echo.music.ui.menu.YouTubeItemMenu
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Artist
import belbedex.echo.music.db.entities.LocalItem
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.YouTubeQueue
import belbedex.echo.music.ui.utils.composable
import com.echo.innertube.models.WatchEndpoint
import innertube.serializers.AlbumItem
import innertube.serializers.ArtistItem
import innertube.serializers.HomeGridItem
import innertube.serializers.ItemSource
import innertube.serializers.SongItem
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

// What a tap on an item of the browsing screens does, and the player's state they show.

/** Opens [route] where the graph has a destination for it (the item pages come with their own routes). */
fun NavController.navigateIfListed(route: String) {
    if (graph.findNode(route) != null) navigate(route)
}

/** The song now playing plays or pauses; another song plays with its radio after it. */
fun playSong(playerConnection: PlayerConnection?, mediaMetadata: MediaMetadata?, song: MediaMetadata, endpoint: WatchEndpoint?) {
    if (playerConnection == null) return
    if (song.id == mediaMetadata?.id) {
        playerConnection.togglePlayPause()
    } else {
        playerConnection.playQueue(YouTubeQueue(endpoint ?: WatchEndpoint(videoId = song.id), song))
    }
}

/** An online song plays; an album, artist or playlist opens its page. */
fun openOnlineItem(item: ItemSource, navController: NavController, playerConnection: PlayerConnection?, mediaMetadata: MediaMetadata?) {
    when (item) {
        is SongItem -> playSong(playerConnection, mediaMetadata, item.toMediaMetadata(), item.endpoint)
        is AlbumItem -> navController.navigateIfListed("album/${item.browseId}")
        is ArtistItem -> navController.navigateIfListed("artist/${item.id}")
        is HomeGridItem -> navController.navigateIfListed("online_playlist/${item.id}")
    }
}

/** A library album, artist or playlist opens its page; a song, its album's. */
fun openLocalItem(item: LocalItem, navController: NavController) {
    when (item) {
        is Album -> navController.navigateIfListed("album/${item.id}")
        is Artist -> navController.navigateIfListed("artist/${item.id}")
        is Playlist -> navController.navigateIfListed("local_playlist/${item.id}")
        is Song -> item.song.albumId?.let { navController.navigateIfListed("album/$it") }
    }
}

/** Whether an online item is what plays now: the song itself, or the album it is from. */
fun ItemSource.isActive(mediaMetadata: MediaMetadata?) = when (this) {
    is SongItem -> id == mediaMetadata?.id
    is AlbumItem -> browseId == mediaMetadata?.album?.id
    else -> false
}

/** A long press on an item: a tick of feedback, then the item's menu. */
fun showItemMenu(haptic: HapticFeedback, menuState: MenuState, content: @Composable ColumnScope.() -> Unit) {
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    menuState.show(content)
}

/** An online item's clicks: a tap plays a song or opens the item, a long press shows its menu. */
@OptIn(ExperimentalFoundationApi::class)
fun Modifier.onlineItemClicks(
    item: ItemSource,
    navController: NavController,
    playerConnection: PlayerConnection?,
    playing: MediaMetadata?,
    haptic: HapticFeedback,
    menuState: MenuState,
    coroutineScope: CoroutineScope,
) = combinedClickable(
    onClick = { openOnlineItem(item, navController, playerConnection, playing) },
    onLongClick = { showItemMenu(haptic, menuState) { YouTubeItemMenu(item, navController, coroutineScope, menuState::dismiss) } },
)

/** A library item's menu, by its kind. */
@Composable
fun LocalItemMenu(item: LocalItem, navController: NavController, menuState: MenuState) {
    val coroutineScope = rememberCoroutineScope()
    val dismiss = { menuState.dismiss() }
    when (item) {
        is Song -> SongMenu(item, navController = navController, onDismiss = dismiss)
        is Album -> ComposerMenuContent(item, navController, functions.NoArgFunction { dismiss() }, 0, 1).composable()()
        is Artist -> ArtistMenu(item, coroutineScope, dismiss)
        is Playlist -> PlaylistMenuContent(item, coroutineScope, functions.NoArgFunction { dismiss() }, false, false, emptyList<Any>(), 0, 0, 0).composable()()
    }
}

/** The song now playing and whether it plays, from the player while one is bound. */
@Composable
fun playerStates(playerConnection: PlayerConnection?): Pair<State<MediaMetadata?>, State<Boolean>> {
    val mediaMetadata = playerConnection?.mediaMetadata?.collectAsState() ?: remember { mutableStateOf<MediaMetadata?>(null) }
    val isPlaying = playerConnection?.isPlaying?.collectAsState(false) ?: remember { mutableStateOf(false) }
    return mediaMetadata to isPlaying
}

/** Snapping of a row of pages of grid cells, from one of the screens' snap-position helpers. */
fun snapPosition(position: (Float, Float) -> Any?) = object : SnapPosition {
    override fun position(layoutSize: Int, itemSize: Int, beforeContentPadding: Int, afterContentPadding: Int, itemIndex: Int, itemCount: Int) =
        (position(layoutSize.toFloat(), itemSize.toFloat()) as Float).roundToInt()
}

/** Where a cell of [widthFactor] of the row's width snaps: at the start, the next one peeking in. */
fun startSnapPosition(widthFactor: Float, layoutSize: Float, itemSize: Float) = (layoutSize * widthFactor - itemSize) / 2f
