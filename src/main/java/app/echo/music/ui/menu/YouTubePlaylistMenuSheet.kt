/*
 * Shows the menu for one playlist from the online service and holds the handlers its lines call.
 * The playlist's songs live in a remembered State, seeded from the caller's list and fetched once
 * from the service only when that list is empty; the library copy is found by browse id and handed
 * to click handlers through rememberUpdatedState. Play, shuffle and radio use the service's
 * endpoints, while play next, add to queue, add to playlist and download use the song list, and
 * play next and add to queue fetch it on demand when it is still empty. Adding to a playlist and
 * downloading first write the songs into the database, and savePlaylist imports the playlist with
 * its songs as a new library entry.
 */
@file:JvmName("YouTubePlaylistMenuKt")

package app.echo.music.ui.menu

import app.echo.music.ui.component.MenuContentLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.NewActionButton
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.ui.utils.composable

import androidx.compose.foundation.Image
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
import androidx.compose.material3.TextButton
import app.echo.music.ui.component.DefaultDialog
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
import echo.music.MenuDispatchLambda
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
    // Nothing is drawn without a player connection.
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    // remember has no key, so the songs argument is read only on the first composition; a
    // different list passed later is ignored.
    val playlistSongs = remember { mutableStateOf(songs) }
    // Fills the list from the service only if it is still empty.
    FetchPlaylistSongs(playlist, playlistSongs)
    // Null until the flow emits and while no library playlist has this browse id.
    val dbPlaylist by database.playlistByBrowseId(playlist.id).collectAsState(initial = null)
    val showAddToPlaylist = rememberSaveable(init = MenuResultSupplier(2) as () -> MutableState<Boolean>)
    val showImport = rememberSaveable(init = MenuResultSupplier(3) as () -> MutableState<Boolean>)
    val showSongs = rememberSaveable(init = MenuResultSupplier(4) as () -> MutableState<Boolean>)
    val dismiss = functions.NoArgFunction { onDismiss() }
    val menuState = LocalMenuState.current
    // Handlers get this State instead of the value, so a click made after the library copy appears
    // or goes sees the current copy.
    val dbPlaylistState = rememberUpdatedState(dbPlaylist)

    // onGetSong hands the songs, as MediaMetadata in a new ArrayList, to a database transaction
    // and then returns their ids in the same order; it reads the songs State when called, so songs
    // fetched by then are included.
    AddToPlaylistDialog(
        isVisible = showAddToPlaylist.value,
        onGetSong = {
            database.transaction(PlaylistDbAction(ArrayList(playlistSongs.value.map { it.toMediaMetadata() }), 0) as MusicDatabase.() -> Unit)
            playlistSongs.value.map { it.id }
        },
        onDismiss = MutableStateAction2(showAddToPlaylist, 26) as () -> Unit,
    )

    if (showImport.value) {
        // The dialog gets the songs held at this composition, which can be empty while the fetch
        // is still running.
        ImportPlaylistDialog(playlist, playlistSongs.value, onDismiss = MutableStateAction2(showImport, 28) as () -> Unit)
    }

    LazyColumn {
        item { Column { ColumnMenuContent(playlist, 2).scoped<ColumnScope>()(this) } }
        // Play, shuffle and radio lines are each added only when the playlist carries that
        // endpoint, in that order.
        playlist.playEndpoint?.let { endpoint ->
            item { MenuListItem(YouTubePlaylistMenuSlots(3).composable(), { Text(stringResource(R.string.play)) }) { WatchEndpointMenuAction(playerConnection, endpoint, dismiss, 2).invoke() } }
        }
        playlist.shuffleEndpoint?.let { endpoint ->
            item { MenuListItem(YouTubePlaylistMenuSlots(2).composable(), { Text(stringResource(R.string.shuffle)) }) { WatchEndpointMenuAction(playerConnection, endpoint, dismiss, 3).invoke() } }
        }
        playlist.radioEndpoint?.let { endpoint ->
            item { MenuListItem(YouTubePlaylistMenuSlots(1).composable(), { Text(stringResource(R.string.start_radio)) }) { WatchEndpointMenuAction(playerConnection, endpoint, dismiss, 4).invoke() } }
        }
        // Play next, then add to queue; both get the song list as it is when the list is built.
        item(content = PlaylistItemContent(0, dismiss, playlist, playerConnection, playlistSongs.value, coroutineScope).scoped<LazyItemScope>())
        item(content = PlaylistItemContent(1, dismiss, playlist, playerConnection, playlistSongs.value, coroutineScope).scoped<LazyItemScope>())
        // This row gets the State of the library copy, not its value.
        item { Row { MenuContentLambda(database, dbPlaylistState, playlist, coroutineScope, playlistSongs.value).scoped<RowScope>()(this) } }
        item(content = MenuSectionDispatcher(showImport, 16).scoped<LazyItemScope>())
        // The custom thumbnail line exists only while a library copy exists, and the menu it opens
        // is shown through the shared menu state.
        dbPlaylist?.let { libraryCopy ->
            item(content = MenuItemComposableContent(
                { menuState.show { CustomThumbnailMenu(libraryCopy, menuState::dismiss) } },
                { onDismiss() },
                4,
            ).scoped<LazyItemScope>())
        }
        (MenuListBuilder(showAddToPlaylist, playlistSongs, 4) as LazyListScope.() -> Unit)(this)
        // Clicking flips whether the songs' buttons row below is shown.
        item { MenuListItem(YouTubePlaylistMenuSlots(12).composable(), YouTubePlaylistMenuSlots(11).composable()) { MutableStateAction2(showSongs, if (showSongs.value) 29 else 27).invoke() } }
        if (showSongs.value) {
            item { Row(Modifier.padding(horizontal = 12.dp)) { RowMenuContent(2, context, showSongs, playlistSongs.value).scoped<RowScope>()(this) } }
        }
        item { MenuListItem(YouTubePlaylistMenuSlots(7).composable(), YouTubePlaylistMenuSlots(13).composable(), MenuActionSupplier(context, dismiss, playlist, 20) as () -> Unit) }
    }
}

