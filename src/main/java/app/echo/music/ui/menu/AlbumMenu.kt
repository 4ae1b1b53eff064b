package app.echo.music.ui.menu

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.ItemThumbnail
import app.echo.music.ui.component.NewMenuItem
import belbedex.echo.music.constants.ThumbnailCornerRadius
import belbedex.echo.music.db.entities.Album
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.InnerTubeApi
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The menu of a library album: play, shuffle, play next, add to queue, add to playlist, download,
// its artists, refetching it from the online service, the library, and sharing it.
@Composable
fun AlbumMenu(
    originalAlbum: Album,
    navController: NavController,
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val albumState = remember { mutableStateOf(originalAlbum) }
    LoadAlbum(database, originalAlbum.id, albumState)
    val album = albumState.value
    val songs = remember { mutableStateOf(emptyList<Song>()) }
    LoadAlbumSongs(database, album.id, songs)
    val downloadState = rememberDownloadState(songs.value.map { it.id })
    var showAddToPlaylist by rememberSaveable { initialShowAddToPlaylist() }
    val showSelectArtist = rememberSaveable { initialShowSelectArtist() }
    val dismiss = functions.NoArgFunction { onDismiss() }

    AddToPlaylistDialog(
        isVisible = showAddToPlaylist,
        onGetSong = { songs.value.map { it.id } },
        onDismiss = { showAddToPlaylist = false },
    )

    if (showSelectArtist.value) SelectArtistDialog(album.artists, navController, showSelectArtist, onDismiss)

    LazyColumn {
        item {
            ListItem(
                headlineContent = { Text(album.album.title) },
                supportingContent = { Text(listOfNotNull(album.artists.joinToString { it.name }, album.album.year?.toString()).joinToString(" • ")) },
                leadingContent = { albumThumbnail(album) },
            )
            HorizontalDivider()
        }
        item {
            NewMenuItem(R.drawable.play, stringResource(R.string.play), { AlbumMenuAction(dismiss, playerConnection, album, songs).invoke() })
        }
        item {
            NewMenuItem(R.drawable.shuffle, stringResource(R.string.shuffle), { AlbumMenuAction(dismiss, album, playerConnection, songs).invoke() })
        }
        item(content = AlbumPlaylistLazyItem(dismiss, playerConnection, songs, 0).scoped<LazyItemScope>())
        item(content = AlbumPlaylistLazyItem(dismiss, playerConnection, songs, 1).scoped<LazyItemScope>())
        item {
            NewMenuItem(R.drawable.playlist_add, stringResource(R.string.add_to_playlist), { showAddToPlaylist = true })
        }
        item {
            DownloadMenuItem(
                downloadState,
                onDownload = { downloadSongs(context, songs.value.map { it.id to it.song.title }) },
                onRemove = { removeDownloads(context, songs.value.map { it.id }) },
            )
        }
        if (album.artists.isNotEmpty()) {
            item {
                NewMenuItem(R.drawable.artist, stringResource(R.string.view_artist), {
                    if (album.artists.size == 1) {
                        onDismiss()
                        navController.openArtist(album.artists[0].id)
                    } else {
                        showSelectArtist.value = true
                    }
                })
            }
        }
        item {
            val inLibrary = album.album.bookmarkedAt != null
            NewMenuItem(
                if (inLibrary) R.drawable.library_add_check else R.drawable.library_add,
                stringResource(if (inLibrary) R.string.remove_from_library else R.string.add_to_library),
                {
                    val entity = album.album.copy(bookmarkedAt = if (inLibrary) null else LocalDateTime.now())
                    database.query { update(entity) }
                },
            )
        }
        if (!album.album.isLocal) {
            item {
                NewMenuItem(R.drawable.sync, stringResource(R.string.refetch), {
                    onDismiss()
                    refetchAlbum(database, album)
                })
            }
        }
        if (album.album.playlistId != null) {
            item {
                NewMenuItem(R.drawable.share, stringResource(R.string.share), {
                    onDismiss()
                    AlbumPlaylistMenuAction(albumState, context, 0).invoke()
                })
            }
            item { NewMenuItem(R.drawable.link, stringResource(R.string.copy_link), { AlbumPlaylistMenuAction(albumState, context, 1).invoke() }) }
            item {
                NewMenuItem(R.drawable.open_in_browser, stringResource(R.string.open_in_browser), {
                    onDismiss()
                    AlbumPlaylistMenuAction(albumState, context, 2).invoke()
                })
            }
        }
    }
}

