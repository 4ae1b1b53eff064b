package app.echo.music.ui.menu

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.media3.common.Timeline
import belbedex.echo.music.models.MediaMetadata
import androidx.compose.ui.res.stringResource
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.NewMenuItem
import belbedex.echo.music.db.entities.PlaylistSongMap
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import java.time.LocalDateTime

// The menu of the songs selected in a list: play, shuffle, play next, add to queue, add to
// playlist, download or remove their downloads, like them all, remove them from the playlist they
// were selected in, or delete them from the library. Each action clears the selection.
@Composable
fun SelectionSongMenu(
    songSelection: List<Song>,
    onDismiss: () -> Unit,
    clearAction: () -> Unit,
    songPosition: List<PlaylistSongMap>? = emptyList(),
) {
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val downloadState = rememberDownloadState(songSelection.map { it.id })
    var showAddToPlaylist by rememberSaveable { mutableStateOf(false) }
    val dismiss = functions.NoArgFunction { onDismiss() }
    val clear = functions.NoArgFunction { clearAction() }
    val action = { kind: Int -> SelectionSongsAction(dismiss, playerConnection, songSelection, clear, kind).invoke() }

    AddToPlaylistDialog(
        isVisible = showAddToPlaylist,
        onGetSong = { songSelection.map { it.id } },
        onDismiss = {
            showAddToPlaylist = false
            clearAction()
        },
    )

    LazyColumn {
        item {
            ListItem(headlineContent = { Text(pluralStringResource(R.plurals.n_song, songSelection.size, songSelection.size)) })
            HorizontalDivider()
        }
        item { NewMenuItem(R.drawable.play, stringResource(R.string.play), { action(0) }) }
        item { NewMenuItem(R.drawable.shuffle, stringResource(R.string.shuffle), { action(1) }) }
        item { NewMenuItem(R.drawable.playlist_play, stringResource(R.string.play_next), { action(2) }) }
        item { NewMenuItem(R.drawable.queue_music, stringResource(R.string.add_to_queue), { action(3) }) }
        item {
            NewMenuItem(R.drawable.playlist_add, stringResource(R.string.add_to_playlist), {
                SelectionSongsAction({ showAddToPlaylist = true }, playerConnection, songSelection, clear, 4).invoke()
            })
        }
        item { DownloadMenuItem(downloadState, onDownload = { action(5) }, onRemove = { action(6) }) }
        item {
            val allLiked = songSelection.all { it.song.liked }
            NewMenuItem(
                R.drawable.favorite,
                stringResource(if (allLiked) R.string.action_remove_like else R.string.action_like),
                { action(7) },
            )
        }
        if (!songPosition.isNullOrEmpty()) {
            item {
                NewMenuItem(R.drawable.playlist_remove, stringResource(R.string.remove_from_playlist), {
                    onDismiss()
                    removeSelectionFromPlaylist(database, songPosition)
                    clearAction()
                })
            }
        }
        item { NewMenuItem(R.drawable.delete, stringResource(R.string.delete), { action(8) }) }
    }
}

// Removes the selected songs from their playlist, the later songs moving up.
private fun removeSelectionFromPlaylist(database: MusicDatabase, maps: List<PlaylistSongMap>) {
    database.transaction {
        maps.sortedByDescending { it.position }.forEach { map ->
            delete(map)
            move(map.playlistId, map.position, Int.MAX_VALUE)
        }
    }
}

// The bodies the given lambda classes of the selection menu call.

@Composable
fun recomposeSelectionMenu(songSelection: List<Song>, onDismiss: () -> Any?, clearAction: () -> Any?, songPosition: List<PlaylistSongMap>?, changed: Int, default: Int): Any {
    SelectionSongMenu(songSelection, { onDismiss() }, { clearAction() }, songPosition)
    return Unit
}

@Composable
fun recomposeSelectionMenuContent(songSelection: List<Song>, onDismiss: () -> Any?, clearAction: () -> Any?, songPosition: List<PlaylistSongMap>?, changed: Int, default: Int): Any =
    recomposeSelectionMenu(songSelection, onDismiss, clearAction, songPosition, changed, default)