// Add to library, or remove the library's copy (libraryCopy).
@Composable
fun youTubePlaylistMenuActions(playlist: HomeGridItem, libraryCopy: State<*>, database: MusicDatabase, coroutineScope: CoroutineScope, songs: List<*>, scope: RowScope): Any {
    // Imported means the library copy State holds a value; the icon and the label both follow it.
    val imported = libraryCopy.value != null
    MenuListItem(
        { Icon(painterResource(if (imported) R.drawable.library_add_check else R.drawable.library_add), contentDescription = null) },
        { Text(stringResource(if (imported) R.string.remove_from_library else R.string.add_to_library)) },
        MenuDispatchLambda(database, libraryCopy, playlist, coroutineScope, songs) as () -> Unit,
    )
    return Unit
}

// The header: the playlist, its author and how many songs.
@Composable
fun playlistMenuHeader(playlist: HomeGridItem, scope: ColumnScope): Any {
    // Author and song count text are joined with a bullet, and a missing one is dropped, leaving
    // the other alone.
    ListItem(
        headlineContent = { Text(playlist.title) },
        supportingContent = { Text(listOfNotNull(playlist.author?.name, playlist.songCountText).joinToString(" • ")) },
        leadingContent = { AsyncThumbnail(playlist.thumbnail) },
    )
    HorizontalDivider()
    return Unit
}

// Add to playlist and download, lines of the playlist's songs.
fun playlistMenuItems(showAddToPlaylist: MutableState<*>, songs: MutableState<*>, scope: LazyListScope): Any {
    scope.item { MenuListItem(YouTubePlaylistMenuSlots(10).composable(), YouTubePlaylistMenuSlots(0).composable(), MutableStateAction2(showAddToPlaylist, 25) as () -> Unit) }
    scope.item(content = MenuSectionDispatcher(songs, 15).scoped<LazyItemScope>())
    return Unit
}

