/*
 * Builds the action menu for an album in the library, plus the handlers behind its lines.
 * AlbumMenu loads the album and its songs from the database into remembered states and derives the
 * download progress from them. It passes these states, the player connection and the dialog flags
 * to the line builders, so handlers read the song list as it stands when tapped. Play, queue,
 * refetch, open-in-browser and single-artist lines call onDismiss before acting. Refetch replaces
 * the title, year, thumbnail and playlist id with the online service's values. The
 * add-to-playlist, artist-choice and no-link dialogs are drawn beside the list, each gated by its
 * own saveable flag.
 */
@file:JvmName("AlbumMenuKt")

package app.echo.music.ui.menu

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.internal.o_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.media3.exoplayer.offline.Download
import app.echo.music.ui.component.MenuContentLambda
import echo.music.LocalDownloadUtil
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.painterResource
import app.echo.music.ui.component.DefaultDialog
import belbedex.echo.music.ui.utils.composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.d_2
import belbedex.echo.music.ui.utils.runComposable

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
    // Without a player connection the menu draws nothing at all.
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    // Starts from the album the caller passed, so the header has data at once; LoadAlbum then
    // replaces it with each non-null row the database emits.
    val albumState = remember { mutableStateOf(originalAlbum) }
    LoadAlbum(database, originalAlbum.id, albumState)
    val album = albumState.value
    val songs = remember { mutableStateOf(emptyList<Song>()) }
    // Empty until the database's first emission, so song-based lines tapped that early act on no
    // songs.
    LoadAlbumSongs(database, album.id, songs)
    // A map from song id to its Media3 Download; collectAsState recomposes the menu whenever the
    // map changes.
    val downloads by LocalDownloadUtil.current.downloads.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // How far the album's songs are downloaded, from 0 to 1.
    val downloadProgress = remember { mutableFloatStateOf(0f) }
    // Averages the songs' percentages and scales the result to 0..1: two songs at 100 and 50 give
    // 150 / 2 / 100 = 0.75. A song with no download counts as 0, and a negative percentage is
    // raised to 0. An empty list divides by 1, giving 0.
    downloadProgress.floatValue = songs.value.sumOf { (downloads[it.id]?.percentDownloaded ?: 0f).coerceAtLeast(0f).toDouble() }.toFloat() / songs.value.size.coerceAtLeast(1) / 100f
    // rememberSaveable keeps the three dialog flags across activity recreation, so a dialog that
    // was open reopens after, for example, a rotation.
    val showAddToPlaylist = rememberSaveable { initialShowAlbumAddToPlaylist() }
    val showSelectArtist = rememberSaveable { initialShowAlbumSelectArtist() }
    val showErrorDialog = rememberSaveable { initialShowErrorDialog() }
    val dismiss = functions.NoArgFunction { onDismiss() }

    // Composed every time but draws nothing while its flag is false. onGetSong ignores the chosen
    // playlist and returns the ids of the songs loaded at the moment of the tap.
    AddToPlaylistDialog(
        isVisible = showAddToPlaylist.value,
        onGetSong = { songs.value.map { it.id } },
        onDismiss = MutableStateAction(showAddToPlaylist, 9) as () -> Unit,
    )

    if (showSelectArtist.value) SelectArtistDialog(album.artists, navController, showSelectArtist, onDismiss)

    // Both tapping outside and the OK button clear the flag.
    if (showErrorDialog.value) {
        DefaultDialog(
            onDismiss = { showErrorDialog.value = false },
            buttons = { TextButton(onClick = { showErrorDialog.value = false }) { `ComposableSingletons$AlbumMenuKt`.albumRowContent(this) } },
        ) { Text(stringResource(R.string.no_link)) }
    }

    LazyColumn {
        item {
            ListItem(
                headlineContent = { Text(album.album.title) },
                supportingContent = { Text(listOfNotNull(album.artists.joinToString { it.name }, album.album.year?.toString()).joinToString(" • ")) },
                leadingContent = { albumThumbnail(album) },
                trailingContent = { Row { MenuRowContent(database, album, 0).scoped<RowScope>()(this) } },
            )
        }
        item { `ComposableSingletons$AlbumMenuKt`.albumHeaderItemContent(this) }
        item(content = MenuContentLambda({ onDismiss() }, playerConnection, album, context, songs, 1).scoped<LazyItemScope>())
        item(content = AlbumPlaylistLazyItem(dismiss, playerConnection, songs, 0).scoped<LazyItemScope>())
        item(content = AlbumPlaylistLazyItem(dismiss, playerConnection, songs, 1).scoped<LazyItemScope>())
        (MenuListBuilder(showAddToPlaylist, songs, 2) as LazyListScope.() -> Unit)(this)
        // No artists: no artist line. One artist: a line whose action is built from the album,
        // navController, dismiss and the select flag. Several: a line bound to showSelectArtist.
        if (album.artists.isNotEmpty()) {
            if (album.artists.size == 1) {
                item {
                    MenuLine(ComposableSingletonsDispatcher(8).composable(), ComposableSingletonsDispatcher(9).composable(), o_2(album, navController, dismiss, showSelectArtist, 6) as () -> Unit)
                }
            } else {
                item(content = MenuSectionDispatcher(showSelectArtist, 5).scoped<LazyItemScope>())
            }
        }
        item(content = MenuContentLambda(coroutineScope, album, database, downloadProgress, songs, 2).scoped<LazyItemScope>())
        // A local album has no online source, so the refetch line is left out. When tapped, the
        // menu closes before the refetch starts in the background.
        if (!album.album.isLocal) {
            item {
                MenuLine(ComposableSingletonsDispatcher(12).composable(), ComposableSingletonsDispatcher(13).composable(), {
                    onDismiss()
                    refetchAlbum(database, album, navController)
                })
            }
        }
        item(content = ContextLazyItem(context, albumState, showErrorDialog, 0).scoped<LazyItemScope>())
        // Copy link and open in browser need the playlist id the link is built from, so they
        // appear only when it is set; of the two, only open in browser closes the menu.
        if (album.album.playlistId != null) {
            item { NewMenuItem(R.drawable.link, stringResource(R.string.copy_link), { AlbumPlaylistMenuAction(albumState, context, 1).invoke() }) }
            item {
                NewMenuItem(R.drawable.open_in_browser, stringResource(R.string.open_in_browser), {
                    onDismiss()
                    AlbumPlaylistMenuAction(albumState, context, 2).invoke()
                })
            }
        }
        // A spacer ends the list so there is room below the last line.
        item { `ComposableSingletons$AlbumMenuKt`.albumItemContent(this) }
    }
}

