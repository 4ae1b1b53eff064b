package app.echo.music.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.CreatePlaylistDialog
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.ui.component.ListDialog
import app.echo.music.ui.component.NewMenuItem
import app.echo.music.ui.component.PlaylistListItem
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistSongMap
import belbedex.echo.music.db.entities.SongEntity
import echo.music.LocalDatabase
import echo.music.R
import innertube.InnerTubeApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Chooses an editable playlist of the library (or creates one) and adds the songs onGetSong gives
// for it; songs already in it are added again only when asked to. A playlist synced with the
// online account gets them there too.
@Composable
fun AddToPlaylistDialog(
    isVisible: Boolean,
    onGetSong: suspend (Playlist) -> List<String>,
    onDismiss: () -> Unit,
) {
    if (!isVisible) return
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    val playlists by remember { database.allPlaylists().map { list -> list.filter { it.playlist.isEditable } } }
        .collectAsState(initial = emptyList())
    var showCreatePlaylistDialog by remember { initialShowCreateDialog() }
    // The choice waiting for an answer about its duplicates: the playlist, its songs, the duplicates.
    var pending by remember { mutableStateOf<Triple<Playlist, List<String>, List<String>>?>(null) }

    ListDialog(onDismiss = onDismiss) {
        item {
            NewMenuItem(R.drawable.add, stringResource(R.string.create_playlist), { showCreatePlaylistDialog = true })
        }
        items(playlists, key = { it.id }) { playlist ->
            PlaylistListItem(
                playlist,
                modifier = Modifier.clickable {
                    coroutineScope.launch {
                        val songIds = onGetSong(playlist)
                        val inPlaylist = withContext(Dispatchers.IO) { database.playlistWithSongs(playlist.id).first() }.map { it.song.id }
                        val duplicates = songIds.filter { it in inPlaylist }
                        if (duplicates.isEmpty()) {
                            addSongsToPlaylist(database, playlist, songIds)
                            onDismiss()
                        } else {
                            pending = Triple(playlist, songIds, duplicates)
                        }
                    }
                },
            )
        }
    }

    if (showCreatePlaylistDialog) {
        CreatePlaylistDialog(onDismiss = { showCreatePlaylistDialog = false })
    }

    pending?.let { (playlist, songIds, duplicates) ->
        DuplicateSongsDialog(
            count = duplicates.size,
            onSkip = {
                addSongsToPlaylist(database, playlist, songIds - duplicates.toSet())
                onDismiss()
            },
            onAddAnyway = {
                addSongsToPlaylist(database, playlist, songIds)
                onDismiss()
            },
            onDismiss = { pending = null },
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DuplicateSongsDialog(count: Int, onSkip: () -> Unit, onAddAnyway: () -> Unit, onDismiss: () -> Unit) {
    DefaultDialog(
        onDismiss = onDismiss,
        title = { Text(stringResource(R.string.duplicates)) },
        buttons = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
            TextButton(onClick = onSkip) { Text(stringResource(R.string.skip_duplicates)) }
            TextButton(onClick = onAddAnyway) { Text(stringResource(R.string.add_anyway)) }
        },
    ) {
        Text(pluralStringResource(R.plurals.duplicates_description, count, count))
    }
}

fun initialShowCreateDialog(): MutableState<Boolean> = mutableStateOf(false)

// Appends the songs (already in the library) to the playlist, and to its online copy where it has one.
internal fun addSongsToPlaylist(database: MusicDatabase, playlist: Playlist, songIds: List<String>) {
    if (songIds.isEmpty()) return
    database.transaction {
        songIds.forEachIndexed { index, songId ->
            insert(PlaylistSongMap(playlistId = playlist.id, songId = songId, position = playlist.songCount + index))
        }
    }
    val browseId = playlist.playlist.browseId ?: return
    kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
        songIds.forEach { InnerTubeApi.addToPlaylist(browseId, it) }
    }
}

object `AddToPlaylistDialogOnlineKt$AddToPlaylistDialogOnline$2$1$3$1$1$1$1$2$1$2` {
    // Keeps a song that is to be added to a playlist, unless it is kept already.
    @JvmStatic
    fun e(song: SongEntity, database: MusicDatabase): Any {
        database.insert(song)
        return Unit
    }
}
