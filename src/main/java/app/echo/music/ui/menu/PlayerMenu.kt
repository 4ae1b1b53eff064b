package app.echo.music.ui.menu

import android.content.Context
import android.content.Intent
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.echo.music.ui.component.BottomSheetState
import app.echo.music.ui.component.ListDialog
import app.echo.music.ui.component.NewMenuItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.YouTubeQueue
import belbedex.echo.music.ui.player.VideoPlayerActivity
import com.echo.innertube.models.WatchEndpoint
import echo.music.LocalDatabase
import echo.music.LocalDownloadUtil
import echo.music.LocalPlayerConnection
import echo.music.R
import androidx.compose.foundation.lazy.items

// The menu of the song playing: its radio, its video, add to playlist, download, its album and artists (the
// player collapses to open them) and sharing it.
@Composable
fun PlayerMenu(
    mediaMetadata: MediaMetadata?,
    navController: NavController,
    playerBottomSheetState: BottomSheetState,
    onDismiss: () -> Unit,
) {
    mediaMetadata ?: return
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val download by LocalDownloadUtil.current.getDownload(mediaMetadata.id).collectAsState(initial = null)
    var showAddToPlaylist by rememberSaveable { initialShowAddToPlaylist() }
    val showSelectArtist = rememberSaveable { mutableStateOf(false) }
    val artists = mediaMetadata.artists.filter { it.id != null }
    val open = { open: NavController.() -> Unit ->
        onDismiss()
        playerBottomSheetState.collapseSoft()
        navController.open()
    }

    AddToPlaylistDialog(
        isVisible = showAddToPlaylist,
        onGetSong = {
            keepSongs(database, listOf(mediaMetadata))
            listOf(mediaMetadata.id)
        },
        onDismiss = { showAddToPlaylist = false },
    )

    if (showSelectArtist.value) {
        SelectOnlineArtistDialog(artists, navController, showSelectArtist) {
            onDismiss()
            playerBottomSheetState.collapseSoft()
        }
    }

    LazyColumn {
        item { NewMenuItem(R.drawable.radio, stringResource(R.string.start_radio), { startRadio(playerConnection, mediaMetadata) { onDismiss() } }) }
        item { NewMenuItem(R.drawable.play, stringResource(R.string.watch_video), { watchVideo(context, playerConnection, mediaMetadata) { onDismiss() } }) }
        item { NewMenuItem(R.drawable.playlist_add, stringResource(R.string.add_to_playlist), { showAddToPlaylist = true }) }
        item {
            DownloadMenuItem(
                download?.state,
                onDownload = {
                    keepSongs(database, listOf(mediaMetadata))
                    downloadSongs(context, listOf(mediaMetadata.id to mediaMetadata.title))
                },
                onRemove = { removeDownloads(context, listOf(mediaMetadata.id)) },
            )
        }
        item(content = PlayerMenuContent(navController, mediaMetadata, playerBottomSheetState, { onDismiss() }, 1).scoped<LazyItemScope>())
        if (artists.isNotEmpty()) {
            item {
                NewMenuItem(R.drawable.artist, stringResource(R.string.view_artist), {
                    if (artists.size == 1) open { openArtist(artists[0].id!!) } else showSelectArtist.value = true
                })
            }
        }
        item {
            NewMenuItem(R.drawable.share, stringResource(R.string.share), {
                onDismiss()
                shareLink(context, SONG_LINK + mediaMetadata.id)
            })
        }
    }
}

// The bodies the given lambda classes of the player menu call.

@Composable
fun menuColumnContent(navController: NavController, mediaMetadata: MediaMetadata?, playerBottomSheetState: BottomSheetState, onDismiss: () -> Any?, scope: ColumnScope): Any {
    PlayerMenu(mediaMetadata, navController, playerBottomSheetState) { onDismiss() }
    return Unit
}

// The line that opens the album of the song playing, the player collapsing.
@Composable
fun menuItemContent(navController: NavController, mediaMetadata: MediaMetadata?, playerBottomSheetState: BottomSheetState, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    val album = mediaMetadata?.album ?: return Unit
    NewMenuItem(R.drawable.album, stringResource(R.string.view_album), {
        onDismiss()
        playerBottomSheetState.collapseSoft()
        navController.openAlbum(album.id)
    })
    return Unit
}

// The radio of the song playing: the service's songs around it, after it.
fun startRadio(playerConnection: PlayerConnection, mediaMetadata: MediaMetadata, onDismiss: () -> Any?): Any {
    onDismiss()
    playerConnection.playQueue(YouTubeQueue(WatchEndpoint(videoId = mediaMetadata.id), mediaMetadata))
    return Unit
}

// The song's music video in the video player, from where the song is; the song pauses.
fun watchVideo(context: Context, playerConnection: PlayerConnection, mediaMetadata: MediaMetadata, onDismiss: () -> Any?): Any {
    onDismiss()
    context.startActivity(
        Intent(context, VideoPlayerActivity::class.java)
            .putExtra(VideoPlayerActivity.EXTRA_VIDEO_ID, mediaMetadata.id)
            .putExtra(VideoPlayerActivity.EXTRA_POSITION, playerConnection.player.currentPosition),
    )
    playerConnection.player.pause()
    return Unit
}

// The player's button opening its menu.
@Composable
fun playerMenuButton(action: () -> Any?): Any {
    IconButton(onClick = { action() }) {
        Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options))
    }
    return Unit
}
