/*
 * Renders the action menu of one playlist. The playlist row and, unless the playlist is automatic,
 * its songs are collected from the database into remembered state. The songs' download state is
 * read back as an int on every recomposition. Saveable booleans decide which of three dialogs
 * shows: rename, delete, remove download. The lazy list body is built by a separate function that
 * receives all of that state, and its items call the plain helpers further down to play, queue,
 * rename, delete, download, sync or share. Those helpers mostly close the menu first. Network
 * calls run on the IO dispatcher after the local database change.
 */
@file:JvmName("PlaylistMenuKt")

package app.echo.music.ui.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.internal.o_2
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.offline.Download
import app.echo.music.ui.component.NewActionButton
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import java.time.LocalDateTime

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
import com.echo.innertube.models.WatchEndpoint
import echo.music.LocalDatabase
import echo.music.MenuDispatchLambda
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
    // Without a player connection nothing is drawn: the early return skips every dialog and every
    // item.
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    // Seeded with the given playlist so the first frame already has a name. If the loaded value is
    // null, `current` falls back to the given playlist.
    val dbPlaylist = remember { mutableStateOf<Playlist?>(playlist) }
    LoadPlaylist(database, playlist.id, dbPlaylist)
    val current = dbPlaylist.value ?: playlist
    // A null songList becomes an empty list. For an automatic playlist this list is the only
    // source; otherwise the database's songs replace it once the flow emits.
    val songs = remember { mutableStateOf(songList.orEmpty()) }
    if (autoPlaylist != true) LoadPlaylistSongs(database, playlist.id, songs)
    val downloadState = remember { mutableIntStateOf(-1) }
    // Recomputed on each recomposition from the current song ids. A null result becomes -1, which
    // equals no Download state, so the download line falls to its else branch and offers a
    // download.
    downloadState.intValue = rememberDownloadState(songs.value.map { it.id }) ?: -1
    // rememberSaveable keeps each dialog open or closed across configuration changes such as
    // rotation.
    val showEditDialog = rememberSaveable { mutableStateOf(false) }
    val showDeleteDialog = rememberSaveable { mutableStateOf(false) }
    val showRemoveDownloadDialog = rememberSaveable { mutableStateOf(false) }
    // Adapts onDismiss to the () -> Any? shape that the helper functions below take.
    val dismiss: () -> Any? = { onDismiss() }
    // Only `true` counts as automatic, so an autoPlaylist of null still allows renaming when the
    // playlist entity is editable.
    val editable = autoPlaylist != true && current.playlist.isEditable

    if (showEditDialog.value) {
        // Prefilled with the current name. onDone renames the playlist in the library and, for a
        // synced playlist, online as well.
        TextFieldDialog(
            icon = MenuComposableLambda(8).composable(),
            title = MenuComposableLambda(9).composable(),
            onDismiss = MutableStateAction(showEditDialog, 24) as () -> Unit,
            initialTextFieldValue = TextFieldValue(current.playlist.name),
            onDone = { name -> renamePlaylist(coroutineScope, database, current, name) },
        )
    }

    if (showDeleteDialog.value) {
        // Delete confirmation. Its text is built from the current playlist's name.
        DefaultDialog(
            onDismiss = MutableStateAction(showDeleteDialog, 26) as () -> Unit,
            buttons = app.echo.music.ui.component.MenuContentLambda(dismiss, database, current, coroutineScope, showDeleteDialog, 3).scoped(),
            content = PlaylistColumnContent(current, 0).scoped<ColumnScope>(),
        )
    }

    if (showRemoveDownloadDialog.value) {
        DefaultDialog(
            onDismiss = MutableStateAction(showRemoveDownloadDialog, 28) as () -> Unit,
            buttons = {
                TextButton(onClick = MutableStateAction(showRemoveDownloadDialog, 28) as () -> Unit) { `ComposableSingletons$PlaylistMenuKt`.cancelDialogButtonLabel(this) }
                TextButton(
                    onClick = {
                        showRemoveDownloadDialog.value = false
                        onDismiss()
                        removeDownloads(context, songs.value.map { it.id })
                    },
                ) { `ComposableSingletons$PlaylistMenuKt`.okDialogButtonLabel(this) }
            },
            content = PlaylistColumnContent(current, 1).scoped<ColumnScope>(),
        )
    }

    LazyColumn {
        // Every piece of state is passed down, so the items read the latest songs and download
        // state as they compose.
        PlaylistMenuLazyContent(current, editable, autoPlaylist, downloadPlaylist, dismiss, playerConnection, dbPlaylist, context, songs, coroutineScope, showEditDialog, downloadState, showDeleteDialog, showRemoveDownloadDialog).invoke(this)
    }
}