@Composable
private fun LoadAlbum(database: MusicDatabase, albumId: String, album: MutableState<Album>) {
    LaunchedEffect(albumId) {
        database.album(albumId).collect { it?.let { album.value = it } }
    }
}

@Composable
private fun LoadAlbumSongs(database: MusicDatabase, albumId: String, songs: MutableState<List<Song>>) {
    LaunchedEffect(albumId) {
        database.albumWithSongs(albumId).collect { songs.value = it?.songs.orEmpty() }
    }
}

// The bodies the given lambda classes of the album menu call.

@Composable
fun albumMenuContent(album: Album, navController: NavController, onDismiss: () -> Any?, changed: Int): Any {
    AlbumMenu(album, navController) { onDismiss() }
    return Unit
}

@Composable
fun albumMenuHeader(album: Album, navController: NavController, onDismiss: () -> Any?, changed: Int): Any =
    albumMenuContent(album, navController, onDismiss, changed)

@Composable
fun albumThumbnail(album: Album): Any {
    ItemThumbnail(album.thumbnailUrl, isActive = false, isPlaying = false, shape = RoundedCornerShape(ThumbnailCornerRadius), modifier = Modifier.size(48.dp))
    return Unit
}

fun playAlbum(onDismiss: () -> Any?, album: Album, playerConnection: PlayerConnection, songs: MutableState<List<Song>>): Any {
    onDismiss()
    playSongs(playerConnection, album.album.title, songs.value.map { it.toMediaMetadata() }, shuffled = false)
    return Unit
}

fun shuffleAlbum(onDismiss: () -> Any?, album: Album, playerConnection: PlayerConnection, songs: MutableState<List<Song>>): Any {
    onDismiss()
    playSongs(playerConnection, album.album.title, songs.value.map { it.toMediaMetadata() }, shuffled = true)
    return Unit
}

fun playAlbumNext(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>): Any {
    onDismiss()
    playerConnection.playNext(songs.value.map { it.toMediaItem() })
    return Unit
}

fun addAlbumToQueue(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>): Any {
    onDismiss()
    playerConnection.addToQueue(songs.value.map { it.toMediaItem() })
    return Unit
}

@Composable
fun albumPlayNextItem(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>, scope: LazyItemScope): Any {
    NewMenuItem(R.drawable.playlist_play, stringResource(R.string.play_next), {
        PlayerMenuAction2(functions.NoArgFunction { onDismiss() }, playerConnection, songs, 0).invoke()
    })
    return Unit
}

@Composable
fun albumAddToQueueItem(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>, scope: LazyItemScope): Any {
    NewMenuItem(R.drawable.queue_music, stringResource(R.string.add_to_queue), {
        PlayerMenuAction2(functions.NoArgFunction { onDismiss() }, playerConnection, songs, 1).invoke()
    })
    return Unit
}

// Refetches an album of the online service: its title, year and thumbnail as the service has them now.
private fun refetchAlbum(database: MusicDatabase, album: Album) {
    CoroutineScope(Dispatchers.IO).launch {
        val page = InnerTubeApi.album(album.id).getOrNull() ?: return@launch
        val entity = album.album.copy(
            title = page.album.title,
            year = page.album.year,
            thumbnailUrl = page.album.thumbnail,
            playlistId = page.album.playlistId,
            lastUpdateTime = LocalDateTime.now(),
        )
        database.query { update(entity) }
    }
}

private fun albumLink(album: MutableState<Album>): String? =
    album.value.album.playlistId?.let { "https://music.youtube.com/playlist?list=$it" }

fun onShareAlbum(album: MutableState<Album>, context: Context): Any {
    albumLink(album)?.let { shareLink(context, it) }
    return Unit
}

fun onCopyAlbumLink(album: MutableState<Album>, context: Context): Any {
    albumLink(album)?.let { copyLink(context, album.value.album.title, it) }
    return Unit
}

fun onOpenAlbumInBrowser(album: MutableState<Album>, context: Context): Any {
    albumLink(album)?.let { openLink(context, it) }
    return Unit
}
