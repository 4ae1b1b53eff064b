/*
 * Builds the bottom-sheet menu for a song from the online service. YouTubeSongMenu collects the
 * song's library row and its download as Compose state and keeps the song in the database when the
 * menu opens. It passes those states, the saved dialog flags and the player connection to
 * songMenuItems, which lays out one list item per action. The header and its like button read the
 * same row through their own query. The top-level functions below carry out each action, several
 * of them calling onDismiss first so the sheet closes before playback or navigation changes. For a
 * song without a row, a like or a library mark is written in a transaction and then checked on an
 * IO coroutine once the row can be read.
 */
@file:JvmName("YouTubeSongMenuKt")

package app.echo.music.ui.menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.internal.o_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.media3.exoplayer.offline.Download
import app.echo.music.ui.component.BottomSheetPageState
import belbedex.echo.music.utils.SyncUtils
import echo.music.LocalSyncUtils
import kotlinx.coroutines.CoroutineScope

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.ItemThumbnail
import app.echo.music.ui.component.LocalBottomSheetPageState
import app.echo.music.ui.component.ListDialog
import app.echo.music.ui.component.NewMenuItem
import belbedex.echo.music.constants.ThumbnailCornerRadius
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.db.entities.SongEntity
import belbedex.echo.music.ui.screens.settings.SettingsFunctionDispatcher
import belbedex.echo.music.extensions.toMediaItem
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
import innertube.serializers.SongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// The menu of a song of the online service: it is kept in the library once its menu opens, so that
// the like, the library mark, a playlist and a download can refer to it.
@Composable
fun YouTubeSongMenu(
    song: SongItem,
    navController: NavController,
    onHistoryRemoved: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    // With no player connection the function returns before composing anything, so no dialog, list
    // or KeepSong runs and the sheet stays empty.
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    // collectAsState starts at null, so the first composition treats the song as not kept. It
    // stays null for as long as the song has no row.
    val librarySong by database.song(song.id).collectAsState(initial = null)
    // Null while no download is recorded for this id, which DownloadMenuItem then receives as a
    // null state.
    val download by LocalDownloadUtil.current.getDownload(song.id).collectAsState(initial = null)
    // rememberSaveable keeps the flag across activity recreation, so a dialog that was open stays
    // open after rotation.
    val showAddToPlaylist = rememberSaveable(init = MenuResultSupplier(6) as () -> MutableState<Boolean>)
    val showAddToOnlinePlaylist = rememberSaveable { mutableStateOf(false) }
    val showSelectArtist = rememberSaveable(init = MenuResultSupplier(7) as () -> MutableState<Boolean>)
    // Artists without an id cannot be navigated to, so they are dropped here. This list decides
    // whether the artist line exists and what onSongMenuItemClick gets to choose from.
    val artists = song.artists.filter { it.id != null }
    val pageState = LocalBottomSheetPageState.current
    val coroutineScope = rememberCoroutineScope()
    // The click lambdas built inside the LazyColumn hold these State objects rather than plain
    // values. They read the newest row and download when clicked, not the values from the
    // composition that created them.
    val librarySongState = rememberUpdatedState(librarySong)
    val downloadState = rememberUpdatedState(download)

    // Runs before the list so that later actions such as like, library or playlist find a row for
    // the song as soon as possible.
    KeepSong(song, database)

    // The dialog is always composed, and isVisible alone decides whether it shows. Whichever
    // playlist is chosen, songIds supplies just this song's id.
    AddToPlaylistDialog(
        isVisible = showAddToPlaylist.value,
        onGetSong = songIds(song),
        onDismiss = { MenuStateAction(showAddToPlaylist, 4).invoke() },
    )

    AddToPlaylistDialogOnline(
        isVisible = showAddToOnlinePlaylist.value,
        onGetSong = { listOf(song.id) },
        onDismiss = { showAddToOnlinePlaylist.value = false },
    )

    // The chooser is composed only while its flag is true, outside the LazyColumn so it is not
    // limited to one list item. Its list comes from the media metadata, filtered by id the same
    // way as the artists above.
    if (showSelectArtist.value) SelectOnlineArtistDialog(song.toMediaMetadata().artists.filter { it.id != null }, navController, showSelectArtist, onDismiss)

    LazyColumn {
        // The header sits in a Column inside a single item so that its ListItem and divider scroll
        // together as one entry.
        item { Column { ColumnMenuContent(song, 3).scoped<ColumnScope>()(this) } }
        (LazyListSongsContent(
            song, artists, playerConnection, functions.NoArgFunction { onDismiss() }, showAddToPlaylist, context, librarySongState, coroutineScope,
            functions.NoArgFunction { showAddToOnlinePlaylist.value = true }, downloadState, database, navController, showSelectArtist, pageState,
        ) as LazyListScope.() -> Unit)(this)
    }
}

