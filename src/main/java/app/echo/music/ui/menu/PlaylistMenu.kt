package app.echo.music.ui.menu

import android.content.Context
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.ui.component.NewMenuItem
import app.echo.music.ui.component.TextFieldDialog
import app.echo.music.ui.component.playlistThumbnail
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.YouTubeQueue
import belbedex.echo.music.ui.utils.scoped
import com.echo.innertube.models.WatchEndpoint
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.InnerTubeApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The menu of a library playlist (or of an automatic one, whose songs are given): play, shuffle,
// radio of a synced playlist, play next, add to queue, rename, delete, download, share.
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun PlaylistMenu(
    playlist: Playlist,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    autoPlaylist: Boolean? = false,
    downloadPlaylist: Boolean? = false,
    songList: List<Song>? = emptyList(),
) {
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val dbPlaylist = remember { mutableStateOf<Playlist?>(playlist) }
    LoadPlaylist(database, playlist.id, dbPlaylist)
    val current = dbPlaylist.value ?: playlist
    val songs = remember { mutableStateOf(songList.orEmpty()) }
    if (autoPlaylist != true) LoadPlaylistSongs(database, playlist.id, songs)
    val downloadState = rememberDownloadState(songs.value.map { it.id })
    var showEditDialog by rememberSaveable { mutableStateOf(false) }
    var showDeleteDialog by rememberSaveable { mutableStateOf(false) }
    val dismiss = functions.NoArgFunction { onDismiss() }
    val editable = autoPlaylist != true && current.playlist.isEditable

    if (showEditDialog) {
        TextFieldDialog(
            icon = `ComposableSingletons$PlaylistMenuKt`.`lambda$1197778054`,
            title = `ComposableSingletons$PlaylistMenuKt`.`lambda$1899712647`,
            onDismiss = { showEditDialog = false },
            initialTextFieldValue = TextFieldValue(current.playlist.name),
            onDone = { name -> renamePlaylist(coroutineScope, database, current, name) },
        )
    }

    if (showDeleteDialog) {
        DefaultDialog(
            onDismiss = { showDeleteDialog = false },
            buttons = {
                TextButton(onClick = { showDeleteDialog = false }, content = `ComposableSingletons$PlaylistMenuKt`.`lambda$-629804535`)
                TextButton(
                    onClick = {
                        showDeleteDialog = false
                        onDismiss()
                        deletePlaylist(dbPlaylist, database)
                    },
                    content = `ComposableSingletons$PlaylistMenuKt`.`lambda$-621006798`,
                )
            },
        ) {
            Text(stringResource(R.string.delete_playlist_confirm, current.playlist.name))
        }
    }

    LazyColumn {
        item {
            ListItem(
                headlineContent = { Text(current.playlist.name) },
                supportingContent = { Text(pluralResource(songs.value.size)) },
                leadingContent = { playlistThumbnail(current) },
            )
            HorizontalDivider()
        }
        item {
            NewMenuItem(R.drawable.play, stringResource(R.string.play), { PlaylistMenuAction(dismiss, playerConnection, current, songs, 0).invoke() }, enabled = songs.value.isNotEmpty())
        }
        item {
            NewMenuItem(R.drawable.shuffle, stringResource(R.string.shuffle), {
                onDismiss()
                playSongs(playerConnection, current.playlist.name, songs.value.map { it.toMediaMetadata() }, shuffled = true)
            }, enabled = songs.value.isNotEmpty())
        }
        current.playlist.browseId?.let { browseId ->
            item {
                NewMenuItem(R.drawable.radio, stringResource(R.string.start_radio), {
                    onDismiss()
                    playerConnection.playQueue(YouTubeQueue(WatchEndpoint(playlistId = browseId, params = current.playlist.radioEndpointParams)))
                })
            }
        }
        item {
            NewMenuItem(R.drawable.playlist_play, stringResource(R.string.play_next), { playPlaylistNext(dismiss, playerConnection, songs) }, enabled = songs.value.isNotEmpty())
        }
        item(content = AlbumPlaylistLazyItem(dismiss, playerConnection, songs, 2).scoped<LazyItemScope>())
        if (editable) {
            item { NewMenuItem(R.drawable.edit, stringResource(R.string.edit), { showEditDialog = true }) }
        }
        if (downloadPlaylist != false || autoPlaylist != true) {
            item {
                DownloadMenuItem(
                    downloadState,
                    onDownload = { downloadSongs(context, songs.value.map { it.id to it.song.title }) },
                    onRemove = { removeDownloads(context, songs.value.map { it.id }) },
                )
            }
        }
        if (autoPlaylist != true) {
            item { NewMenuItem(R.drawable.delete, stringResource(R.string.delete), { showDeleteDialog = true }) }
        }
        if (current.playlist.browseId != null) {
            item {
                NewMenuItem(R.drawable.share, stringResource(R.string.share), {
                    onDismiss()
                    AlbumPlaylistMenuAction(dbPlaylist, context, 3).invoke()
                })
            }
        }
    }
}