@Suppress("UNCHECKED_CAST")
@Composable
fun youTubePlaylistDownloadItem(songs: MutableState<*>, scope: LazyItemScope): Any {
    val database = LocalDatabase.current
    val context = LocalContext.current
    // The state must hold a List of SongItem; the cast is unchecked, so a wrong element type fails
    // only when an element is read.
    val list = songs.value as List<SongItem>
    // The confirmation flag is kept through activity recreation.
    val showRemoveDownload = rememberSaveable(init = MenuResultSupplier(5) as () -> MutableState<Boolean>)
    // Both buttons close the confirmation; only the second removes the downloads of every song in
    // the list.
    if (showRemoveDownload.value) {
        DefaultDialog(
            onDismiss = { showRemoveDownload.value = false },
            buttons = {
                TextButton(onClick = { showRemoveDownload.value = false }) { `ComposableSingletons$YouTubePlaylistMenuKt`.`m666lambda5$lambda1`(this) }
                TextButton(onClick = {
                    showRemoveDownload.value = false
                    removeDownloads(context, list.map { it.id })
                }) { `ComposableSingletons$YouTubePlaylistMenuKt`.`m662lambda2$lambda0`(this) }
            },
        ) { Text(stringResource(R.string.remove_download_confirm)) }
    }
    // A finished or running download shows a line that asks for confirmation before removal; any
    // other state, null included, shows the download line.
    when (rememberDownloadState(list.map { it.id })) {
        Download.STATE_COMPLETED -> MenuListItem(YouTubePlaylistMenuSlots(16).composable(), YouTubePlaylistMenuSlots(15).composable()) { showRemoveDownload.value = true }
        Download.STATE_DOWNLOADING -> MenuListItem(YouTubePlaylistMenuSlots(18).composable(), YouTubePlaylistMenuSlots(17).composable()) { showRemoveDownload.value = true }
        else -> MenuListItem(SongMenuComposableRouter(29).composable(), YouTubePlaylistMenuSlots(19).composable()) {
            // The songs are written to the database before the downloads start.
            database.transaction(PlaylistDbAction(ArrayList(list.map { it.toMediaMetadata() }), 1) as MusicDatabase.() -> Unit)
            downloadSongs(context, list.map { it.id to it.title })
        }
    }
    return Unit
}

// The line opening the import dialog.
@Composable
fun youTubePlaylistImportItem(showImport: MutableState<*>, scope: LazyItemScope): Any {
    MenuListItem({ Icon(painterResource(R.drawable.playlist_add), contentDescription = null) }, { Text(stringResource(R.string.import_playlist)) }, MutableStateAction(showImport, 29) as () -> Unit)
    return Unit
}

// The line opening the menu of the library copy's own thumbnail.
@Composable
fun o(showMenu: () -> Any?, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    MenuListItem({ Icon(painterResource(R.drawable.image), contentDescription = null) }, { Text(stringResource(R.string.custom_thumbnail)) }, CustomThumbnailMenuAction({ showMenu() }, { onDismiss() }, 3) as () -> Unit)
    return Unit
}

/**
 * Closes the current menu first, then shows the new one and returns what showMenu returns.
 */
fun F(showMenu: () -> Any?, onDismiss: () -> Any?): Any? {
    onDismiss()
    return showMenu()
}

// The playlist's songs' buttons: share their links, close.
@Composable
fun playlistSelectionActions(songs: List<*>, context: Context, showSongs: MutableState<*>, scope: RowScope): Any {
    NewActionButton(R.drawable.share, stringResource(R.string.share_songs), ListActionThunk(context, songs, 2) as () -> Unit, Modifier.padding(end = 8.dp))
    NewActionButton(R.drawable.close, stringResource(R.string.close), MutableStateAction2(showSongs, 29) as () -> Unit)
    return Unit
}

@Suppress("UNCHECKED_CAST")
fun playlistMenuContextAction(songs: List<*>, context: Context): Any {
    // One share link per line: three songs give three lines with no newline at the end, and an
    // empty list shares an empty string.
    shareLink(context, (songs as List<SongItem>).joinToString("\n") { it.shareLink })
    return Unit
}