@Composable
private fun LoadAlbum(database: MusicDatabase, albumId: String, album: MutableState<Album>) {
    LaunchedEffect(albumId) {
        // A null emission is skipped and the last album kept. Keyed on albumId, the collection
        // restarts if the id changes.
        database.album(albumId).collect { it?.let { album.value = it } }
    }
}

@Composable
private fun LoadAlbumSongs(database: MusicDatabase, albumId: String, songs: MutableState<List<Song>>) {
    LaunchedEffect(albumId) {
        // A null result clears the song list rather than keeping the previous songs.
        database.albumWithSongs(albumId).collect { songs.value = it?.songs.orEmpty() }
    }
}

// Play and shuffle: the album's songs, in order or shuffled.
@Composable
fun albumMenuPlayerItems(onDismiss: () -> Any?, playerConnection: PlayerConnection, album: Album, context: Context, songs: MutableState<List<Song>>, scope: LazyItemScope): Any {
    val dismiss = functions.NoArgFunction { onDismiss() }
    MenuLine(d_2(27).composable(), d_2(29).composable(), { AlbumMenuAction(dismiss, playerConnection, album, songs).invoke() })
    MenuLine(d_2(28).composable(), d_2(26).composable(), { AlbumMenuAction(dismiss, album, playerConnection, songs).invoke() })
    return Unit
}

// Download (with its progress: how far the songs are downloaded) and the library mark.
@Suppress("UNCHECKED_CAST")
@Composable
fun albumMenuLibraryItems(coroutineScope: CoroutineScope, album: Album, database: MusicDatabase, progress: MutableFloatState, songs: State<*>, scope: LazyItemScope): Any {
    MenuSectionDispatcher(songs as MutableState<*>, 4).scoped<LazyItemScope>()(scope)
    // The bar appears only while the combined download state of the album's song ids is
    // DOWNLOADING, and it reads the progress the menu computes.
    if (rememberDownloadState((songs.value as List<Song>).map { it.id }) == Download.STATE_DOWNLOADING) {
        LinearProgressIndicator(progress = { progress.floatValue }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp))
    }
    val inLibrary = album.isInLibrary
    // The icon and label follow isInLibrary for the album passed in, so they change once a new
    // album value with the updated row reaches this builder.
    NewMenuItem(
        if (inLibrary) R.drawable.library_add_check else R.drawable.library_add,
        stringResource(if (inLibrary) R.string.remove_from_library else R.string.add_to_library),
        o_2(coroutineScope, progress, album, database, 7) as () -> Unit,
    )
    return Unit
}

