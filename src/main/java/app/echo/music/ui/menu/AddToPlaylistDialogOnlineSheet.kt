/*
 * Adds songs to playlists the account can edit on the online service. The composable keeps all of
 * its state in remembered Compose state and hands it to the list and button functions below: the
 * fetched playlists, ticks, loading and failure flags, and the targets, song ids and duplicates
 * last chosen. addToSelectedPlaylists gathers song ids and each chosen playlist's current songs
 * off the main thread. It passes the three lists to onChosen, which stores them and branches on
 * whether any duplicate was found. send then adds the songs on the service one call at a time and
 * writes PlaylistSongMap rows for the library's copies inside a database transaction.
 */
@file:JvmName("AddToPlaylistDialogOnlineKt")

package app.echo.music.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.CreatePlaylistDialog
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.ui.component.ListDialog
import belbedex.echo.music.db.entities.Playlist
import belbedex.echo.music.db.entities.PlaylistSongMap
import belbedex.echo.music.ui.menu.ComposableSingletonsAddToPlaylistDialogOnline
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.d_2
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.runComposable
import belbedex.echo.music.utils.SyncUtils
import echo.music.LocalDatabase
import echo.music.R
import innertube.InnerTubeApi
import innertube.serializers.HomeGridItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// Chooses one or more of the account's own playlists on the online service (or creates one) and adds
// the songs onGetSong gives to them there; songs a playlist has already are added again only when
// asked to. The library's copies of those playlists get them too.
@Composable
fun AddToPlaylistDialogOnline(
    isVisible: Boolean,
    onGetSong: (List<HomeGridItem>) -> List<String>,
    onDismiss: () -> Unit,
) {
    // Returning before any remember drops all this state while hidden, so each showing starts with
    // a fresh load and no ticks.
    if (!isVisible) return
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    val playlists = remember { mutableStateListOf<HomeGridItem>() }
    val selection = remember { mutableStateMapOf<String, Boolean>() }
    val showCreatePlaylistDialog = remember { initialShowOnlineCreateDialog() }
    val isLoading = remember { mutableStateOf(true) }
    val failed = remember { mutableStateOf(false) }
    // A counter whose change restarts the loading effect; it is bumped when the create dialog
    // closes.
    val reload = remember { mutableIntStateOf(0) }
    // targets, songIds and duplicates hold what onChosen stored, for the duplicates dialog's
    // buttons to read later.
    val targets = remember { mutableStateOf(emptyList<HomeGridItem>()) }
    val songIds = remember { mutableStateOf(emptyList<String>()) }
    val duplicates = remember { mutableStateOf(emptyList<String>()) }
    val showDuplicateDialog = remember { mutableStateOf(false) }
    val dismiss = functions.NoArgFunction { onDismiss() }
    @Suppress("UNCHECKED_CAST")
    val getSong: (Any?) -> Any? = { onGetSong(it as List<HomeGridItem>) }
    // The playlists chosen, their songs and those they have already: added at once, or asked about.
    @Suppress("UNCHECKED_CAST")
    val onChosen: (Any?) -> Any? = { chosen ->
        val (playlistsChosen, ids, found) = chosen as List<List<Any?>>
        targets.value = playlistsChosen as List<HomeGridItem>
        songIds.value = ids as List<String>
        duplicates.value = found as List<String>
        if (found.isEmpty()) AddToPlaylistDialogLauncher(dismiss, database, targets, songIds, showDuplicateDialog, 1).invoke()
        else MutableStateAction(showDuplicateDialog, 6).invoke()
    }

    // Runs on first composition and again whenever reload changes, cancelling a run still in
    // progress. Setting isLoading first shows the spinner on a reload.
    LaunchedEffect(reload.intValue) {
        isLoading.value = true
        val items = InnerTubeApi.browse(SyncUtils.PLAYLISTS_BROWSE_ID, null).getOrNull()?.items?.flatMap { it.items }
        // failed means only that the library browse returned nothing. An empty library gives an
        // empty list with failed false.
        failed.value = items == null
        // Cleared before adding so a reload replaces the list. Each item is then fetched in turn,
        // and mapNotNull drops any whose fetch fails or that isn't editable, without setting
        // failed.
        playlists.clear()
        // the account's own, those it may edit (its library lists the playlists it saved too)
        playlists.addAll(items.orEmpty().filterIsInstance<HomeGridItem>().mapNotNull { InnerTubeApi.playlist(it.id).getOrNull()?.playlist?.takeIf { it.isEditable } })
        isLoading.value = false
    }

    ListDialog(onDismiss = onDismiss) {
        MenuLazyListContent(showCreatePlaylistDialog, isLoading, coroutineScope, dismiss, playlists, getSong, database, onChosen, failed, selection).invoke(this)
    }

    // Closing the create dialog hides it and bumps reload, so the list is fetched again and a new
    // playlist shows up.
    if (showCreatePlaylistDialog.value) {
        CreatePlaylistDialog(onDismiss = {
            MutableStateAction(showCreatePlaylistDialog, 5).invoke()
            reload.intValue++
        })
    }

    // Composed only while set, alongside the list dialog rather than in place of it.
    if (showDuplicateDialog.value) {
        DefaultDialog(
            onDismiss = MutableStateAction(showDuplicateDialog, 7) as () -> Unit,
            title = d_2(25).composable(),
            buttons = AddToPlaylistRowContent(dismiss, database, targets, songIds, duplicates, showDuplicateDialog, 1).scoped<FlowRowScope>(),
            content = MenuSectionDispatcher(duplicates, 2).scoped<ColumnScope>(),
        )
    }
}