// The menu's lines: play, shuffle, a synced playlist's radio, play next, add to queue, rename, download
// (or remove the download, once confirmed), delete (once confirmed), sync and share.
@Suppress("UNCHECKED_CAST")
fun c(
    playlist: Playlist,
    editable: Boolean,
    autoPlaylist: Boolean?,
    downloadPlaylist: Boolean?,
    onDismiss: () -> Any?,
    playerConnection: PlayerConnection,
    dbPlaylist: State<*>,
    context: Context,
    songs: MutableState<*>,
    coroutineScope: CoroutineScope,
    showEditDialog: MutableState<*>,
    downloadState: MutableIntState,
    showDeleteDialog: MutableState<*>,
    showRemoveDownloadDialog: MutableState<*>,
    scope: LazyListScope,
): Any = with(scope) {
    // Precondition: the caller passes the MutableState<List<Song>> from PlaylistMenu. The cast is
    // unchecked, so another element type would only fail when read.
    val songList = songs as MutableState<List<Song>>
    val dismiss = functions.NoArgFunction { onDismiss() }
    item {
        // Header: the name, a plural song count and the thumbnail. It is separated from the
        // actions by a divider.
        ListItem(
            headlineContent = { Text(playlist.playlist.name) },
            supportingContent = { Text(pluralResource(songList.value.size)) },
            leadingContent = { playlistThumbnail(playlist) },
        )
        HorizontalDivider()
    }
    item {
        // Play and shuffle are disabled while the list is empty, so these lines never hand
        // playSongs an empty list.
        MenuLine(MenuComposableLambda(10).composable(), { Text(stringResource(R.string.play)) }, PlaylistMenuAction(dismiss, playerConnection, playlist, songList, 0) as () -> Unit, enabled = songList.value.isNotEmpty())
    }
    item {
        MenuLine(MenuComposableLambda(11).composable(), { Text(stringResource(R.string.shuffle)) }, {
            onDismiss()
            // Same call as Play but with shuffled set to true, and the songs are mapped to
            // metadata at click time.
            playSongs(playerConnection, playlist.playlist.name, songList.value.map { it.toMediaMetadata() }, shuffled = true)
        }, enabled = songList.value.isNotEmpty())
    }
    // The radio line exists only for a playlist with a browseId. Unlike t, it passes the
    // playlist's radioEndpointParams.
    playlist.playlist.browseId?.let { browseId ->
        item {
            MenuLine(MenuComposableLambda(14).composable(), MenuComposableLambda(13).composable(), {
                onDismiss()
                playerConnection.playQueue(YouTubeQueue(WatchEndpoint(playlistId = browseId, params = playlist.playlist.radioEndpointParams)))
            })
        }
    }
    item {
        MenuLine(MenuComposableLambda(16).composable(), MenuComposableLambda(15).composable(), o_2(coroutineScope, dismiss, playerConnection, songList, 12) as () -> Unit, enabled = songList.value.isNotEmpty())
    }
    item(content = AlbumPlaylistLazyItem(dismiss, playerConnection, songList, 2).scoped<LazyItemScope>())
    if (editable) item(content = MenuSectionDispatcher(showEditDialog, 9).scoped<LazyItemScope>())
    // Hidden only when the playlist is automatic and downloadPlaylist is exactly false. For
    // example, auto=true with download=null still shows it, because null != false.
    if (downloadPlaylist != false || autoPlaylist != true) {
        item {
            // Completed asks for confirmation before removing. Downloading removes at once without
            // a dialog. Any other value, -1 included, offers to download.
            when (downloadState.intValue) {
                Download.STATE_COMPLETED ->
                    MenuLine(MenuComposableLambda(22).composable(), MenuComposableLambda(21).composable(), MutableStateAction(showRemoveDownloadDialog, 27) as () -> Unit)
                Download.STATE_DOWNLOADING ->
                    MenuLine(MenuComposableLambda(24).composable(), MenuComposableLambda(23).composable(), { removeDownloads(context, songList.value.map { it.id }) })
                else -> playlistDownloadItem(songs, this)
            }
        }
    }
    // Automatic playlists have no library row to delete, so the delete line is left out for them.
    if (autoPlaylist != true) {
        item { MenuLine(MenuComposableLambda(28).composable(), MenuComposableLambda(27).composable(), MutableStateAction(showDeleteDialog, 25) as () -> Unit) }
    }
    // Sync and the share row need a browseId and a non-automatic playlist.
    if (playlist.playlist.browseId != null && autoPlaylist != true) {
        item {
            // Remembered per item. While true it relabels the line and disables it, so a second
            // tap cannot start another sync.
            val syncing = remember { mutableStateOf(false) }
            MenuLine(
                { Icon(painterResource(R.drawable.sync), contentDescription = null) },
                { Text(stringResource(if (syncing.value) R.string.syncing else R.string.sync)) },
                MenuActionSupplier(dbPlaylist as MutableState<*>, syncing, context) as () -> Unit,
                enabled = !syncing.value,
            )
        }
        // The share buttons sit in a padded row. They read the playlist from dbPlaylist when the
        // row composes.
        item { Row(Modifier.padding(horizontal = 12.dp)) { ContextLazyItem(context, dbPlaylist as MutableState<*>, showDeleteDialog, 1).scoped<RowScope>()(this) } }
    }
    Unit
}

