package app.echo.music.ui.menu

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.net.toUri
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.BottomSheetPageState
import app.echo.music.ui.component.LocalBottomSheetPageState
import app.echo.music.ui.component.NewMenuItem
import app.echo.music.ui.component.TextFieldDialog
import app.echo.music.ui.component.songSubtitle
import app.echo.music.ui.component.songThumbnail
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.db.entities.Event
import belbedex.echo.music.db.entities.PlaylistSong
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.db.entities.SongArtistMap
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.menu.YouTubeAlbumMenuArtistItem
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.YouTubeQueue
import belbedex.echo.music.ui.player.openMetadataPageAction
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import com.echo.innertube.models.WatchEndpoint
import echo.music.LocalDatabase
import echo.music.LocalDownloadUtil
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.InnerTubeApi
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The menu of a library song (also of a playlist's song, a history entry or a cached song): play
// next, add to queue, add to playlist, edit, download, its album and artists, like, library,
// share, and removing it from the playlist, the history or the cache it was opened from.
@Composable
fun SongMenu(
    originalSong: Song,
    event: Event? = null,
    navController: NavController,
    playlistSong: PlaylistSong? = null,
    playlistBrowseId: String? = null,
    onDismiss: () -> Unit,
    isFromCache: Boolean = false,
) {
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val downloadUtil = LocalDownloadUtil.current
    val context = LocalContext.current
    val song = database.song(originalSong.id).collectAsState(initial = originalSong).value ?: originalSong
    val download by downloadUtil.getDownload(song.id).collectAsState(initial = null)
    val dismiss = functions.NoArgFunction { onDismiss() }
    val pageState = LocalBottomSheetPageState.current

    var showEditDialog by rememberSaveable { initialShowEditDialog() }
    var showAddToPlaylist by rememberSaveable { initialShowAddToPlaylist() }
    val showSelectArtist = rememberSaveable { initialShowSelectArtist() }

    if (showEditDialog) {
        val title = remember { songTitleState(song) }
        val artists = remember { songArtistsState(song) }
        TextFieldDialog(
            icon = { Icon(painterResource(R.drawable.edit), contentDescription = null) },
            title = { Text(stringResource(R.string.edit_song)) },
            onDismiss = { showEditDialog = false },
            textFields = listOf(
                stringResource(R.string.song_title) to title.value,
                stringResource(R.string.song_artists) to artists.value,
            ),
            onDoneMultiple = { (newTitle, newArtists) ->
                database.transaction { `SongMenuKt$SongMenu$2$1$1`.updateSong(song, newTitle, newArtists, this) }
            },
        )
    }

    AddToPlaylistDialog(
        isVisible = showAddToPlaylist,
        onGetSong = { listOf(song.id) },
        onDismiss = { showAddToPlaylist = false },
    )

    if (showSelectArtist.value) SelectArtistDialog(song.artists, navController, showSelectArtist, onDismiss)

    LazyColumn {
        item {
            ListItem(
                headlineContent = SongMenuComposable(0, song).composable(),
                supportingContent = SongMenuComposable(1, song).composable(),
                leadingContent = SongMenuComposable(2, song).composable(),
                trailingContent = {
                    LikeButton(song.song.liked) { toggleSongLike(song, database) }
                },
            )
            HorizontalDivider()
        }
        item {
            NewMenuItem(R.drawable.radio, stringResource(R.string.start_radio), {
                onDismiss()
                playerConnection.playQueue(YouTubeQueue(WatchEndpoint(videoId = song.id), song.toMediaMetadata()))
            })
        }
        item(content = SongMenuItemContent(dismiss, playerConnection, song, 0).scoped<LazyItemScope>())
        item(content = SongMenuItemContent(dismiss, playerConnection, song, 1).scoped<LazyItemScope>())
        item {
            NewMenuItem(R.drawable.playlist_add, stringResource(R.string.add_to_playlist), { showAddToPlaylist = true })
        }
        item {
            NewMenuItem(R.drawable.edit, stringResource(R.string.edit), { showEditDialog = true })
        }
        item {
            DownloadMenuItem(
                download?.state,
                onDownload = { downloadSongs(context, listOf(song.id to song.song.title)) },
                onRemove = { removeDownloads(context, listOf(song.id)) },
            )
        }
        song.album?.let { album ->
            item {
                NewMenuItem(R.drawable.album, stringResource(R.string.view_album), {
                    onDismiss()
                    navController.openAlbum(album.id)
                })
            }
        }
        if (song.artists.isNotEmpty()) {
            item {
                NewMenuItem(R.drawable.artist, stringResource(R.string.view_artist), {
                    if (song.artists.size == 1) {
                        onDismiss()
                        navController.openArtist(song.artists[0].id)
                    } else {
                        showSelectArtist.value = true
                    }
                })
            }
        }
        item {
            NewMenuItem(
                if (song.song.inLibrary != null) R.drawable.library_add_check else R.drawable.library_add,
                stringResource(if (song.song.inLibrary != null) R.string.remove_from_library else R.string.add_to_library),
                { toggleSongInLibrary(song, database) },
            )
        }
        if (playlistSong != null) {
            item {
                NewMenuItem(R.drawable.playlist_remove, stringResource(R.string.remove_from_playlist), {
                    onDismiss()
                    removePlaylistSong(playlistSong, playlistBrowseId, database)
                })
            }
        }
        if (event != null) {
            item {
                NewMenuItem(R.drawable.history, stringResource(R.string.remove_from_history), {
                    onDismiss()
                    database.query { delete(event) }
                })
            }
        }
        if (isFromCache) {
            item {
                NewMenuItem(R.drawable.close, stringResource(R.string.remove_from_cache), {
                    onDismiss()
                    CoroutineScope(Dispatchers.IO).launch { downloadUtil.playerCache.removeResource(song.id) }
                })
            }
        }
        item { NewMenuItem(R.drawable.info, stringResource(R.string.details), { showLibrarySongDetails({ onDismiss() }, pageState, song) }) }
        item { NewMenuItem(R.drawable.share, stringResource(R.string.share), { SongMenuAction3(context, song, 0)() }) }
        item { NewMenuItem(R.drawable.link, stringResource(R.string.copy_link), { SongMenuAction3(context, song, 1)() }) }
    }
}

// The choice of one of the artists of a song or an album, to open.
@Composable
internal fun SelectArtistDialog(artists: List<ArtistEntity>, navController: NavController, show: MutableState<Boolean>, onDismiss: () -> Unit) {
    val row = remember(artists) { YouTubeAlbumMenuArtistItem(artists, navController, show, onDismiss) }
    app.echo.music.ui.component.ListDialog(onDismiss = { show.value = false }) {
        items(artists.size) { index -> row(this, index) }
    }
}

// The choice of one of the artists of a song of the online service or of the song playing.
@Composable
internal fun SelectOnlineArtistDialog(artists: List<MediaMetadata.Artist>, navController: NavController, show: MutableState<Boolean>, onDismiss: () -> Unit) {
    val row = remember(artists) { YouTubeSongMenuItems(artists, navController, show, onDismiss) }
    app.echo.music.ui.component.ListDialog(onDismiss = { show.value = false }) {
        items(artists.size) { index -> row(this, index) }
    }
}

// The bodies the given lambda classes of the song menu call.

@Composable
fun songMenuSheet(
    song: Song,
    event: Event?,
    navController: NavController,
    playlistSong: PlaylistSong?,
    playlistBrowseId: String?,
    onDismiss: () -> Any?,
    isFromCache: Boolean,
    changed: Int,
    default: Int,
): Any {
    SongMenu(song, event, navController, playlistSong, playlistBrowseId, { onDismiss() }, isFromCache)
    return Unit
}

@Composable
fun songMenuDialog(
    song: Song,
    event: Event?,
    navController: NavController,
    playlistSong: PlaylistSong?,
    playlistBrowseId: String?,
    onDismiss: () -> Any?,
    isFromCache: Boolean,
    changed: Int,
    default: Int,
): Any = songMenuSheet(song, event, navController, playlistSong, playlistBrowseId, onDismiss, isFromCache, changed, default)

@Composable
fun headlineContent(song: Song): Any {
    Text(song.song.title)
    return Unit
}

@Composable
fun supportingContent(song: Song): Any = songSubtitle(song)

@Composable
fun leadingContent(song: Song): Any = songThumbnail(song)

fun initialShowEditDialog(): MutableState<Boolean> = mutableStateOf(false)

fun initialShowAddToPlaylist(): MutableState<Boolean> = mutableStateOf(false)

fun initialShowSelectArtist(): MutableState<Boolean> = mutableStateOf(false)

// What the edit dialog starts from: the title, and the artists' names joined by commas.
fun songTitleState(song: Song): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(song.song.title))