// The bodies the given lambda classes of the album menu call.

@Composable
fun albumMenuContent(album: Album, navController: NavController, onDismiss: () -> Any?, changed: Int): Any {
    // Wraps onDismiss so its Any? result is dropped.
    AlbumMenu(album, navController) { onDismiss() }
    return Unit
}

@Composable
fun albumMenuHeader(album: Album, navController: NavController, onDismiss: () -> Any?, changed: Int): Any =
    albumMenuContent(album, navController, onDismiss, changed)

@Composable
fun albumThumbnail(album: Album): Any {
    // A 48 dp thumbnail with corners rounded by ThumbnailCornerRadius, never shown as active or
    // playing.
    ItemThumbnail(album.thumbnailUrl, isActive = false, isPlaying = false, shape = RoundedCornerShape(ThumbnailCornerRadius), modifier = Modifier.size(48.dp))
    return Unit
}

fun playAlbum(onDismiss: () -> Any?, album: Album, playerConnection: PlayerConnection, songs: MutableState<List<Song>>): Any {
    // The menu closes before playback starts; the shuffled flag is the only difference from
    // shuffleAlbum.
    onDismiss()
    playSongs(playerConnection, album.album.title, songs.value.map { it.toMediaMetadata() }, shuffled = false)
    return Unit
}

fun shuffleAlbum(onDismiss: () -> Any?, album: Album, playerConnection: PlayerConnection, songs: MutableState<List<Song>>): Any {
    onDismiss()
    playSongs(playerConnection, album.album.title, songs.value.map { it.toMediaMetadata() }, shuffled = true)
    return Unit
}

/**
 * Songs go in album order, converted to media items; playAlbumNext and addAlbumToQueue differ only
 * in the player method they call.
 */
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
    // The action is built inside the tap, so it sees the songs state as it is at that moment
    // rather than at composition.
    MenuLine(ComposableSingletonsDispatcher(0).composable(), ComposableSingletonsDispatcher(1).composable(), {
        PlayerMenuAction2(functions.NoArgFunction { onDismiss() }, playerConnection, songs, 0).invoke()
    })
    return Unit
}

@Composable
fun albumAddToQueueItem(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>, scope: LazyItemScope): Any {
    MenuLine(ComposableSingletonsDispatcher(2).composable(), ComposableSingletonsDispatcher(3).composable(), {
        PlayerMenuAction2(functions.NoArgFunction { onDismiss() }, playerConnection, songs, 1).invoke()
    })
    return Unit
}

// Refetches an album of the online service: its title, year and thumbnail as the service has them now.
private fun refetchAlbum(database: MusicDatabase, album: Album, navController: NavController) {
    // Runs in a new IO scope, so it outlives the menu, which the caller has already dismissed. A
    // failed fetch ends the work with no change.
    CoroutineScope(Dispatchers.IO).launch {
        val page = InnerTubeApi.album(album.id).getOrNull() ?: return@launch
        // copy keeps every other column of the stored row, such as its library marks, and stamps
        // lastUpdateTime with the current time.
        val entity = album.album.copy(
            title = page.album.title,
            year = page.album.year,
            thumbnailUrl = page.album.thumbnail,
            playlistId = page.album.playlistId,
            lastUpdateTime = LocalDateTime.now(),
        )
        database.query(MenuDispatchFunction(album.copy(album = entity), navController, 0) as MusicDatabase.() -> Unit)
    }
}

object AlbumMenuItemHandler {
    // Stores the album's row as refetched.
    @JvmStatic
    fun albumTransaction(album: Album, navController: NavController, database: MusicDatabase): Any {
        // Writes only the album's own row, not its songs or artists.
        database.update(album.album)
        return Unit
    }
}

// The menu's dialogs, as first remembered: none shown.
// (named so in Java: the other menus have Kotlin functions of these names in this package)
@JvmName("initialShowSelectArtist")
fun initialShowAlbumSelectArtist(): MutableState<Boolean> = mutableStateOf(false)