// The library mark of the playlist taken away.
@Suppress("UNCHECKED_CAST")
fun youTubePlaylistTransaction(playlist: HomeGridItem, libraryCopy: State<*>, database: MusicDatabase): Any {
    (libraryCopy.value as Playlist?)?.let { database.delete(it.playlist) }
    return Unit
}

// The choice of a playlist shown and hidden (g, H), the import dialog's hidden (r), the songs' buttons shown and hidden (G, N).
@JvmName("g")
fun gYouTubePlaylist(state: MutableState<*>): Any = setShown(state, true)

@JvmName("H")
fun HYouTubePlaylist(state: MutableState<*>): Any = setShown(state, false)

@JvmName("G")
fun GYouTubePlaylist(state: MutableState<*>): Any = setShown(state, true)

@JvmName("r")
fun rYouTubePlaylist(state: MutableState<*>): Any = setShown(state, false)

@JvmName("N")
fun NYouTubePlaylist(state: MutableState<*>): Any = setShown(state, false)

// The playlist's songs kept in the library: for the playlist chosen, and before they are downloaded.
object `YouTubePlaylistMenuKt$YouTubePlaylistMenu$2$1` {
    @JvmStatic
    fun updateDatabase(songs: ArrayList<*>, database: MusicDatabase): Any {
        // Each element is cast to MediaMetadata and inserted in list order; an element of another
        // type throws at that point.
        songs.forEach { database.insert(it as MediaMetadata) }
        return Unit
    }
}

object `YouTubePlaylistMenuKt$YouTubePlaylistMenu$9$1` {
    @JvmStatic
    fun updateDatabase(songs: ArrayList<*>, database: MusicDatabase): Any = `YouTubePlaylistMenuKt$YouTubePlaylistMenu$2$1`.updateDatabase(songs, database)
}

@Composable
private fun MenuListItem(icon: @Composable () -> Unit, label: @Composable () -> Unit, onClick: () -> Unit) {
    // The whole list item takes the click, not just the icon or the label.
    ListItem(headlineContent = label, leadingContent = icon, modifier = Modifier.clickable(onClick = onClick))
}

@Composable
private fun AsyncThumbnail(url: String) {
    ItemThumbnail(url, isActive = false, isPlaying = false, shape = RoundedCornerShape(ThumbnailCornerRadius), modifier = Modifier.size(listThumbnailSize))
}

@Composable
private fun FetchPlaylistSongs(playlist: HomeGridItem, songs: MutableState<List<SongItem>>) {
    LaunchedEffect(playlist.id) {
        // Keyed on the playlist id and acting only while the list is empty, so a caller's songs
        // are never replaced; a failed request leaves the list empty.
        if (songs.value.isEmpty()) InnerTubeApi.playlist(playlist.id).onSuccess { songs.value = it.songs }
    }
}

// The bodies the given lambda classes of the online playlist menu call.

@Composable
fun playlistMenuItemContent(coroutineScope: CoroutineScope, songs: List<SongItem>, playlist: HomeGridItem, playerConnection: PlayerConnection, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    MenuListItem(YouTubePlaylistMenuSlots(9).composable(), YouTubePlaylistMenuSlots(5).composable()) {
        // The menu closes first; when the songs still have to be fetched, they are queued later
        // from the menu's coroutineScope.
        onDismiss()
        withPlaylistSongs(coroutineScope, songs, playlist) { list -> playerConnection.playNext(list.map { it.toMediaItem() }) }
    }
    return Unit
}

@Composable
fun playlistMenuItemRow(coroutineScope: CoroutineScope, songs: List<SongItem>, playlist: HomeGridItem, playerConnection: PlayerConnection, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    MenuListItem(YouTubePlaylistMenuSlots(6).composable(), YouTubePlaylistMenuSlots(4).composable()) {
        onDismiss()
        withPlaylistSongs(coroutineScope, songs, playlist) { list -> playerConnection.addToQueue(list.map { it.toMediaItem() }) }
    }
    return Unit
}