// The delete dialog's buttons: cancel, and OK, which deletes the playlist.
@Composable
fun playlistMenuActions(onDismiss: () -> Any?, database: MusicDatabase, playlist: Playlist, coroutineScope: CoroutineScope, showDeleteDialog: MutableState<*>, scope: RowScope): Any {
    // Cancel only hides the dialog. OK runs the delete through the dispatch lambda with the
    // dismiss wrapper.
    TextButton(onClick = MutableStateAction(showDeleteDialog, 26) as () -> Unit) { `ComposableSingletons$PlaylistMenuKt`.cancelButtonLabel(this) }
    TextButton(
        onClick = MenuDispatchLambda(functions.NoArgFunction { onDismiss() }, database, showDeleteDialog, coroutineScope, playlist, 4) as () -> Unit,
    ) { `ComposableSingletons$PlaylistMenuKt`.okButtonLabel(this) }
    return Unit
}

@Composable
fun playlistEditItem(showEditDialog: MutableState<*>, scope: LazyItemScope): Any {
    // Tapping the rename line only opens the edit dialog. The rename itself happens in its onDone.
    MenuLine(MenuComposableLambda(20).composable(), MenuComposableLambda(19).composable(), MutableStateAction(showEditDialog, 23) as () -> Unit)
    return Unit
}

@Suppress("UNCHECKED_CAST")
@Composable
fun playlistDownloadItem(songs: MutableState<*>, scope: LazyItemScope): Any {
    val context = LocalContext.current
    MenuLine(MenuComposableLambda(26).composable(), MenuComposableLambda(25).composable(), {
        // Songs are read at click time, so songs loaded after the item composed are included. Each
        // id is paired with the song's title.
        downloadSongs(context, (songs.value as List<Song>).map { it.id to it.song.title })
    })
    return Unit
}

// The confirmations: deleting the playlist, removing its download.
@Composable
fun w(playlist: Playlist, scope: ColumnScope): Any {
    // The playlist name is formatted into the confirmation string.
    Text(stringResource(R.string.delete_playlist_confirm, playlist.playlist.name))
    return Unit
}

@Composable
fun h(playlist: Playlist, scope: ColumnScope): Any {
    Text(stringResource(R.string.remove_download_playlist_confirm, playlist.playlist.name))
    return Unit
}

/**
 * Each helper below writes a fixed boolean through setShown: the show ones write true, the hide
 * ones write false. Taking MutableState<*> lets any dialog flag be passed.
 */
fun showEditPlaylistDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideEditPlaylistDialog(state: MutableState<*>): Any = setShown(state, false)

fun showDeletePlaylistDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideDeletePlaylistDialog(state: MutableState<*>): Any = setShown(state, false)

fun showRemoveDownloadDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideRemoveDownloadDialog(state: MutableState<*>): Any = setShown(state, false)

fun showPlaylistImportDialog(state: MutableState<*>): Any = setShown(state, true)

// A sync running, and done.
@JvmName("z")
fun zPlaylist(state: MutableState<*>): Any = setShown(state, true)