@Composable
private fun pluralResource(count: Int) = androidx.compose.ui.res.pluralStringResource(R.plurals.n_song, count, count)

@Composable
private fun LoadPlaylist(database: MusicDatabase, playlistId: String, playlist: MutableState<Playlist?>) {
    LaunchedEffect(playlistId) {
        database.playlist(playlistId).collect { playlist.value = it }
    }
}

@Composable
private fun LoadPlaylistSongs(database: MusicDatabase, playlistId: String, songs: MutableState<List<Song>>) {
    LaunchedEffect(playlistId) {
        database.playlistWithSongs(playlistId).collect { list -> songs.value = list.map { it.song } }
    }
}

// A new name, online too for a synced playlist.
private fun renamePlaylist(coroutineScope: CoroutineScope, database: MusicDatabase, playlist: Playlist, name: String) {
    database.query { update(playlist.playlist.copy(name = name)) }
    val browseId = playlist.playlist.browseId ?: return
    coroutineScope.launch(Dispatchers.IO) { InnerTubeApi.renamePlaylist(browseId, name) }
}

// The bodies the given lambda classes of the playlist menu call.

@Composable
fun restartPlaylistMenu(
    playlist: Playlist,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Any?,
    autoPlaylist: Boolean?,
    downloadPlaylist: Boolean?,
    songList: List<Song>?,
    changed: Int,
    default: Int,
): Any {
    PlaylistMenu(playlist, coroutineScope, { onDismiss() }, autoPlaylist, downloadPlaylist, songList)
    return Unit
}

@Composable
fun restartPlaylistMenuContent(
    playlist: Playlist,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Any?,
    autoPlaylist: Boolean?,
    downloadPlaylist: Boolean?,
    songList: List<Song>?,
    changed: Int,
    default: Int,
): Any = restartPlaylistMenu(playlist, coroutineScope, onDismiss, autoPlaylist, downloadPlaylist, songList, changed, default)

fun playPlaylist(onDismiss: () -> Any?, playerConnection: PlayerConnection, playlist: Playlist, songs: MutableState<List<Song>>): Any {
    onDismiss()
    playSongs(playerConnection, playlist.playlist.name, songs.value.map { it.toMediaMetadata() }, shuffled = false)
    return Unit
}

fun queuePlaylist(onDismiss: () -> Any?, playerConnection: PlayerConnection, playlist: Playlist, songs: MutableState<List<Song>>): Any {
    onDismiss()
    playerConnection.addToQueue(songs.value.map { it.toMediaItem() })
    return Unit
}

fun playPlaylistNext(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>): Any {
    onDismiss()
    playerConnection.playNext(songs.value.map { it.toMediaItem() })
    return Unit
}

@Composable
fun playlistAddToQueueItem(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>, scope: LazyItemScope): Any {
    NewMenuItem(R.drawable.queue_music, stringResource(R.string.add_to_queue), { addToQueueOf(onDismiss, playerConnection, songs) }, enabled = songs.value.isNotEmpty())
    return Unit
}

private fun addToQueueOf(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>) {
    onDismiss()
    playerConnection.addToQueue(songs.value.map { it.toMediaItem() })
}

// Deletes the playlist from the library, and from the online account where it is synced and editable.
fun deletePlaylist(playlist: State<Playlist?>, database: MusicDatabase): Any {
    val entity = playlist.value?.playlist ?: return Unit
    database.query { MusicDatabaseAction(playlist, 0).invoke(this) }
    val browseId = entity.browseId
    if (browseId != null && entity.isEditable) CoroutineScope(Dispatchers.IO).launch { InnerTubeApi.deletePlaylist(browseId) }
    return Unit
}

fun r(playlist: State<Playlist?>, database: MusicDatabase): Any {
    playlist.value?.playlist?.let { database.delete(it) }
    return Unit
}

fun onSharePlaylist(playlist: MutableState<Playlist?>, context: Context): Any {
    playlist.value?.playlist?.browseId?.let { shareLink(context, "https://music.youtube.com/playlist?list=$it") }
    return Unit
}
