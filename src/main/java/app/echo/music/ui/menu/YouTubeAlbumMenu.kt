package app.echo.music.ui.menu

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import app.echo.music.ui.component.SingleArgLambdaRouter
import belbedex.echo.music.constants.ThumbnailCornerRadius
import belbedex.echo.music.db.entities.AlbumWithSongs
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.InnerTubeApi
import innertube.serializers.AlbumItem
import java.time.LocalDateTime

// The menu of an album of the online service: the album is fetched and kept in the library (not
// marked as in it), so that its songs can be played, queued, added to a playlist or downloaded.
@Composable
fun YouTubeAlbumMenu(
    albumItem: AlbumItem,
    navController: NavController,
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val album = database.albumWithSongs(albumItem.id).collectAsState(initial = null)
    FetchAlbum(database, albumItem, album)
    val songs = album.value?.songs.orEmpty()
    val downloadState = rememberDownloadState(songs.map { it.id })
    var showAddToPlaylist by rememberSaveable { mutableStateOf(false) }
    val artists = albumItem.artists.orEmpty().filter { it.id != null }
    val dismiss = e7.a_2 { onDismiss() }
    val showSelectArtist = rememberSaveable { mutableStateOf(false) }

    AddToPlaylistDialog(
        isVisible = showAddToPlaylist,
        onGetSong = { songs.map { it.id } },
        onDismiss = { showAddToPlaylist = false },
    )

    if (showSelectArtist.value) {
        SelectOnlineArtistDialog(artists.map { MediaMetadata.Artist(id = it.id, name = it.name) }, navController, showSelectArtist, onDismiss)
    }

    LazyColumn {
        item {
            ListItem(
                headlineContent = { Text(albumItem.title) },
                supportingContent = { Text(listOfNotNull(albumItem.artists?.joinToString { it.name }, albumItem.year?.toString()).joinToString(" • ")) },
                leadingContent = {
                    ItemThumbnail(albumItem.thumbnail, isActive = false, isPlaying = false, shape = RoundedCornerShape(ThumbnailCornerRadius), modifier = Modifier.size(48.dp))
                },
            )
            HorizontalDivider()
        }
        item {
            NewMenuItem(R.drawable.play, stringResource(R.string.play), { YouTubeAlbumMenuAction(dismiss, album, playerConnection, albumItem, 0).invoke() }, enabled = songs.isNotEmpty())
        }
        item {
            NewMenuItem(R.drawable.shuffle, stringResource(R.string.shuffle), { YouTubeAlbumMenuAction(dismiss, album, playerConnection, albumItem, 1).invoke() }, enabled = songs.isNotEmpty())
        }
        item(content = LazyItemMenuContent(0, album, functions.NoArgFunction { onDismiss() }, playerConnection).scoped<LazyItemScope>())
        item(content = LazyItemMenuContent(1, album, functions.NoArgFunction { onDismiss() }, playerConnection).scoped<LazyItemScope>())
        item {
            NewMenuItem(R.drawable.playlist_add, stringResource(R.string.add_to_playlist), { showAddToPlaylist = true }, enabled = songs.isNotEmpty())
        }
        item {
            DownloadMenuItem(
                downloadState,
                onDownload = { downloadSongs(context, songs.map { it.id to it.song.title }) },
                onRemove = { removeDownloads(context, songs.map { it.id }) },
            )
        }
        if (artists.isNotEmpty()) {
            item(content = YouTubeLazyItemContent(artists, navController, dismiss, showSelectArtist, 0).scoped<LazyItemScope>())
        }
        item {
            val inLibrary = album.value?.album?.bookmarkedAt != null
            NewMenuItem(
                if (inLibrary) R.drawable.library_add_check else R.drawable.library_add,
                stringResource(if (inLibrary) R.string.remove_from_library else R.string.add_to_library),
                { DatabaseMenuAction(database, album, 1).invoke() },
                enabled = album.value != null,
            )
        }
        item { NewMenuItem(R.drawable.share, stringResource(R.string.share), { ContextStateAction(0, context, album).invoke() }) }
        item { NewMenuItem(R.drawable.link, stringResource(R.string.copy_link), { ContextStateAction(1, context, album).invoke() }) }
        item { NewMenuItem(R.drawable.open_in_browser, stringResource(R.string.open_in_browser), { ContextStateAction(2, context, album).invoke() }) }
    }
}

@Composable
private fun FetchAlbum(database: MusicDatabase, albumItem: AlbumItem, album: State<AlbumWithSongs?>) {
    LaunchedEffect(albumItem.id) {
        val page = InnerTubeApi.album(albumItem.browseId).getOrNull() ?: return@LaunchedEffect
        database.transaction { SingleArgLambdaRouter(page, 1).invoke(this) }
    }
}