// (named so in Java: the local dialog has a Kotlin function of that name in this package)
@JvmName("initialShowCreateDialog")
fun initialShowOnlineCreateDialog(): MutableState<Boolean> = mutableStateOf(false)

fun showCreateOnlinePlaylistDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideCreateOnlinePlaylistDialog(state: MutableState<*>): Any = setShown(state, false)

fun showOnlineDuplicateDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideOnlineDuplicateDialog(state: MutableState<*>): Any = setShown(state, false)

// The list: a line that creates a playlist, the note on synced playlists, then the account's
// playlists to tick and the button adding the songs to them.
fun onlinePlaylistItems(
    showCreatePlaylistDialog: MutableState<*>,
    isLoading: MutableState<*>,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Any?,
    playlists: SnapshotStateList<*>,
    onGetSong: (Any?) -> Any?,
    database: MusicDatabase,
    onChosen: (Any?) -> Any?,
    failed: MutableState<*>,
    selection: SnapshotStateMap<*, *>,
    scope: LazyListScope,
): Any {
    // The create line and the note come first in every state; only the items after them depend on
    // loading and failure.
    scope.item(content = MenuSectionDispatcher(showCreatePlaylistDialog, 3).scoped<LazyItemScope>())
    scope.item { `ComposableSingletons$AddToPlaylistDialogOnlineKt`.playlistItemContent(this) }
    when {
        // Loading is checked first, so a reload shows the spinner even when the last load failed.
        // The == true comparisons are needed because the states are untyped. When neither flag
        // holds, one item draws every playlist and the add button.
        isLoading.value == true -> scope.item {
            CircularProgressIndicator(Modifier.padding(24.dp))
        }
        failed.value == true -> scope.item {
            Text(stringResource(R.string.no_results_found), modifier = Modifier.padding(24.dp))
        }
        else -> scope.item(
            content = MenuLazyItemContent(
                coroutineScope, functions.NoArgFunction { onDismiss() }, playlists, onGetSong,
                onChosen, selection, database,
            ).scoped(),
        )
    }
    return Unit
}

@Composable
fun createOnlinePlaylistItem(showCreatePlaylistDialog: MutableState<*>, scope: LazyItemScope): Any {
    Row(Modifier.fillMaxWidth().clickable(onClick = MutableStateAction(showCreatePlaylistDialog, 4) as () -> Unit), verticalAlignment = Alignment.CenterVertically) {
        `ComposableSingletons$AddToPlaylistDialogOnlineKt`.newPlaylistRowContent(this)
    }
    return Unit
}

