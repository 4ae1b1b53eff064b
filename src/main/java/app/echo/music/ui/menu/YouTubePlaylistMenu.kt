package app.echo.music.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.offline.Download
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.ItemThumbnail
import belbedex.echo.music.constants.ThumbnailCornerRadius
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.YouTubeQueue
import com.echo.innertube.models.WatchEndpoint
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import innertube.InnerTubeApi
import innertube.serializers.HomeGridItem
import innertube.serializers.SongItem
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import echo.music.R
import belbedex.echo.music.constants.listThumbnailSize

@Composable
private fun AddToPlaylistLabel() {
    Text(text = stringResource(R.string.add_to_playlist))
}

@Composable
private fun RadioIcon() {
    // 28.dp is larger than the 24.dp Icon default. The radio, shuffle and play icons share this
    // size and the onSurfaceVariant tint, so change them together.
    Icon(
        painter = painterResource(R.drawable.radio),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

@Composable
private fun ShuffleIcon() {
    Icon(
        painter = painterResource(R.drawable.shuffle),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

@Composable
private fun PlayIcon() {
    Icon(
        painter = painterResource(R.drawable.play),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

@Composable
private fun AddToQueueLabel() {
    Text(text = stringResource(R.string.add_to_queue))
}

@Composable
private fun PlayNextLabel() {
    Text(text = stringResource(R.string.play_next))
}

@Composable
private fun QueueMusicIcon() {
    // A null contentDescription marks the icon as decorative, so screen readers skip it. Any
    // meaning has to come from text beside it.
    Icon(
        painter = painterResource(R.drawable.queue_music),
        contentDescription = null
    )
}

@Composable
private fun ShareIcon() {
    Icon(
        painter = painterResource(R.drawable.share),
        contentDescription = null,
    )
}

@Composable
private fun CloseIcon() {
    // Image, unlike Icon, applies no tint of its own, so the color filter is what makes this glyph
    // follow the theme's onBackground color. It is sized to listThumbnailSize rather than to an
    // icon size.
    Image(
        painter = painterResource(R.drawable.close),
        contentDescription = null,
        modifier = Modifier.size(listThumbnailSize),
        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
    )
}

@Composable
private fun PlaylistPlayIcon() {
    Icon(
        painter = painterResource(R.drawable.playlist_play),
        contentDescription = null
    )
}

@Composable
private fun PlaylistAddIcon() {
    Icon(
        painter = painterResource(R.drawable.playlist_add),
        contentDescription = null,
    )
}

@Composable
private fun PlaylistSelectLabel() {
    Text(text = stringResource(R.string.select))
}

@Composable
private fun PlaylistSelectAllIcon() {
    Icon(
        painter = painterResource(R.drawable.select_all),
        contentDescription = null
    )
}

@Composable
private fun PlaylistShareLabel() {
    Text(text = stringResource(R.string.share))
}

// Content of the dialog's cancel TextButton
@Composable
private fun RowScope.CancelButtonLabel() {
    // android.R.string.cancel is a platform string that the system already translates, so no app
    // resource is needed.
    Text(text = stringResource(android.R.string.cancel))
}

// Content of the dialog's confirm TextButton
@Composable
private fun RowScope.OkButtonLabel() {
    Text(text = stringResource(android.R.string.ok))
}

@Composable
private fun AlreadyInPlaylistLabel() {
    Text(text = stringResource(R.string.already_in_playlist))
}

@Composable
private fun RemoveDownloadLabel() {
    // The error color sets this removal label apart from the other plain labels.
    Text(
        text = stringResource(R.string.remove_download),
        color = MaterialTheme.colorScheme.error
    )
}

@Composable
private fun OfflineIcon() {
    Icon(
        painter = painterResource(R.drawable.offline),
        contentDescription = null
    )
}

@Composable
private fun DownloadingLabel() {
    Text(text = stringResource(R.string.downloading))
}

@Composable
private fun DownloadingIndicator() {
    // 24.dp matches the default Icon size, so the spinner takes the same space as the other icons
    // here. The 2.dp stroke keeps it thin at that size.
    CircularProgressIndicator(
        modifier = Modifier.size(24.dp),
        strokeWidth = 2.dp
    )
}

@Composable
private fun DownloadLabel() {
    Text(text = stringResource(R.string.action_download))
}

@Composable
private fun DownloadIcon() {
    Icon(
        painter = painterResource(R.drawable.download),
        contentDescription = null
    )
}

// The menu of a playlist of the online service: play, shuffle and its radio through the service's
// endpoints, play next and add to queue with its songs (fetched when not given), importing it into
// the library, adding its songs to a playlist, downloading them, and sharing it.
@Composable
fun YouTubePlaylistMenu(
    playlist: HomeGridItem,
    songs: List<SongItem> = emptyList(),
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val playlistSongs = remember { mutableStateOf(songs) }
    FetchPlaylistSongs(playlist, playlistSongs)
    val downloadState = rememberDownloadState(playlistSongs.value.map { it.id })
    val dbPlaylist by database.playlistByBrowseId(playlist.id).collectAsState(initial = null)
    val showAddToPlaylist = rememberSaveable { mutableStateOf(false) }
    val dismiss = functions.NoArgFunction { onDismiss() }
    val metadata = { playlistSongs.value.map { it.toMediaMetadata() } }

    AddToPlaylistDialog(
        isVisible = showAddToPlaylist.value,
        onGetSong = {
            keepSongs(database, metadata())
            playlistSongs.value.map { it.id }
        },
        onDismiss = { MenuStateAction(showAddToPlaylist, 1).invoke() },
    )

    LazyColumn {
        item {
            ListItem(
                headlineContent = { Text(playlist.title) },
                supportingContent = { Text(listOfNotNull(playlist.author?.name, playlist.songCountText).joinToString(" • ")) },
                leadingContent = { AsyncThumbnail(playlist.thumbnail) },
            )
            HorizontalDivider()
        }
        playlist.playEndpoint?.let { endpoint ->
            item { MenuListItem({ PlayIcon() }, { Text(stringResource(R.string.play)) }) { WatchEndpointMenuAction(playerConnection, endpoint, dismiss, 2).invoke() } }
        }
        playlist.shuffleEndpoint?.let { endpoint ->
            item { MenuListItem({ ShuffleIcon() }, { Text(stringResource(R.string.shuffle)) }) { WatchEndpointMenuAction(playerConnection, endpoint, dismiss, 3).invoke() } }
        }
        playlist.radioEndpoint?.let { endpoint ->
            item { MenuListItem({ RadioIcon() }, { Text(stringResource(R.string.start_radio)) }) { WatchEndpointMenuAction(playerConnection, endpoint, dismiss, 4).invoke() } }
        }
        item(content = PlaylistItemContent(0, dismiss, playlist, playerConnection, playlistSongs.value, coroutineScope).scoped<LazyItemScope>())
        item(content = PlaylistItemContent(1, dismiss, playlist, playerConnection, playlistSongs.value, coroutineScope).scoped<LazyItemScope>())
        item {
            val imported = dbPlaylist != null
            MenuListItem(
                { Icon(painterResource(if (imported) R.drawable.library_add_check else R.drawable.library_add), contentDescription = null) },
                { Text(stringResource(if (imported) R.string.remove_from_library else R.string.add_to_library)) },
            ) {
                dbPlaylist.let { if (it != null) database.query { delete(it.playlist) } else savePlaylist(playlist, coroutineScope, playlistSongs.value, database) }
            }
        }
        item { MenuListItem({ PlaylistAddIcon() }, { AddToPlaylistLabel() }) { MenuStateAction(showAddToPlaylist, 0).invoke() } }
        item {
            when (downloadState) {
                Download.STATE_COMPLETED -> MenuListItem({ OfflineIcon() }, { RemoveDownloadLabel() }) { removeDownloads(context, playlistSongs.value.map { it.id }) }
                Download.STATE_DOWNLOADING -> MenuListItem({ DownloadingIndicator() }, { DownloadingLabel() }) { removeDownloads(context, playlistSongs.value.map { it.id }) }
                else -> MenuListItem({ DownloadIcon() }, { DownloadLabel() }) {
                    keepSongs(database, metadata())
                    downloadSongs(context, playlistSongs.value.map { it.id to it.title })
                }
            }
        }
        item { MenuListItem({ ShareIcon() }, { PlaylistShareLabel() }) { sharePlaylist(context, { onDismiss() }, playlist) } }
    }
}

@Composable
private fun MenuListItem(icon: @Composable () -> Unit, label: @Composable () -> Unit, onClick: () -> Unit) {
    ListItem(headlineContent = label, leadingContent = icon, modifier = Modifier.clickable(onClick = onClick))
}

@Composable
private fun AsyncThumbnail(url: String) {
    ItemThumbnail(url, isActive = false, isPlaying = false, shape = RoundedCornerShape(ThumbnailCornerRadius), modifier = Modifier.size(listThumbnailSize))
}

@Composable
private fun FetchPlaylistSongs(playlist: HomeGridItem, songs: MutableState<List<SongItem>>) {
    LaunchedEffect(playlist.id) {
        if (songs.value.isEmpty()) InnerTubeApi.playlist(playlist.id).onSuccess { songs.value = it.songs }
    }
}

// The bodies the given lambda classes of the online playlist menu call.

@Composable
fun playlistMenuItemContent(coroutineScope: CoroutineScope, songs: List<SongItem>, playlist: HomeGridItem, playerConnection: PlayerConnection, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    MenuListItem({ PlaylistPlayIcon() }, { PlayNextLabel() }) {
        onDismiss()
        withPlaylistSongs(coroutineScope, songs, playlist) { list -> playerConnection.playNext(list.map { it.toMediaItem() }) }
    }
    return Unit
}

@Composable
fun playlistMenuItemRow(coroutineScope: CoroutineScope, songs: List<SongItem>, playlist: HomeGridItem, playerConnection: PlayerConnection, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    MenuListItem({ QueueMusicIcon() }, { AddToQueueLabel() }) {
        onDismiss()
        withPlaylistSongs(coroutineScope, songs, playlist) { list -> playerConnection.addToQueue(list.map { it.toMediaItem() }) }
    }
    return Unit
}

// The playlist's songs: those given, else fetched from the service.
private fun withPlaylistSongs(coroutineScope: CoroutineScope, songs: List<SongItem>, playlist: HomeGridItem, action: (List<SongItem>) -> Unit) {
    if (songs.isNotEmpty()) action(songs) else coroutineScope.launch { InnerTubeApi.playlist(playlist.id).onSuccess { action(it.songs) } }
}

fun playlistMenuShowState(state: MutableState<Boolean>): Any {
    state.value = true
    return Unit
}

fun playlistMenuHideState(state: MutableState<Boolean>): Any {
    state.value = false
    return Unit
}

fun playlistMenuToggleState(state: MutableState<Boolean>): Any {
    state.value = !state.value
    return Unit
}

fun onPlayPlaylist(playerConnection: PlayerConnection, endpoint: WatchEndpoint, onDismiss: () -> Any?): Any {
    onDismiss()
    playerConnection.playQueue(YouTubeQueue(endpoint))
    return Unit
}

fun onShufflePlaylist(playerConnection: PlayerConnection, endpoint: WatchEndpoint, onDismiss: () -> Any?): Any = onPlayPlaylist(playerConnection, endpoint, onDismiss)

fun onStartPlaylistRadio(playerConnection: PlayerConnection, endpoint: WatchEndpoint, onDismiss: () -> Any?): Any = onPlayPlaylist(playerConnection, endpoint, onDismiss)

fun sharePlaylist(context: Context, onDismiss: () -> Any?, playlist: HomeGridItem): Any {
    onDismiss()
    shareLink(context, playlist.shareLink)
    return Unit
}

// Imports the playlist into the library, with its songs, keeping its online id (editable where it
// is the account's own).
fun savePlaylist(playlist: HomeGridItem, coroutineScope: CoroutineScope, songs: List<SongItem>, database: MusicDatabase): Any {
    coroutineScope.launch(Dispatchers.IO) {
        val entity = PlaylistEntity(
            id = "LP" + UUID.randomUUID().toString().replace("-", ""),
            name = playlist.title,
            browseId = playlist.id,
            isEditable = playlist.isEditable,
            bookmarkedAt = LocalDateTime.now(),
            thumbnailUrl = playlist.thumbnail,
            remoteSongCount = songs.size,
            playEndpointParams = playlist.playEndpoint?.params,
            shuffleEndpointParams = playlist.shuffleEndpoint?.params,
            radioEndpointParams = playlist.radioEndpoint?.params,
        )
        database.transaction {
            insert(entity)
            songs.forEach { insert(it.toMediaMetadata()) }
            setPlaylistSongs(playlist.id, songs)
        }
    }
    return Unit
}