@JvmName("b")
fun bPlaylist(state: MutableState<*>): Any = setShown(state, false)

// Sync: the synced playlist's songs as the service has them now.
@Suppress("UNCHECKED_CAST")
fun syncPlaylist(playlist: MutableState<*>, syncing: MutableState<*>, context: Context): Any {
    // Returns without touching `syncing` when no playlist is loaded or it is not synced, so the
    // line stays enabled.
    val current = playlist.value as Playlist? ?: return Unit
    val browseId = current.playlist.browseId ?: return Unit
    // The database is taken from MainActivity, so the context must resolve to that activity or the
    // cast throws.
    val database = (context.activity() as echo.music.MainActivity).database
    MutableStateAction2(syncing, 0).invoke()
    // A fresh IO scope not tied to the composition, so the sync continues after the menu closes.
    CoroutineScope(Dispatchers.IO).launch {
        // Writes happen only on success. Resetting `syncing` sits outside onSuccess, so the line
        // is re-enabled after a failure too.
        InnerTubeApi.playlist(browseId).onSuccess { page ->
            database.transaction {
                androidx.compose.foundation.m_2(browseId, page.songs, (context.activity() as echo.music.MainActivity).syncUtils, 21)(this)
                MusicDatabaseAction2(current, 5).invoke(this)
            }
        }
        MutableStateAction2(syncing, 1).invoke()
    }
    return Unit
}

fun updatePlaylistInDatabase(database: MusicDatabase, playlist: Playlist): Any {
    // Stamps the playlist with the current local time.
    database.updatePlaylistTime(playlist.id, LocalDateTime.now())
    return Unit
}

// Share, copy the link, open it: a synced playlist's link.
@Composable
fun playlistShareButtons(context: Context, playlist: MutableState<*>, showDeleteDialog: MutableState<*>, scope: RowScope): Any {
    // Without a browseId no buttons are drawn at all. The link is built from that id.
    val link = (playlist.value as Playlist?)?.playlist?.browseId?.let { "https://music.youtube.com/playlist?list=$it" } ?: return Unit
    with(scope) {
    // Each button has weight 1f, so the three share the row's width equally, and the middle one
    // adds horizontal spacing.
    NewActionButton(R.drawable.share, stringResource(R.string.share), MenuActionSupplier(context, functions.NoArgFunction { }, playlist, 6) as () -> Unit, Modifier.weight(1f))
    NewActionButton(R.drawable.link, stringResource(R.string.copy_link), { copyLink(context, null, link) }, Modifier.weight(1f).padding(horizontal = 8.dp))
    NewActionButton(R.drawable.open_in_browser, stringResource(R.string.open_in_browser), MenuActionSupplier(context, functions.NoArgFunction { }, link, 7) as () -> Unit, Modifier.weight(1f))
    }
    return Unit
}

fun shareLibraryPlaylist(onDismiss: () -> Any?, context: Context, playlist: State<*>): Any {
    // The menu always closes; sharing happens only for a synced playlist.
    onDismiss()
    (playlist.value as Playlist?)?.playlist?.browseId?.let { shareLink(context, "https://music.youtube.com/playlist?list=$it") }
    return Unit
}

fun openPlaylistUrl(context: Context, onDismiss: () -> Any?, url: String): Any {
    // The menu closes before the link opens.
    onDismiss()
    openLink(context, url)
    return Unit
}

// A new name, kept in the library.
fun playlistTransaction(playlist: Playlist, name: String, database: MusicDatabase): Any {
    // copy keeps every other field of the entity and changes only the name.
    database.update(playlist.playlist.copy(name = name))
    return Unit
}

@Composable
private fun pluralResource(count: Int) = androidx.compose.ui.res.pluralStringResource(R.plurals.n_song, count, count)

@Composable
private fun LoadPlaylist(database: MusicDatabase, playlistId: String, playlist: MutableState<Playlist?>) {
    // Keyed by id: collection restarts if the id changes and is cancelled when the menu leaves
    // composition.
    LaunchedEffect(playlistId) {
        database.playlist(playlistId).collect { playlist.value = it }
    }
}

@Composable
private fun LoadPlaylistSongs(database: MusicDatabase, playlistId: String, songs: MutableState<List<Song>>) {
    LaunchedEffect(playlistId) {
        // Each row of the joined result is reduced to its song, keeping the flow's order.
        database.playlistWithSongs(playlistId).collect { list -> songs.value = list.map { it.song } }
    }
}