// The playlist's songs: those given, else fetched from the service.
private fun withPlaylistSongs(coroutineScope: CoroutineScope, songs: List<SongItem>, playlist: HomeGridItem, action: (List<SongItem>) -> Unit) {
    // With songs given, the action runs at once; otherwise it runs after the fetch, and on a
    // failed fetch it never runs, so nothing is queued.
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
    // Flips the flag: false becomes true, and a second call makes it false again.
    state.value = !state.value
    return Unit
}

fun onPlayPlaylist(playerConnection: PlayerConnection, endpoint: WatchEndpoint, onDismiss: () -> Any?): Any {
    onDismiss()
    // The queue gets only the endpoint, no song list.
    playerConnection.playQueue(YouTubeQueue(endpoint))
    return Unit
}

/**
 * Shuffle and radio reuse play; only the endpoint passed in differs.
 */
fun onShufflePlaylist(playerConnection: PlayerConnection, endpoint: WatchEndpoint, onDismiss: () -> Any?): Any = onPlayPlaylist(playerConnection, endpoint, onDismiss)

fun onStartPlaylistRadio(playerConnection: PlayerConnection, endpoint: WatchEndpoint, onDismiss: () -> Any?): Any = onPlayPlaylist(playerConnection, endpoint, onDismiss)

fun sharePlaylist(context: Context, onDismiss: () -> Any?, playlist: HomeGridItem): Any {
    onDismiss()
    // Shares the online item's own link.
    shareLink(context, playlist.shareLink)
    return Unit
}

// Add to library, or remove from it: the library's copy goes, or the playlist is imported.
fun onYouTubePlaylistMenuAction(database: MusicDatabase, libraryCopy: State<*>, playlist: HomeGridItem, coroutineScope: CoroutineScope, songs: List<*>): Any {
    // The branch follows the library copy at click time: removal when it is present, import
    // otherwise.
    if (libraryCopy.value != null) database.query(MenuDispatchFunction(playlist, libraryCopy, 12) as MusicDatabase.() -> Unit)
    else database.query(MenuDeferredAction(playlist, coroutineScope, songs, 4) as MusicDatabase.() -> Unit)
    return Unit
}

// Imports the playlist into the library, with its songs (fetched here when the menu has none yet),
// keeping its online id (editable where it is the account's own).
fun savePlaylist(playlist: HomeGridItem, coroutineScope: CoroutineScope, given: List<SongItem>, database: MusicDatabase): Any {
    // Runs in the caller's scope on the IO dispatcher, so the fetch and the writes stay off the
    // main thread.
    coroutineScope.launch(Dispatchers.IO) {
        // A non-empty given list is used as it is; a failed fetch gives an empty list, so the
        // playlist is still saved, with remoteSongCount 0.
        val songs = given.ifEmpty { InnerTubeApi.playlist(playlist.id).getOrNull()?.songs.orEmpty() }
        // The id is LP followed by a random UUID without its dashes: 2 letters plus 32 hex digits,
        // 34 characters in all.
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
        // One transaction writes the playlist row, then every song, then setPlaylistSongs under
        // the browse id, in that order.
        database.transaction {
            insert(entity)
            songs.forEach { insert(it.toMediaMetadata()) }
            setPlaylistSongs(playlist.id, songs)
        }
    }
    return Unit
}

/** The online playlist menu's fixed icons and labels, and its dialogs' buttons' labels. */
object `ComposableSingletons$YouTubePlaylistMenuKt` {
    @JvmStatic
    @Composable
    fun `j`(): Any {
        Text(text = stringResource(R.string.add_to_playlist))
        return Unit
    }