private fun albumLink(album: State<AlbumWithSongs?>): String? =
    album.value?.album?.playlistId?.let { "https://music.youtube.com/playlist?list=$it" }

// The bodies the given lambda classes of the online album menu call.

@Composable
fun e(albumItem: AlbumItem, navController: NavController, onDismiss: () -> Any?, changed: Int): Any {
    YouTubeAlbumMenu(albumItem, navController) { onDismiss() }
    return Unit
}

@Composable
fun d(albumItem: AlbumItem, navController: NavController, onDismiss: () -> Any?, changed: Int): Any = e(albumItem, navController, onDismiss, changed)

fun shareAlbum(context: Context, album: State<AlbumWithSongs?>): Any {
    albumLink(album)?.let { shareLink(context, it) }
    return Unit
}

fun copyAlbumLink(context: Context, album: State<AlbumWithSongs?>): Any {
    val link = albumLink(album) ?: return Unit
    copyLink(context, album.value?.album?.title, link)
    return Unit
}

fun openAlbumInBrowser(context: Context, album: State<AlbumWithSongs?>): Any {
    val link = albumLink(album) ?: return Unit
    openLink(context, link)
    return Unit
}

// Marks the album as in the library, or takes the mark away.
fun toggleAlbumInLibrary(album: State<AlbumWithSongs?>, database: MusicDatabase): Any {
    val entity = album.value?.album ?: return Unit
    database.query { MusicDatabaseAction(album, 1).invoke(this) }
    return Unit
}

fun s(album: State<AlbumWithSongs?>, database: MusicDatabase): Any {
    val entity = album.value?.album ?: return Unit
    database.update(entity.copy(bookmarkedAt = if (entity.bookmarkedAt == null) LocalDateTime.now() else null))
    return Unit
}

private fun albumSongs(album: State<AlbumWithSongs?>) = album.value?.songs.orEmpty().map { it.toMediaMetadata() }

fun G(onDismiss: () -> Any?, album: State<AlbumWithSongs?>, playerConnection: PlayerConnection, albumItem: AlbumItem): Any {
    onDismiss()
    playSongs(playerConnection, albumItem.title, albumSongs(album), shuffled = false)
    return Unit
}

fun u(onDismiss: () -> Any?, album: State<AlbumWithSongs?>, playerConnection: PlayerConnection, albumItem: AlbumItem): Any {
    onDismiss()
    playSongs(playerConnection, albumItem.title, albumSongs(album), shuffled = true)
    return Unit
}

// The play next line.
@Composable
fun albumSongsHeader(album: State<AlbumWithSongs?>, playerConnection: PlayerConnection, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    NewMenuItem(R.drawable.playlist_play, stringResource(R.string.play_next), {
        YouTubeAlbumMenuCallback(0, album, e7.a_2 { onDismiss() }, playerConnection).invoke()
    }, enabled = album.value?.songs.orEmpty().isNotEmpty())
    return Unit
}

// The add to queue line.
@Composable
fun albumSongsItems(album: State<AlbumWithSongs?>, playerConnection: PlayerConnection, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    NewMenuItem(R.drawable.queue_music, stringResource(R.string.add_to_queue), {
        YouTubeAlbumMenuCallback(1, album, e7.a_2 { onDismiss() }, playerConnection).invoke()
    }, enabled = album.value?.songs.orEmpty().isNotEmpty())
    return Unit
}

fun C(playerConnection: PlayerConnection, onDismiss: () -> Any?, album: State<AlbumWithSongs?>): Any {
    onDismiss()
    playerConnection.playNext(albumSongs(album).map { it.toMediaItem() })
    return Unit
}

fun f(playerConnection: PlayerConnection, onDismiss: () -> Any?, album: State<AlbumWithSongs?>): Any {
    onDismiss()
    playerConnection.addToQueue(albumSongs(album).map { it.toMediaItem() })
    return Unit
}

// The line that opens the artist of the album, or the choice among its artists.
@Composable
fun albumSongsMenuItem(artists: List<innertube.Artist>, navController: NavController, onDismiss: () -> Any?, showSelectArtist: MutableState<Boolean>, scope: LazyItemScope): Any {
    NewMenuItem(R.drawable.artist, stringResource(R.string.view_artist), { YouTubeMenuAction(artists, navController, functions.NoArgFunction { onDismiss() }, showSelectArtist, 0).invoke() })
    return Unit
}

fun onAlbumSongsMenuItemClick(artists: List<innertube.Artist>, navController: NavController, onDismiss: () -> Any?, showSelectArtist: MutableState<Boolean>): Any =
    onSongMenuItemClick(artists, navController, onDismiss, showSelectArtist)
