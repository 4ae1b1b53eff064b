package app.echo.music.ui.menu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.clickable
import androidx.compose.ui.draw.alpha
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.NewMenuItem
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.ExoDownloadService
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.ListQueue
import belbedex.echo.music.ui.utils.composable
import echo.music.LocalDownloadUtil
import echo.music.R
import innertube.serializers.AlbumItem
import innertube.serializers.ArtistItem
import innertube.serializers.HomeGridItem
import innertube.serializers.ItemSource
import innertube.serializers.SongItem
import kotlinx.coroutines.CoroutineScope

// What the menus share: downloads through ExoDownloadService, sharing a link, opening an item's page.

internal const val SONG_LINK = "https://music.youtube.com/watch?v="

// Starts the download of each song (keyed by its id, as DownloadUtil and the player's cache read it).
internal fun downloadSongs(context: Context, songs: List<Pair<String, String>>) {
    songs.forEach { (id, title) ->
        val request = DownloadRequest.Builder(id, id.toUri()).setCustomCacheKey(id).setData(title.toByteArray()).build()
        DownloadService.sendAddDownload(context, ExoDownloadService::class.java, request, false)
    }
}

internal fun removeDownloads(context: Context, ids: List<String>) {
    ids.forEach { DownloadService.sendRemoveDownload(context, ExoDownloadService::class.java, it, false) }
}

internal fun shareLink(context: Context, link: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

internal fun copyLink(context: Context, label: String?, link: String) {
    context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(label, link))
}

internal fun openLink(context: Context, link: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, link.toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

// The activity a menu is shown in.
internal fun Context.activity(): androidx.activity.ComponentActivity =
    this as? androidx.activity.ComponentActivity ?: (this as android.content.ContextWrapper).baseContext.activity()

internal fun NavController.openAlbum(albumId: String) = navigate("album/$albumId")

internal fun NavController.openArtist(artistId: String) = navigate("artist/$artistId")

// The download line of a menu: download, downloading, or remove the download, by the state of the
// downloads of its songs.
@Composable
internal fun DownloadMenuItem(state: Int?, onDownload: () -> Unit, onRemove: () -> Unit) {
    when (state) {
        Download.STATE_COMPLETED -> NewMenuItem(R.drawable.offline, stringResource(R.string.remove_download), onRemove)
        Download.STATE_QUEUED, Download.STATE_DOWNLOADING ->
            NewMenuItem(R.drawable.download, stringResource(R.string.downloading), onRemove)
        else -> NewMenuItem(R.drawable.download, stringResource(R.string.action_download), onDownload)
    }
}

// The state of several downloads as one: done when all are, downloading while any is.
internal fun combinedDownloadState(states: List<Int?>): Int? = when {
    states.isNotEmpty() && states.all { it == Download.STATE_COMPLETED } -> Download.STATE_COMPLETED
    states.any { it == Download.STATE_QUEUED || it == Download.STATE_DOWNLOADING } -> Download.STATE_DOWNLOADING
    else -> null
}

// A line of a menu whose icon and title are composables (the menus' fixed icons and labels).
@Composable
internal fun MenuLine(icon: @Composable () -> Unit, title: @Composable () -> Unit, onClick: () -> Unit, enabled: Boolean = true) {
    androidx.compose.material3.ListItem(
        headlineContent = title,
        leadingContent = icon,
        modifier = Modifier.clickable(enabled = enabled, onClick = onClick).alpha(if (enabled) 1f else 0.5f),
    )
}

// A menu's dialog shown while its state is true.
@Suppress("UNCHECKED_CAST")
internal fun setShown(state: androidx.compose.runtime.MutableState<*>, shown: Boolean): Any {
    (state as androidx.compose.runtime.MutableState<Boolean>).value = shown
    return Unit
}

// A menu's fixed icon or label.
@Composable
internal fun menuIcon(id: Int): Any {
    Icon(painterResource(id), contentDescription = null)
    return Unit
}

@Composable
internal fun menuText(id: Int): Any {
    androidx.compose.material3.Text(stringResource(id))
    return Unit
}

// The like button at the end of a menu's header.
@Composable
internal fun LikeButton(liked: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier.testTag("like")) {
        Icon(
            painterResource(if (liked) R.drawable.favorite else R.drawable.favorite_border),
            contentDescription = stringResource(if (liked) R.string.action_remove_like else R.string.action_like),
            tint = if (liked) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.size(24.dp).padding(0.dp),
        )
    }
}