    @JvmStatic
    @Composable
    fun `f`(): Any {
        // 28.dp is larger than the 24.dp Icon default. The radio, shuffle and play icons share this
        // size and the onSurfaceVariant tint, so change them together.
        Icon(
            painter = painterResource(R.drawable.radio),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `g`(): Any {
        Icon(
            painter = painterResource(R.drawable.shuffle),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `q`(): Any {
        Icon(
            painter = painterResource(R.drawable.play),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `h`(): Any {
        Text(text = stringResource(R.string.add_to_queue))
        return Unit
    }

    @JvmStatic
    @Composable
    fun `m`(): Any {
        Text(text = stringResource(R.string.play_next))
        return Unit
    }

    @JvmStatic
    @Composable
    fun `w`(): Any {
        // A null contentDescription marks the icon as decorative, so screen readers skip it. Any
        // meaning has to come from text beside it.
        Icon(
            painter = painterResource(R.drawable.queue_music),
            contentDescription = null
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `c`(): Any {
        Icon(
            painter = painterResource(R.drawable.share),
            contentDescription = null,
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `n`(): Any {
        // Image, unlike Icon, applies no tint of its own, so the color filter is what makes this glyph
        // follow the theme's onBackground color. It is sized to listThumbnailSize rather than to an
        // icon size.
        Image(
            painter = painterResource(R.drawable.close),
            contentDescription = null,
            modifier = Modifier.size(listThumbnailSize),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `e`(): Any {
        Icon(
            painter = painterResource(R.drawable.playlist_play),
            contentDescription = null
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `s`(): Any {
        Icon(
            painter = painterResource(R.drawable.playlist_add),
            contentDescription = null,
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `b`(): Any {
        Text(text = stringResource(R.string.select))
        return Unit
    }

    @JvmStatic
    @Composable
    fun `a`(): Any {
        Icon(
            painter = painterResource(R.drawable.select_all),
            contentDescription = null
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `u`(): Any {
        Text(text = stringResource(R.string.share))
        return Unit
    }

    @JvmStatic
    @Composable
    fun `r`(): Any {
        Text(text = stringResource(R.string.already_in_playlist))
        return Unit
    }

    @JvmStatic
    @Composable
    fun `l`(): Any {
        // The error color sets this removal label apart from the other plain labels.
        Text(
            text = stringResource(R.string.remove_download),
            color = MaterialTheme.colorScheme.error
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `d`(): Any {
        Icon(
            painter = painterResource(R.drawable.offline),
            contentDescription = null
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `p`(): Any {
        Text(text = stringResource(R.string.downloading))
        return Unit
    }

    @JvmStatic
    @Composable
    fun `v`(): Any {
        // 24.dp matches the default Icon size, so the spinner takes the same space as the other icons
        // here. The 2.dp stroke keeps it thin at that size.
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            strokeWidth = 2.dp
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `k`(): Any {
        Text(text = stringResource(R.string.action_download))
        return Unit
    }

    @JvmStatic
    @Composable
    fun `lambda$1530658605$lambda$1$lambda$8$lambda$7`(): Any {
        Icon(
            painter = painterResource(R.drawable.download),
            contentDescription = null
        )
        return Unit
    }

    @JvmStatic
    @Composable
    fun `m666lambda5$lambda1`(scope: RowScope): Any {
        // android.R.string.cancel is a platform string that the system already translates, so no app
        // resource is needed.
        Text(text = stringResource(android.R.string.cancel))
        return Unit
    }

    @JvmStatic
    @Composable
    fun `m662lambda2$lambda0`(scope: RowScope): Any {
        // The confirming button's label, the second of the confirmation's two buttons.
        Text(text = stringResource(android.R.string.ok))
        return Unit
    }

}

// The menu's playlist chooser, import dialog and songs to pick, as first remembered: not shown.
fun createPlaylistChooserState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Each call makes a new flag set to false; a flag lasts only where something remembers it.
 */
fun createPlaylistImportState(): MutableState<Boolean> = mutableStateOf(false)

fun createPlaylistSelectionState(): MutableState<Boolean> = mutableStateOf(false)

// The confirmation of removing the playlist's songs' downloads, as first remembered: not shown.
fun createPlaylistDownloadState(): MutableState<Boolean> = mutableStateOf(false)