@JvmName("initialShowAddToPlaylist")
fun initialShowAlbumAddToPlaylist(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Starts false: the error dialog opens only when a share finds no link.
 */
fun initialShowErrorDialog(): MutableState<Boolean> = mutableStateOf(false)

/**
 * The same setShown wrappers as the add-to-playlist dialog's, here for this menu's add-to-playlist
 * and artist flags.
 */
fun showAlbumPlaylistDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideAlbumPlaylistDialog(state: MutableState<*>): Any = setShown(state, false)

fun showAlbumArtistDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideAlbumArtistDialog(state: MutableState<*>): Any = setShown(state, false)

// Add to playlist and download, lines of the album's songs.
fun albumMenuItems(showAddToPlaylist: MutableState<*>, songs: MutableState<*>, scope: LazyListScope): Any {
    // One item, the add-to-playlist line; its tap acts on showAddToPlaylist, the flag that
    // AddToPlaylistDialog is shown by.
    scope.item {
        MenuLine(ComposableSingletonsDispatcher(4).composable(), ComposableSingletonsDispatcher(5).composable(), MutableStateAction(showAddToPlaylist, 8) as () -> Unit)
    }
    return Unit
}

@Suppress("UNCHECKED_CAST")
@Composable
fun albumDownloadItem(songs: MutableState<*>, scope: LazyItemScope): Any {
    val context = LocalContext.current
    val list = songs.value as List<Song>
    // A null state gets the plain download line, which queues every song by id and title. Any
    // other state gets DownloadMenuItem, whose download action does nothing and whose remove
    // action removes all the album's songs.
    val state = rememberDownloadState(list.map { it.id })
    if (state == null) {
        MenuLine(ComposableSingletonsDispatcher(6).composable(), ComposableSingletonsDispatcher(7).composable(), {
            downloadSongs(context, list.map { it.id to it.song.title })
        })
    } else {
        DownloadMenuItem(state, onDownload = {}, onRemove = { removeDownloads(context, list.map { it.id }) })
    }
    return Unit
}

// The line opening the choice among the album's artists.
@Composable
fun albumSelectItem(showSelectArtist: MutableState<*>, scope: LazyItemScope): Any {
    MenuLine(ComposableSingletonsDispatcher(8).composable(), ComposableSingletonsDispatcher(9).composable(), MutableStateAction(showSelectArtist, 10) as () -> Unit)
    return Unit
}

// Share: the album's link, or, for an album that has none, an error.
@Suppress("UNCHECKED_CAST")
@Composable
fun albumShareItem(context: Context, album: MutableState<*>, showErrorDialog: MutableState<*>, scope: LazyItemScope): Any {
    // The album is read at composition and the tap uses that value. Without a playlist id there is
    // no link, so the error dialog opens instead.
    val current = album.value as Album
    MenuLine(ComposableSingletonsDispatcher(10).composable(), ComposableSingletonsDispatcher(11).composable(), {
        if (current.album.playlistId == null) (showErrorDialog as MutableState<Boolean>).value = true
        else MenuActionSupplier(context, functions.NoArgFunction { }, current, 0).invoke()
    })
    return Unit
}

fun shareLibraryAlbum(onDismiss: () -> Any?, context: Context, album: Album): Any {
    // The menu closes first; with no playlist id nothing is shared.
    onDismiss()
    album.album.playlistId?.let { shareLink(context, "https://music.youtube.com/playlist?list=$it") }
    return Unit
}

// The header's library mark.
@Composable
fun p(database: MusicDatabase, album: Album, scope: RowScope): Any {
    val inLibrary = album.isInLibrary
    // The icon and its description follow isInLibrary; the tap builds the same database action as
    // the library line in E.
    IconButton(onClick = { database.query(MusicDatabaseAction2(album, 1) as MusicDatabase.() -> Unit) }) {
        Icon(
            painterResource(if (inLibrary) R.drawable.library_add_check else R.drawable.library_add),
            contentDescription = stringResource(if (inLibrary) R.string.remove_from_library else R.string.add_to_library),
        )
    }
    return Unit
}

// The library lists an album added to it or bookmarked; removing it clears both.
private val Album.isInLibrary get() = album.inLibrary != null || album.bookmarkedAt != null

fun updateAlbumInDatabase(database: MusicDatabase, album: Album): Any {
    // Toggles the marks: an album in the library loses both of them. An album outside it is
    // bookmarked with the current time, and inLibrary stays null, as isInLibrary was false.
    database.update(if (album.isInLibrary) album.album.copy(bookmarkedAt = null, inLibrary = null) else album.album.copy(bookmarkedAt = LocalDateTime.now()))
    return Unit
}

/** The album menu's fixed icons and labels, its header's divider, its end, the error dialog's button. */
object `ComposableSingletons$AlbumMenuKt` {
    /**
     * Each function supplies the icon drawable or the label string for one menu line.
     */
    @JvmStatic @Composable fun playNextIcon(): Any = menuIcon(R.drawable.playlist_play)
    @JvmStatic @Composable fun playNextText(): Any = menuText(R.string.play_next)
    @JvmStatic @Composable fun addToQueueIcon(): Any = menuIcon(R.drawable.queue_music)
    @JvmStatic @Composable fun addToQueueText(): Any = menuText(R.string.add_to_queue)
    @JvmStatic @Composable fun addToPlaylistIcon(): Any = menuIcon(R.drawable.playlist_add)
    @JvmStatic @Composable fun addToPlaylistText(): Any = menuText(R.string.add_to_playlist)
    @JvmStatic @Composable fun downloadIcon(): Any = menuIcon(R.drawable.download)
    @JvmStatic @Composable fun downloadText(): Any = menuText(R.string.action_download)
    @JvmStatic @Composable fun artistIcon(): Any = menuIcon(R.drawable.artist)
    @JvmStatic @Composable fun artistText(): Any = menuText(R.string.view_artist)
    @JvmStatic @Composable fun shareIcon(): Any = menuIcon(R.drawable.share)
    @JvmStatic @Composable fun shareText(): Any = menuText(R.string.share)
    @JvmStatic @Composable fun refetchIcon(): Any = menuIcon(R.drawable.sync)
    @JvmStatic @Composable fun refetchText(): Any = menuText(R.string.refetch)

    @JvmStatic
    @Composable
    fun albumItemContent(scope: LazyItemScope): Any {
        Spacer(Modifier.height(16.dp))
        return Unit
    }

    @JvmStatic
    @Composable
    fun albumHeaderItemContent(scope: LazyItemScope): Any {
        HorizontalDivider()
        return Unit
    }

    @JvmStatic
    @Composable
    fun albumRowContent(scope: RowScope): Any = menuText(android.R.string.ok)

    // The play and shuffle lines' icons and labels.
    @JvmStatic fun lambda_4(composer: Composer, changed: Int): Any = runComposable(composer, changed) { menuIcon(R.drawable.play) }
    @JvmStatic fun lambda_6(composer: Composer, changed: Int): Any = runComposable(composer, changed) { menuText(R.string.play) }
    @JvmStatic fun lambda_12(composer: Composer, changed: Int): Any = runComposable(composer, changed) { menuIcon(R.drawable.shuffle) }
    @JvmStatic fun lambda_18(composer: Composer, changed: Int): Any = runComposable(composer, changed) { menuText(R.string.shuffle) }
}

/**
 * Null without a playlist id, so the share, copy and open helpers below do nothing for such an
 * album.
 */
private fun albumLink(album: MutableState<Album>): String? =
    album.value.album.playlistId?.let { "https://music.youtube.com/playlist?list=$it" }

fun onShareAlbum(album: MutableState<Album>, context: Context): Any {
    albumLink(album)?.let { shareLink(context, it) }
    return Unit
}

fun onCopyAlbumLink(album: MutableState<Album>, context: Context): Any {
    // The album's title is passed to copyLink along with the link.
    albumLink(album)?.let { copyLink(context, album.value.album.title, it) }
    return Unit
}

fun onOpenAlbumInBrowser(album: MutableState<Album>, context: Context): Any {
    albumLink(album)?.let { openLink(context, it) }
    return Unit
}

// View artist: the one artist's page opens; several give a choice.
fun A(album: Album, navController: NavController, onDismiss: () -> Any?, showSelectArtist: MutableState<Boolean>): Any {
    // Exactly one artist opens that artist's page after closing the menu. Any other count, zero
    // included, raises the artist choice and leaves the menu open.
    if (album.artists.size == 1) {
        onDismiss()
        navController.openArtist(album.artists[0].id)
    } else {
        showSelectArtist.value = true
    }
    return Unit
}

// The library line: the album is added to the library, or taken out of it.
fun E(coroutineScope: CoroutineScope, progress: MutableFloatState, album: Album, database: MusicDatabase): Any {
    // Builds the same database action the header's library icon uses, so both toggle the album
    // alike.
    database.query(MusicDatabaseAction2(album, 1) as MusicDatabase.() -> Unit)
    return Unit
}