fun songArtistsState(song: Song): MutableState<TextFieldValue> =
    mutableStateOf(TextFieldValue(song.artists.joinToString(", ") { it.name }))

@Composable
fun playNextItem(onDismiss: () -> Any?, playerConnection: PlayerConnection, song: Song, scope: LazyItemScope): Any {
    NewMenuItem(R.drawable.playlist_play, stringResource(R.string.play_next), { SongMenuAction2(functions.NoArgFunction { onDismiss() }, playerConnection, song, 0)() })
    return Unit
}

@Composable
fun addToQueueItem(onDismiss: () -> Any?, playerConnection: PlayerConnection, song: Song, scope: LazyItemScope): Any {
    NewMenuItem(R.drawable.queue_music, stringResource(R.string.add_to_queue), { SongMenuAction2(functions.NoArgFunction { onDismiss() }, playerConnection, song, 1)() })
    return Unit
}

fun onPlayNextClick(onDismiss: () -> Any?, playerConnection: PlayerConnection, song: Song): Any {
    onDismiss()
    playerConnection.playNext(song.toMediaItem())
    return Unit
}

fun onAddToQueueClick(onDismiss: () -> Any?, playerConnection: PlayerConnection, song: Song): Any {
    onDismiss()
    playerConnection.addToQueue(song.toMediaItem())
    return Unit
}