// The menu's header: the song, and its like (a song not yet kept is stored liked).
@Composable
fun songMenuHeader(song: SongItem, scope: ColumnScope): Any {
    val database = LocalDatabase.current
    val syncUtils = LocalSyncUtils.current
    // The header collects the row through its own query, separately from the menu's librarySong,
    // so both update from the database independently.
    val librarySong = database.song(song.id).collectAsState(initial = null)
    ListItem(
        headlineContent = YouTubeSongMenuComposable(song, 0).composable(),
        supportingContent = YouTubeSongMenuComposable(song, 1).composable(),
        leadingContent = YouTubeSongMenuComposable(song, 2).composable(),
        trailingContent = MenuContentDispatcher(database, librarySong, song, syncUtils, 0).composable(),
    )
    HorizontalDivider()
    return Unit
}

// The header's like: a song not yet kept is stored liked, and the like goes to the service.
@Suppress("UNCHECKED_CAST")
@Composable
fun syncSongContent(database: MusicDatabase, librarySong: State<*>, song: SongItem, syncUtils: SyncUtils): Any {
    // The button shows liked only when a row exists and its liked field is true, so a song that
    // has not been kept appears unliked.
    LikeButton((librarySong.value as Song?)?.song?.liked == true, o_2(database, librarySong, song, syncUtils, 21) as () -> Unit)
    return Unit
}

/**
 * Reads the state's value at click time, so a row that arrived after the header was composed is
 * still used.
 */
@Suppress("UNCHECKED_CAST")
fun toggleLike(librarySong: State<*>, song: SongItem, syncUtils: SyncUtils, database: MusicDatabase): Any {
    toggleYouTubeSongLike(song, librarySong.value as Song?, database)
    return Unit
}