// A new name, online too for a synced playlist.
private fun renamePlaylist(coroutineScope: CoroutineScope, database: MusicDatabase, playlist: Playlist, name: String) {
    // The local rename runs first. The online rename follows only for a synced playlist and lives
    // as long as the caller's scope.
    database.query(MenuDispatchFunction(playlist, name, 7) as MusicDatabase.() -> Unit)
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
    // Forwards its arguments to PlaylistMenu, wrapping onDismiss to fit its () -> Unit parameter.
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
    // Songs play in list order under the playlist's name.
    playSongs(playerConnection, playlist.playlist.name, songs.value.map { it.toMediaMetadata() }, shuffled = false)
    return Unit
}

fun queuePlaylist(onDismiss: () -> Any?, playerConnection: PlayerConnection, playlist: Playlist, songs: MutableState<List<Song>>): Any {
    onDismiss()
    // Appends the songs to the end of the queue.
    playerConnection.addToQueue(songs.value.map { it.toMediaItem() })
    return Unit
}

fun playPlaylistNext(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>): Any {
    onDismiss()
    // Inserts the songs right after the current item rather than at the end.
    playerConnection.playNext(songs.value.map { it.toMediaItem() })
    return Unit
}

@Composable
fun playlistAddToQueueItem(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>, scope: LazyItemScope): Any {
    // Disabled while the list is empty. A tap closes the menu and then appends the songs.
    NewMenuItem(R.drawable.queue_music, stringResource(R.string.add_to_queue), { addToQueueOf(onDismiss, playerConnection, songs) }, enabled = songs.value.isNotEmpty())
    return Unit
}

private fun addToQueueOf(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>) {
    onDismiss()
    playerConnection.addToQueue(songs.value.map { it.toMediaItem() })
}

// Deletes the playlist from the library, and from the online account where it is synced and editable.
fun deletePlaylist(playlist: State<Playlist?>, database: MusicDatabase): Any {
    // Does nothing when no playlist is loaded. The remote delete runs in a fresh IO scope that
    // outlives the menu.
    val entity = playlist.value?.playlist ?: return Unit
    database.query { MusicDatabaseAction(playlist, 0).invoke(this) }
    val browseId = entity.browseId
    if (browseId != null && entity.isEditable) CoroutineScope(Dispatchers.IO).launch { InnerTubeApi.deletePlaylist(browseId) }
    return Unit
}

// The delete dialog's OK: the menu closes; the playlist leaves the library, and the online account where it
// is synced and editable.
fun onPlaylistMenuAction(onDismiss: () -> Any?, database: MusicDatabase, coroutineScope: CoroutineScope, showDeleteDialog: MutableState<*>, playlist: Playlist): Any {
    // Order: hide the dialog, close the menu, delete locally, then delete online only for a
    // synced, editable playlist.
    setShown(showDeleteDialog, false)
    onDismiss()
    database.query { delete(playlist.playlist) }
    val browseId = playlist.playlist.browseId
    if (browseId != null && playlist.playlist.isEditable) coroutineScope.launch(Dispatchers.IO) { InnerTubeApi.deletePlaylist(browseId) }
    return Unit
}

fun r(playlist: State<Playlist?>, database: MusicDatabase): Any {
    // Deletes the library row only; nothing is sent online.
    playlist.value?.playlist?.let { database.delete(it) }
    return Unit
}

fun onSharePlaylist(playlist: MutableState<Playlist?>, context: Context): Any {
    // Shares without closing the menu and does nothing for a playlist without a browseId.
    playlist.value?.playlist?.browseId?.let { shareLink(context, "https://music.youtube.com/playlist?list=$it") }
    return Unit
}

// Play next: the playlist's songs follow the song playing.
fun x(coroutineScope: CoroutineScope, onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: MutableState<List<Song>>): Any =
    playPlaylistNext(onDismiss, playerConnection, songs)

// Start radio of a playlist synced with the account: the service's mix of it plays.
fun t(coroutineScope: CoroutineScope, onDismiss: () -> Any?, browseId: String, playerConnection: PlayerConnection): Any {
    onDismiss()
    // Only the playlist id is sent, without the radio params that the menu's radio line passes.
    playerConnection.playQueue(YouTubeQueue(WatchEndpoint(playlistId = browseId)))
    return Unit
}