// The song's details, on the page over the screen.
fun showLibrarySongDetails(onDismiss: () -> Any?, pageState: BottomSheetPageState, song: Song): Any {
    onDismiss()
    return openMetadataPageAction(song.toMediaMetadata(), pageState)
}

fun shareSong(context: Context, song: Song): Any {
    shareLink(context, SONG_LINK + song.id)
    return Unit
}

fun copySongLink(context: Context, song: Song): Any {
    val clipboard = context.getSystemService(ClipboardManager::class.java)!!
    clipboard.setPrimaryClip(ClipData.newPlainText(song.song.title, SONG_LINK + song.id))
    return Unit
}

fun openSong(context: Context, song: Song): Any {
    context.startActivity(Intent(Intent.ACTION_VIEW, (SONG_LINK + song.id).toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return Unit
}

// Stores a changed row of a song.
fun x(song: SongEntity, database: MusicDatabase): Any {
    database.update(song)
    return Unit
}

// The like, kept in the library and sent to the online service.
internal fun toggleSongLike(song: Song, database: MusicDatabase) {
    val liked = !song.song.liked
    val entity = song.song.copy(liked = liked, likedDate = if (liked) LocalDateTime.now() else null)
    database.query(SongMenuDatabaseAction(entity, 1) as MusicDatabase.() -> Unit)
    if (!song.song.isLocal) CoroutineScope(Dispatchers.IO).launch { InnerTubeApi.likeVideo(song.id, liked) }
}

internal fun toggleSongInLibrary(song: Song, database: MusicDatabase) {
    val entity = song.song.copy(inLibrary = if (song.song.inLibrary == null) LocalDateTime.now() else null)
    database.query(SongMenuDatabaseAction(entity, 1) as MusicDatabase.() -> Unit)
}

// Takes the song out of the playlist, closing the gap it leaves; an online playlist loses it too.
internal fun removePlaylistSong(playlistSong: PlaylistSong, playlistBrowseId: String?, database: MusicDatabase) {
    database.transaction {
        delete(playlistSong.map)
        playlistSong.map.let { map -> move(map.playlistId, map.position, Int.MAX_VALUE) }
    }
    val setVideoId = playlistSong.map.setVideoId
    if (playlistBrowseId != null && setVideoId != null) {
        CoroutineScope(Dispatchers.IO).launch { InnerTubeApi.removeFromPlaylist(playlistBrowseId, playlistSong.song.id, setVideoId) }
    }
}

object `SongMenuKt$SongMenu$2$1$1` {
    // An edited song: its title, and its artists by name (an artist not in the library is added as a
    // local one).
    @JvmStatic
    fun updateSong(song: Song, title: String, artists: String, database: MusicDatabase): Any {
        database.update(song.song.copy(title = title, dateModified = LocalDateTime.now()))
        val names = artists.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        if (names != song.artists.map { it.name }) {
            song.artists.forEachIndexed { index, artist -> database.delete(SongArtistMap(song.id, artist.id, index)) }
            names.forEachIndexed { index, name ->
                val artist = song.artists.firstOrNull { it.name == name }
                    ?: ArtistEntity(id = "LA" + UUID.randomUUID().toString().replace("-", ""), name = name).also { database.insert(it) }
                database.insert(SongArtistMap(song.id, artist.id, index))
            }
        }
        return Unit
    }
}