// The menu's lines: radio, play next, add to queue, add to a playlist of the library or of the
// account, download, its album and artists, the library, details, share.
@Suppress("UNCHECKED_CAST")
fun songMenuItems(
    song: SongItem,
    artists: List<*>,
    playerConnection: PlayerConnection,
    onDismiss: () -> Any?,
    showAddToPlaylist: MutableState<*>,
    context: Context,
    librarySong: State<*>,
    coroutineScope: CoroutineScope,
    showAddToOnlinePlaylist: () -> Any?,
    download: State<*>,
    database: MusicDatabase,
    navController: NavController,
    showSelectArtist: MutableState<*>,
    pageState: BottomSheetPageState,
    scope: LazyListScope,
): Any = with(scope) {
    // Wraps onDismiss once, and that one object is shared by the album, artist, details and
    // sharing lines.
    val dismiss = functions.NoArgFunction { onDismiss() }
    item {
        MenuLine(YouTubePlaylistMenuSlots(20).composable(), YouTubePlaylistMenuSlots(21).composable(), {
            onDismiss()
            // The sheet closes before the radio queue starts. The song's own endpoint is used when
            // it has one, and otherwise a WatchEndpoint is built from the video id alone.
            playerConnection.playQueue(YouTubeQueue(song.endpoint ?: WatchEndpoint(videoId = song.id), song.toMediaMetadata()))
        })
    }
    item(content = app.echo.music.ui.component.MenuContentLambda(playerConnection, song, { onDismiss() }, showAddToPlaylist, context, 11).scoped<LazyItemScope>())
    item { MenuLine(SongMenuComposableDispatcher(0).composable(), SongMenuComposableDispatcher(1).composable(), o_2(coroutineScope, song, dismiss, functions.NoArgFunction { showAddToOnlinePlaylist() }) as () -> Unit) }
    item {
        // A null download state passes null here, and onDownload and onRemove are the only ways
        // this line changes anything.
        DownloadMenuItem(
            (download.value as Download?)?.state,
            onDownload = {
                database.query(YouTubeSongMenuDatabaseAction(song, 0) as MusicDatabase.() -> Unit)
                downloadSongs(context, listOf(song.id to song.title))
            },
            onRemove = { removeDownloads(context, listOf(song.id)) },
        )
    }
    // The album line is added only when the song carries an album, and navigateToSongItem then
    // opens it by its id.
    song.album?.let { album ->
        item { MenuLine(SongMenuComposableDispatcher(2).composable(), SongMenuComposableDispatcher(3).composable(), MenuActionSupplier(navController, album, dismiss, 22) as () -> Unit) }
    }
    // The artist line appears only when at least one artist has an id. This means
    // onSongMenuItemClick never receives an empty list.
    if (artists.isNotEmpty()) {
        item(content = YouTubeLazyItemContent(artists as List<innertube.Artist>, navController, dismiss, showSelectArtist as MutableState<Boolean>, 1).scoped<LazyItemScope>())
    }
    item {
        // In the library means the row's inLibrary field is non-null. A song with no row counts as
        // not in the library and shows the add icon and label.
        val library = librarySong.value as Song?
        val inLibrary = library?.song?.inLibrary != null
        NewMenuItem(
            if (inLibrary) R.drawable.library_add_check else R.drawable.library_add,
            stringResource(if (inLibrary) R.string.remove_from_library else R.string.add_to_library),
            o_2(coroutineScope, song, database, librarySong, 20) as () -> Unit,
        )
    }
    item {
        // This flag is remembered inside this item only. It is separate from the dialog flags
        // owned by YouTubeSongMenu.
        val showDetails = rememberSaveable(init = MenuResultSupplier(8) as () -> MutableState<Boolean>)
        if (showDetails.value) {
            // The flag is reset first, so the effect leaves composition on the next frame. Without
            // the reset, a second tap would find the flag already true and the details would not
            // open again.
            LaunchedEffect(Unit) {
                showDetails.value = false
                (MenuActionSupplier(dismiss, pageState, song, 23) as () -> Unit)()
            }
        }
        MenuLine(YouTubePlaylistMenuSlots(28).composable(), YouTubePlaylistMenuSlots(29).composable(), { showDetails.value = true })
    }
    item(content = MenuRowComposable(16).scoped<LazyItemScope>())
    item { MenuLine(SongMenuComposableDispatcher(6).composable(), SongMenuComposableDispatcher(7).composable(), MenuActionSupplier(context, dismiss, song, 21) as () -> Unit) }
    // The icon is drawn inline here, while the label comes from the dispatcher like the other
    // lines.
    item { MenuLine({ menuIcon(R.drawable.link) }, SongMenuComposableDispatcher(8).composable(), { YouTubeSongMenuAction(context, song, 1)() }) }
    item(content = MenuRowComposable(15).scoped<LazyItemScope>())
    Unit
}

// Play next, add to queue and add to a playlist of the library.
@Suppress("UNCHECKED_CAST")
@Composable
fun youTubeSongMenuItems(playerConnection: PlayerConnection, song: SongItem, onDismiss: () -> Any?, showAddToPlaylist: MutableState<*>, context: Context, scope: LazyItemScope): Any {
    // Each click wraps onDismiss in a fresh lambda of the type the action expects. The action
    // itself is created on click, not at composition.
    MenuLine(YouTubePlaylistMenuSlots(22).composable(), YouTubePlaylistMenuSlots(23).composable(), { YouTubeSongMenuStateAction(playerConnection, song, { onDismiss() }, 0)() })
    MenuLine(YouTubePlaylistMenuSlots(24).composable(), YouTubePlaylistMenuSlots(25).composable(), { YouTubeSongMenuStateAction(playerConnection, song, { onDismiss() }, 1)() })
    // Only the dialog flag changes here, and the sheet stays open under the playlist dialog.
    MenuLine(YouTubePlaylistMenuSlots(26).composable(), YouTubePlaylistMenuSlots(27).composable(), { MenuStateAction(showAddToPlaylist as MutableState<Boolean>, 3).invoke() })
    return Unit
}

/**
 * Closes the sheet, then defers to the two-argument shareSong and returns its Unit.
 */