// The account's playlists, each ticked or not, and the button that adds the songs to those ticked.
@Suppress("UNCHECKED_CAST")
@Composable
fun onlinePlaylistItem(
    coroutineScope: CoroutineScope,
    onDismiss: () -> Any?,
    playlists: SnapshotStateList<*>,
    onGetSong: (Any?) -> Any?,
    database: MusicDatabase,
    onChosen: (Any?) -> Any?,
    selection: SnapshotStateMap<*, *>,
    scope: LazyItemScope,
): Any {
    val ticked = selection as SnapshotStateMap<String, Boolean>
    Column {
        (playlists as List<HomeGridItem>).forEach { playlist ->
            Row(
                Modifier.fillMaxWidth().clickable { ticked[playlist.id] = ticked[playlist.id] != true }.padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A playlist with no entry in selection counts as unticked. The row click stores
                // ticked[id] != true, so absent becomes true and true becomes false.
                Checkbox(checked = ticked[playlist.id] == true, onCheckedChange = { ticked[playlist.id] = it })
                Text(playlist.title, style = MaterialTheme.typography.bodyLarge)
            }
        }
        // Enabled when any stored tick is true. Ticks survive a reload, and addToSelectedPlaylists
        // uses only those for playlists still listed.
        TextButton(
            enabled = ticked.values.any { it },
            onClick = MenuDeferredCall(coroutineScope, functions.NoArgFunction { onDismiss() }, playlists, onGetSong, onChosen, selection, database, 0) as () -> Unit,
            modifier = Modifier.align(Alignment.End).padding(end = 12.dp),
        ) { Text(stringResource(R.string.add_to_playlist)) }
    }
    return Unit
}

// The playlists ticked get the songs: those they have already (as the service lists them) are
// asked about first.
@Suppress("UNCHECKED_CAST")
fun addToSelectedPlaylists(
    coroutineScope: CoroutineScope,
    onDismiss: () -> Any?,
    playlists: SnapshotStateList<*>,
    onGetSong: (Any?) -> Any?,
    onChosen: (Any?) -> Any?,
    selection: SnapshotStateMap<*, *>,
    database: MusicDatabase,
): Any {
    // The filter keeps the order of playlists and ignores ticks on ids not in it. With none left,
    // nothing happens.
    val chosen = (playlists as List<HomeGridItem>).filter { selection[it.id] == true }
    if (chosen.isEmpty()) return Unit
    coroutineScope.launch {
        // onGetSong runs on the IO dispatcher, so it may block. A result that is not a List throws
        // ClassCastException at the cast.
        val ids = withContext(Dispatchers.IO) { onGetSong(chosen) as List<String> }
        // found is the union over all chosen playlists, and a failed fetch counts as empty. For
        // example, if A holds s1 and B holds nothing, ids [s1, s2] give duplicates [s1].
        val found = withContext(Dispatchers.IO) {
            chosen.flatMap { playlist -> InnerTubeApi.playlist(playlist.id).getOrNull()?.songs.orEmpty().map { it.id } }.toSet()
        }
        // After withContext returns, this runs on coroutineScope's dispatcher, so onChosen writes
        // Compose state from there. duplicates keep the order of ids.
        onChosen(listOf(chosen, ids, ids.filter { it in found }))
    }
    return Unit
}

// The library's copies of the playlists chosen.
@Suppress("UNCHECKED_CAST")
@JvmName("queryPlaylistSongs")
fun queryOnlinePlaylistSongs(targets: MutableState<*>, songIds: MutableState<*>, database: MusicDatabase): Any =
    (targets.value as List<HomeGridItem>).mapNotNull { runBlocking { database.playlistByBrowseId(it.id).first() } }

// The library's copies (read before the transaction) get the songs, less those to skip.
@Suppress("UNCHECKED_CAST")
@JvmName("insertPlaylistSongs")
fun insertOnlinePlaylistSongs(copies: MutableState<*>, songIds: MutableState<*>, skipped: MutableState<*>, database: MusicDatabase): Any {
    val skip = (skipped.value as List<String>).toSet()
    // Filtered in order, so positions carry on without gaps from each copy's songCount as read.
    // For example, a copy of 5 songs given [s1, s2] puts them at 5 and 6.
    val ids = (songIds.value as List<String>).filter { it !in skip }
    (copies.value as List<Playlist>).forEach { copy ->
        ids.forEachIndexed { index, songId -> database.insert(PlaylistSongMap(playlistId = copy.id, songId = songId, position = copy.songCount + index)) }
    }
    return Unit
}