fun onPlaySelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { playSongs(playerConnection, null, songs.map { it.toMediaMetadata() }, shuffled = false) }

fun onShuffleSelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { playSongs(playerConnection, null, songs.map { it.toMediaMetadata() }, shuffled = true) }

fun onPlayNextSelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { playerConnection.playNext(songs.map { it.toMediaItem() }) }

fun onAddSelectionToQueue(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { playerConnection.addToQueue(songs.map { it.toMediaItem() }) }

// Opens the choice of a playlist (showDialog); the selection is cleared once it is made.
fun onAddSelectionToPlaylist(showDialog: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any {
    showDialog()
    return Unit
}

fun onDownloadSelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { downloadSongs(playerConnection.service, songs.map { it.id to it.song.title }) }

fun onRemoveSelectionDownload(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { removeDownloads(playerConnection.service, songs.map { it.id }) }

// Likes every selected song; when all are liked already, takes their likes back.
fun onLikeSelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { playerConnection.database.transaction(DatabaseAction(songs, 0) as MusicDatabase.() -> Unit) }

fun onDeleteSelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) {
        removeDownloads(playerConnection.service, songs.filter { it.song.isDownloaded }.map { it.id })
        playerConnection.database.transaction(DatabaseAction(songs, 1) as MusicDatabase.() -> Unit)
    }

private fun selectionAction(onDismiss: () -> Any?, clearAction: () -> Any?, action: () -> Unit): Any {
    onDismiss()
    action()
    clearAction()
    return Unit
}

fun selectionDatabaseTransaction(songs: List<Song>, database: MusicDatabase): Any {
    val like = !songs.all { it.song.liked }
    val now = LocalDateTime.now()
    songs.forEach { song ->
        database.update(song.song.copy(liked = like, likedDate = if (like) now else null))
    }
    return Unit
}

// Deletes the selected songs from the library (their places in playlists go with them).
fun selectionDatabaseUpdate(songs: List<Song>, database: MusicDatabase): Any {
    songs.forEach { database.delete(it.song) }
    return Unit
}

// The menu of songs selected in the queue: play next, add to queue, add to playlist, download,
// or take them out of the queue (currentItems, the queue's windows of the selection).
@Composable
fun SelectionMediaMetadataMenu(
    songSelection: List<MediaMetadata>,
    currentItems: List<Timeline.Window>,
    onDismiss: () -> Unit,
    clearAction: () -> Unit,
) {
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val downloadState = rememberDownloadState(songSelection.map { it.id })
    var showAddToPlaylist by rememberSaveable { mutableStateOf(false) }
    val dismiss = {
        onDismiss()
        clearAction()
    }

    AddToPlaylistDialog(
        isVisible = showAddToPlaylist,
        onGetSong = {
            keepSongs(database, songSelection)
            songSelection.map { it.id }
        },
        onDismiss = {
            showAddToPlaylist = false
            clearAction()
        },
    )

    LazyColumn {
        item {
            ListItem(headlineContent = { Text(pluralStringResource(R.plurals.n_song, songSelection.size, songSelection.size)) })
            HorizontalDivider()
        }
        songListItems(null, { songSelection }, playerConnection, database, context, dismiss, { showAddToPlaylist = true }, { downloadState })
        if (currentItems.isNotEmpty()) {
            item {
                NewMenuItem(R.drawable.playlist_remove, stringResource(R.string.remove_from_queue), {
                    dismiss()
                    currentItems.map { it.firstPeriodIndex }.sortedDescending().forEach { playerConnection.player.removeMediaItem(it) }
                })
            }
        }
    }
}

@Composable
fun recomposeSelectionList(songSelection: List<MediaMetadata>, currentItems: List<Timeline.Window>, onDismiss: () -> Any?, clearAction: () -> Any?, changed: Int): Any {
    SelectionMediaMetadataMenu(songSelection, currentItems, { onDismiss() }, { clearAction() })
    return Unit
}

@Composable
fun recomposeSelectionListContent(songSelection: List<MediaMetadata>, currentItems: List<Timeline.Window>, onDismiss: () -> Any?, clearAction: () -> Any?, changed: Int): Any =
    recomposeSelectionList(songSelection, currentItems, onDismiss, clearAction, changed)