fun shareSong(context: Context, onDismiss: () -> Any?, song: SongItem): Any {
    onDismiss()
    return shareSong(context, song)
}

/**
 * Closes the sheet before navigating, so the album screen does not open under the menu.
 */
fun navigateToSongItem(navController: NavController, album: innertube.Album, onDismiss: () -> Any?): Any {
    onDismiss()
    navController.openAlbum(album.id)
    return Unit
}

/** The online song menu's fixed icons and labels. */
object `ComposableSingletons$YouTubeSongMenuKt` {
    /**
     * Each slot draws one fixed icon or label, and the menu's lines pass them as composable slots
     * to MenuLine.
     */
    @JvmStatic @Composable fun r(): Any = menuIcon(R.drawable.radio)
    @JvmStatic @Composable fun i(): Any = menuText(R.string.start_radio)
    @JvmStatic @Composable fun k(): Any = menuIcon(R.drawable.playlist_play)
    @JvmStatic @Composable fun p(): Any = menuText(R.string.play_next)
    @JvmStatic @Composable fun s(): Any = menuIcon(R.drawable.queue_music)
    @JvmStatic @Composable fun h(): Any = menuText(R.string.add_to_queue)
    @JvmStatic @Composable fun d(): Any = menuIcon(R.drawable.playlist_add)
    @JvmStatic @Composable fun c(): Any = menuText(R.string.add_to_playlist)
    @JvmStatic @Composable fun n(): Any = menuIcon(R.drawable.info)
    @JvmStatic @Composable fun g(): Any = menuText(R.string.details)
    @JvmStatic @Composable fun q(): Any = menuIcon(R.drawable.playlist_add)
    @JvmStatic @Composable fun o(): Any = menuText(R.string.add_to_online_playlist)
    @JvmStatic @Composable fun u(): Any = menuIcon(R.drawable.album)
    @JvmStatic @Composable fun m(): Any = menuText(R.string.view_album)
    @JvmStatic @Composable fun j(): Any = menuIcon(R.drawable.artist)
    @JvmStatic @Composable fun b(): Any = menuText(R.string.view_artist)
    @JvmStatic @Composable fun l(): Any = menuIcon(R.drawable.share)
    @JvmStatic @Composable fun t(): Any = menuText(R.string.share)
    @JvmStatic @Composable fun e(): Any = menuText(R.string.copy_link)

    // The space closing the list, and the divider over the sharing lines.
    @JvmStatic @Composable fun `m559lambda4$lambda2`(scope: LazyItemScope): Any {
        Spacer(Modifier.height(16.dp))
        return Unit
    }

    @JvmStatic @Composable fun `m556lambda3$lambda0`(scope: LazyItemScope): Any {
        HorizontalDivider(Modifier.padding(vertical = 4.dp))
        return Unit
    }
}

// The song, kept, for the playlist chosen.
private fun songIds(song: SongItem): suspend (Playlist) -> List<String> = { listOf(song.id) }

@Composable
private fun KeepSong(song: SongItem, database: MusicDatabase) {
    // Keyed by the song id, so a recomposition for the same song does not keep it again. A
    // different song restarts the effect.
    LaunchedEffect(song.id) {
        database.query(YouTubeSongMenuDatabaseAction(song, 0) as MusicDatabase.() -> Unit)
    }
}

// The menu's add-to-playlist and artist choice dialogs, as first remembered: not shown.
fun createSongPlaylistDialogState(): MutableState<Boolean> = mutableStateOf(false)

fun createSongArtistDialogState(): MutableState<Boolean> = mutableStateOf(false)

// An artist of the song, as its header names it.
fun onArtistClick(artist: innertube.Artist): Any = artist.name

// The song's details asked for (the details page opens over the screen), as first remembered: not asked.
fun createSongDetailsDialogState(): MutableState<Boolean> = mutableStateOf(false)

fun songMenuShowState(state: MutableState<Boolean>): Any {
    state.value = true
    return Unit
}

fun songMenuHideState(state: MutableState<Boolean>): Any {
    state.value = false
    return Unit
}

/**
 * Flips the flag, so two calls leave it as it was. Each write recomposes whatever reads the state.
 */
fun songMenuToggleState(state: MutableState<Boolean>): Any {
    state.value = !state.value
    return Unit
}