// Adds the songs, less those skipped, to the playlists online and to their copies in the library.
@Suppress("UNCHECKED_CAST")
private fun send(database: MusicDatabase, targets: MutableState<*>, songIds: MutableState<*>, skipped: MutableState<*>) {
    val skip = (skipped.value as List<String>).toSet()
    val ids = (songIds.value as List<String>).filter { it !in skip }
    // A new scope on the IO dispatcher, not the composable's, so dismissing the dialog does not
    // cancel the sending. Every id then goes to every target in order, one call each: 2 playlists
    // and 3 songs make 6 calls.
    CoroutineScope(Dispatchers.IO).launch {
        (targets.value as List<HomeGridItem>).forEach { playlist -> ids.forEach { InnerTubeApi.addToPlaylist(playlist.id, it) } }
        // a read waited on inside the transaction would wait for the connection the transaction holds
        val copies = mutableStateOf(MenuListBuilder(targets, songIds, 1).invoke(database))
        // The copies' rows are written in one transaction, after every online call has returned.
        database.transaction(AddToPlaylistDialogAction2(copies, songIds, skipped, 1) as MusicDatabase.() -> Unit)
    }
}

// Adds every song ("add anyway", or when no playlist has any yet).
@JvmName("addToPlaylist")
fun addToOnlinePlaylist(onDismiss: () -> Any?, database: MusicDatabase, targets: MutableState<*>, songIds: MutableState<*>, showDuplicateDialog: MutableState<*>): Any? {
    // An empty skip list sends all songs. send only launches its work, so the dialog is hidden and
    // onDismiss runs without waiting for it.
    send(database, targets, songIds, mutableStateOf(emptyList<String>()))
    hideOnlineDuplicateDialog(showDuplicateDialog)
    return onDismiss()
}

// Adds the songs the playlists haven't yet ("skip duplicates").
fun onAddToOnlinePlaylist(onDismiss: () -> Any?, database: MusicDatabase, targets: MutableState<*>, songIds: MutableState<*>, duplicates: MutableState<*>, showDuplicateDialog: MutableState<*>): Any? {
    // The duplicates found become the skip list, so only songs that no chosen playlist had are
    // sent.
    send(database, targets, songIds, duplicates)
    hideOnlineDuplicateDialog(showDuplicateDialog)
    return onDismiss()
}

@Composable
fun onlinePlaylistDialogColumn(duplicates: MutableState<*>, scope: ColumnScope): Any = playlistDialogColumn(duplicates, scope)

@Composable
fun onlinePlaylistButtons(
    onDismiss: () -> Any?,
    database: MusicDatabase,
    targets: MutableState<*>,
    songIds: MutableState<*>,
    duplicates: MutableState<*>,
    showDuplicateDialog: MutableState<*>,
    scope: RowScope,
): Any {
    TextButton(onClick = MutableStateAction(showDuplicateDialog, 7) as () -> Unit) { `ComposableSingletons$AddToPlaylistDialogOnlineKt`.dismissButtonLabel(this) }
    TextButton(onClick = AddToPlaylistDialogAction(functions.NoArgFunction { onDismiss() }, database, targets, songIds, duplicates, showDuplicateDialog, 1) as () -> Unit) {
        ComposableSingletonsAddToPlaylistDialogOnline.skipDuplicatesOnlineButtonText(this)
    }
    TextButton(onClick = AddToPlaylistDialogLauncher(functions.NoArgFunction { onDismiss() }, database, targets, songIds, showDuplicateDialog, 1) as () -> Unit) {
        `ComposableSingletons$AddToPlaylistDialogOnlineKt`.confirmButtonLabel(this)
    }
    return Unit
}

/** The online dialog's fixed parts: the duplicates dialog's buttons' labels, the line creating a playlist, the note on synced playlists. */
object `ComposableSingletons$AddToPlaylistDialogOnlineKt` {
    @JvmStatic
    @Composable
    fun confirmButtonLabel(scope: RowScope): Any {
        ComposableSingletonsAddToPlaylistDialogOnline.addAnywayOnlineButtonText(scope)
        return Unit
    }

    @JvmStatic
    @Composable
    fun dismissButtonLabel(scope: RowScope): Any {
        ComposableSingletonsAddToPlaylistDialogOnline.cancelOnlineButtonText(scope)
        return Unit
    }

    @JvmStatic
    @Composable
    fun newPlaylistRowContent(scope: RowScope): Any = `ComposableSingletons$AddToPlaylistDialogKt`.newPlaylistRowContent(scope)

    @JvmStatic
    @Composable
    fun playlistItemContent(scope: LazyItemScope): Any {
        ComposableSingletonsAddToPlaylistDialogOnline.syncedNoteText(scope)
        return Unit
    }

    // The duplicates dialog's title.
    @JvmStatic
    fun lambda_3(composer: Composer, changed: Int): Any = runComposable(composer, changed) { ComposableSingletonsAddToPlaylistDialogOnline.duplicatesOnlineText() }
}