// The state of the downloads of these songs, as one.
@Composable
internal fun rememberDownloadState(songIds: List<String>): Int? {
    val downloads by LocalDownloadUtil.current.downloads.collectAsState()
    return combinedDownloadState(songIds.map { downloads[it]?.state })
}

// The lines of a menu of a list of songs (an album, a playlist, an artist's songs, a selection):
// play, shuffle, play next, add to queue, add to playlist and download. The songs are kept in the
// library before they go into a playlist or are downloaded.
internal fun LazyListScope.songListItems(
    title: String?,
    songs: () -> List<MediaMetadata>,
    playerConnection: PlayerConnection,
    database: MusicDatabase,
    context: Context,
    onDismiss: () -> Unit,
    onAddToPlaylist: () -> Unit,
    downloadState: () -> Int?,
) {
    item {
        NewMenuItem(R.drawable.play, stringResource(R.string.play), {
            onDismiss()
            playSongs(playerConnection, title, songs(), shuffled = false)
        }, enabled = songs().isNotEmpty())
    }
    item {
        NewMenuItem(R.drawable.shuffle, stringResource(R.string.shuffle), {
            onDismiss()
            playSongs(playerConnection, title, songs(), shuffled = true)
        }, enabled = songs().isNotEmpty())
    }
    item {
        NewMenuItem(R.drawable.playlist_play, stringResource(R.string.play_next), {
            onDismiss()
            playerConnection.playNext(songs().map { it.toMediaItem() })
        }, enabled = songs().isNotEmpty())
    }
    item {
        NewMenuItem(R.drawable.queue_music, stringResource(R.string.add_to_queue), {
            onDismiss()
            playerConnection.addToQueue(songs().map { it.toMediaItem() })
        }, enabled = songs().isNotEmpty())
    }
    item {
        NewMenuItem(R.drawable.playlist_add, stringResource(R.string.add_to_playlist), onAddToPlaylist, enabled = songs().isNotEmpty())
    }
    item {
        DownloadMenuItem(
            downloadState(),
            onDownload = {
                val list = songs()
                keepSongs(database, list)
                downloadSongs(context, list.map { it.id to it.title })
            },
            onRemove = { removeDownloads(context, songs().map { it.id }) },
        )
    }
}

internal fun playSongs(playerConnection: PlayerConnection, title: String?, songs: List<MediaMetadata>, shuffled: Boolean) {
    if (songs.isEmpty()) return
    playerConnection.playQueue(ListQueue(title = title, items = (if (shuffled) songs.shuffled() else songs).map { it.toMediaItem() }))
}

// Keeps songs of the online service in the library (those kept already stay as they are).
internal fun keepSongs(database: MusicDatabase, songs: List<MediaMetadata>) {
    database.transaction { songs.forEach { insert(it) } }
}

// A row of the choice of an artist of the song playing or of an online song.
@Composable
internal fun YouTubeSongMenuArtistContent(
    navController: NavController,
    artist: MediaMetadata.Artist,
    showSelectArtistDialog: androidx.compose.runtime.MutableState<Boolean>,
    onDismiss: () -> Unit,
) {
    androidx.compose.material3.ListItem(
        headlineContent = { androidx.compose.material3.Text(artist.name) },
        modifier = Modifier.clickable {
            showSelectArtistDialog.value = false
            onDismiss()
            artist.id?.let { navController.openArtist(it) }
        },
    )
}

// The menu of an item of the online service, by its kind (a long click on it shows it).
@Composable
fun YouTubeItemMenu(item: ItemSource, navController: NavController, coroutineScope: CoroutineScope, onDismiss: () -> Unit) {
    when (item) {
        is SongItem -> YouTubeSongMenuContent(item, navController, { }, { onDismiss() }, 0, 0, 0).composable()()
        is AlbumItem -> YouTubeAlbumComposableContent(item, navController, { onDismiss() }, 0, 0).composable()()
        is ArtistItem -> YouTubeArtistComposable(item, functions.NoArgFunction { onDismiss() }, 0, 0).composable()()
        is HomeGridItem -> YouTubePlaylistMenu(item, coroutineScope = coroutineScope, onDismiss = onDismiss)
    }
}