// The like of an online song; a song not yet kept is stored liked, and one kept (as the menu opened)
// before its row was read is liked where it is stored.
private fun toggleYouTubeSongLike(song: SongItem, librarySong: Song?, database: MusicDatabase) {
    // A kept song goes to toggleSongLike. Without a row, this path can only like: it stores the
    // song, marks the stored row and tells the service true.
    if (librarySong != null) return toggleSongLike(librarySong, database)
    database.transaction(YouTubeSongMenuDatabaseAction(song, 1) as MusicDatabase.() -> Unit)
    CoroutineScope(Dispatchers.IO).launch {
        // first suspends until the row exists. The update is skipped when the row is already
        // liked, which covers both a liked insert that succeeded and a row KeepSong stored first.
        // The coroutine is not tied to the composition, so it goes on after the sheet closes.
        database.song(song.id).first { it != null }!!.song.takeUnless { it.liked }?.let { database.update(SyncUtils.k(it)) }
        // The service call follows the local update in the same coroutine, so it is sent only
        // after the row has been read.
        InnerTubeApi.likeVideo(song.id, true)
    }
}

// The bodies the given lambda classes of the online song menu call.

@Composable
fun youTubeSongMenuSheet(
    song: SongItem,
    navController: NavController,
    onHistoryRemoved: () -> Any?,
    onDismiss: () -> Any?,
    changed: Int,
    default: Int,
): Any {
    // Forwards the callbacks wrapped as Unit-returning lambdas, the shape YouTubeSongMenu takes.
    YouTubeSongMenu(song, navController, { onHistoryRemoved() }, { onDismiss() })
    return Unit
}

/**
 * Forwards every argument to youTubeSongMenuSheet, so both entry points render the same menu.
 */
@Composable
fun youTubeSongMenuDialog(
    song: SongItem,
    navController: NavController,
    onHistoryRemoved: () -> Any?,
    onDismiss: () -> Any?,
    changed: Int,
    default: Int,
): Any = youTubeSongMenuSheet(song, navController, onHistoryRemoved, onDismiss, changed, default)

@Composable
fun headlineContent(song: SongItem): Any {
    Text(song.title)
    return Unit
}

@Composable
fun supportingContent(song: SongItem): Any {
    // Artist names are joined with the default comma separator, then the duration is formatted
    // when present, and the two parts are joined with a bullet. With no duration only the names
    // remain. listOfNotNull keeps an empty name string, so a song with no artists but a duration
    // shows the bullet before the duration.
    Text(listOfNotNull(song.artists.joinToString(transform = MenuScreenRouter(6) as (innertube.Artist) -> CharSequence), song.duration?.let { app.echo.music.ui.component.formatDuration(it) }).joinToString(" • "))
    return Unit
}

@Composable
fun leadingContent(song: SongItem): Any {
    // A fixed 48dp thumbnail with the shared corner radius, never drawn as active or playing,
    // since the menu does not track playback.
    ItemThumbnail(song.thumbnail, isActive = false, isPlaying = false, shape = RoundedCornerShape(ThumbnailCornerRadius), modifier = Modifier.size(48.dp))
    return Unit
}

fun playSongNext(playerConnection: PlayerConnection, song: SongItem, onDismiss: () -> Any?): Any {
    onDismiss()
    // Closes the sheet, then converts the song to a media item and puts it right after the current
    // one in the queue.
    playerConnection.playNext(song.toMediaItem())
    return Unit
}

fun addSongToQueue(playerConnection: PlayerConnection, song: SongItem, onDismiss: () -> Any?): Any {
    onDismiss()
    // Same as playSongNext, except the media item goes to the end of the queue.
    playerConnection.addToQueue(song.toMediaItem())
    return Unit
}

// The song's details, on the page over the screen.
fun showSongDetails(onDismiss: () -> Any?, pageState: BottomSheetPageState, song: SongItem): Any {
    onDismiss()
    // Closes the sheet first and returns whatever opening the metadata page returns.
    return openMetadataPageAction(song.toMediaMetadata(), pageState)
}

fun shareSong(context: Context, song: SongItem): Any {
    shareLink(context, song.shareLink)
    return Unit
}

fun copySongLink(context: Context, song: SongItem): Any {
    // getSystemService may return null, and the !! then throws. The clip is labelled with the
    // song's title and holds its share link.
    context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(song.title, song.shareLink))
    return Unit
}

fun openSongExternally(context: Context, song: SongItem): Any {
    // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the context is not an activity.
    context.startActivity(Intent(Intent.ACTION_VIEW, song.shareLink.toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return Unit
}

// A song not kept yet, stored liked.
@Suppress("UNCHECKED_CAST")
fun `m548invoke$lambda10$lambda6$lambda4$lambda3$lambda1`(song: SongItem, database: MusicDatabase): Any {
    database.insert(song.toMediaMetadata(), SettingsFunctionDispatcher(15) as (SongEntity) -> SongEntity)
    return Unit
}

// A song not kept yet, stored in the library.
@Suppress("UNCHECKED_CAST")
fun `m549invoke$lambda10$lambda6$lambda5$lambda3$lambda2`(song: SongItem, database: MusicDatabase): Any {
    database.insert(song.toMediaMetadata(), SettingsFunctionDispatcher(16) as (SongEntity) -> SongEntity)
    return Unit
}

object `YouTubeSongMenuKt$YouTubeSongMenu$2$1` {
    // Keeps the song whose menu opened (with its artists), unless it is kept already.
    @JvmStatic
    fun `m544invoke$lambda0`(song: SongItem, database: MusicDatabase): Any {
        // Inserts the metadata with no transform, so the row keeps the default liked and library
        // fields of a fresh insert.
        database.insert(song.toMediaMetadata())
        return Unit
    }
}

// The line that opens the artist of the song, or the choice among its artists.
@Composable
fun songMenuItem(artists: List<innertube.Artist>, navController: NavController, onDismiss: () -> Any?, showSelectArtist: MutableState<Boolean>, scope: LazyItemScope): Any {
    MenuLine(SongMenuComposableDispatcher(4).composable(), SongMenuComposableDispatcher(5).composable(), { YouTubeMenuAction(artists, navController, functions.NoArgFunction { onDismiss() }, showSelectArtist, 1).invoke() })
    return Unit
}

fun onSongMenuItemClick(artists: List<innertube.Artist>, navController: NavController, onDismiss: () -> Any?, showSelectArtist: MutableState<Boolean>): Any {
    // Exactly one artist opens that artist directly, and its id is non-null because of the filter
    // in YouTubeSongMenu. Two or more raise the chooser flag instead, leaving the sheet open.
    if (artists.size == 1) {
        onDismiss()
        navController.openArtist(artists[0].id!!)
    } else {
        showSelectArtist.value = true
    }
    return Unit
}

// Add to a playlist of the account: its dialog opens over the menu.
fun B(coroutineScope: CoroutineScope, song: SongItem, onDismiss: () -> Any?, showAddToOnlinePlaylist: () -> Any?): Any {
    // Only raises the account-playlist dialog. The sheet is not dismissed and nothing is written.
    showAddToOnlinePlaylist()
    return Unit
}

// The library line: the song is added to the library (kept first where it is not yet), or taken out of it.
// The insert is dropped where the menu kept the row before the line read it: that row is then added once it is there.
fun F(song: SongItem, database: MusicDatabase, librarySong: State<*>, coroutineScope: CoroutineScope): Any {
    (librarySong.value as Song?)?.let { toggleSongInLibrary(it, database) } ?: run {
        // Runs only when no row was read yet. It writes the song in a transaction before the check
        // below runs.
        database.transaction(YouTubeSongMenuDatabaseAction(song, 2) as MusicDatabase.() -> Unit)
        CoroutineScope(Dispatchers.IO).launch {
            // Waits for the row to exist, then updates it only while inLibrary is still null. A
            // row that the write above already marked is left as it is, so one tap never marks it
            // twice.
            database.song(song.id).first { it != null }!!.song.takeIf { it.inLibrary == null }?.let { database.update(SyncUtils.g(it)) }
        }
    }
    return Unit
}

// The header's like: given or taken back (a song not yet kept is stored liked).
fun j(librarySong: State<*>, song: SongItem, syncUtils: SyncUtils, database: MusicDatabase): Any {
    // The whole like change runs inside a single database transaction, with the state read through
    // the captured librarySong.
    database.transaction(MenuDeferredAction(librarySong, song, syncUtils, 5) as MusicDatabase.() -> Unit)
    return Unit
}
