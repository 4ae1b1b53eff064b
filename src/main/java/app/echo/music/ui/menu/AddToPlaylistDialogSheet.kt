/*
 * Lets the user pick an editable playlist, or open a create-playlist dialog, and adds the song ids
 * that onGetSong supplies for that pick. AddToPlaylistDialog keeps its state in remembered
 * MutableState objects: the playlists, the choice, its ids, its duplicates and two dialog flags.
 * It hands these, untyped, to the list, button and action builders, which read and write the same
 * objects. A tap sets the choice and its ids, then looks up which ids the playlist already holds.
 * It then either adds everything at once or acts on the duplicates flag, whose dialog offers
 * adding all ids or only the new ones. addToPlaylist and onAddToPlaylist write to the database,
 * send the ids online for a playlist with a browseId, hide the duplicates dialog and run
 * onDismiss.
 */
@file:JvmName("AddToPlaylistDialogKt")

package app.echo.music.ui.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import belbedex.echo.music.ui.menu.ComposableSingletonsAddToPlaylistDialog
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.d_2
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.runComposable
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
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
    // Returning before any remember call takes all of the dialog's state out of the composition
    // while it is hidden. Each time it is shown again, the playlists, the choice and the flags
    // start over from their initial values.
    if (!isVisible) return
    val database = LocalDatabase.current
    val coroutineScope = rememberCoroutineScope()
    val playlists = remember { mutableStateOf(emptyList<Playlist>()) }
    // Keyed on Unit, the collection starts once per showing and is cancelled when the dialog
    // leaves the composition. Each emission replaces the whole list, keeping only playlists whose
    // isEditable is true.
    LaunchedEffect(Unit) { database.allPlaylists().collect { list -> playlists.value = list.filter { it.playlist.isEditable } } }
    val showCreatePlaylistDialog = remember { initialShowCreateDialog() }
    // The choice waiting for an answer about its duplicates: the playlist, its songs, the duplicates.
    val selected = remember { mutableStateOf<Playlist?>(null) }
    val songIds = remember { mutableStateOf(emptyList<String>()) }
    val duplicates = remember { mutableStateOf(emptyList<String>()) }
    // Gates the duplicates dialog below; it starts false each time the dialog is shown.
    val showDuplicateDialog = remember { mutableStateOf(false) }
    val dismiss = functions.NoArgFunction { onDismiss() }
    @Suppress("UNCHECKED_CAST")
    val getSong: (Any?, Any?) -> Any? = { playlist, continuation -> (onGetSong as (Any?, Any?) -> Any?)(playlist, continuation) }

    ListDialog(onDismiss = onDismiss) {
        // The list builder gets every piece of shared state, so the rows it draws and the taps it
        // handles work on the same objects the two dialogs below watch.
        MenuLazyListContent(playlists, showCreatePlaylistDialog, coroutineScope, getSong, database, dismiss, selected, songIds, duplicates, showDuplicateDialog).invoke(this)
    }

    // Drawn over the list while its flag is true; the list stays composed underneath.
    if (showCreatePlaylistDialog.value) {
        CreatePlaylistDialog(onDismiss = MutableStateAction(showCreatePlaylistDialog, 1) as () -> Unit)
    }

    if (showDuplicateDialog.value) {
        // This dismiss action is built the same way as the Cancel button's in
        // addToPlaylistButtons, so tapping outside and Cancel act alike.
        DefaultDialog(
            onDismiss = MutableStateAction(showDuplicateDialog, 3) as () -> Unit,
            title = d_2(24).composable(),
            buttons = AddToPlaylistRowContent(dismiss, database, selected, songIds, duplicates, showDuplicateDialog, 0).scoped<FlowRowScope>(),
            content = MenuSectionDispatcher(duplicates, 0).scoped<ColumnScope>(),
        )
    }
}

/**
 * Returns a new state on each call; it is wrapped in remember where used, so one instance lives
 * while the dialog stays shown.
 */
fun initialShowCreateDialog(): MutableState<Boolean> = mutableStateOf(false)

// The dialog called again with the arguments of its call (the Compose restart of it, which the given
// PlaylistItemContent runs): shown while [isVisible]; the written dialog takes no second flag and no text.
@Suppress("UNCHECKED_CAST")
@Composable
fun addToPlaylistRecompose(isVisible: Boolean, flag: Boolean, text: String?, onGetSong: (Any?, Any?) -> Any?, onDismiss: () -> Any?, changed: Int, default: Int): Any {
    // Undoes the cast that AddToPlaylistDialog makes for getSong, turning the two-argument
    // function back into a suspend function of a Playlist. onDismiss is wrapped so its Any? result
    // is dropped.
    AddToPlaylistDialog(isVisible, onGetSong as suspend (Playlist) -> List<String>, { onDismiss() })
    return Unit
}

/**
 * These four pass the state to setShown, true to show and false to hide. The create-playlist pair
 * and the duplicate pair have identical bodies and differ only in name.
 */
fun showCreatePlaylistDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideCreatePlaylistDialog(state: MutableState<*>): Any = setShown(state, false)

fun showDuplicateDialog(state: MutableState<*>): Any = setShown(state, true)

fun hideDuplicateDialog(state: MutableState<*>): Any = setShown(state, false)

// The list: a line that creates a playlist, then the library's editable playlists; one tapped gets
// the songs, unless some are in it already, which are asked about first.
@Suppress("UNCHECKED_CAST")
fun addToPlaylistItems(
    playlists: MutableState<*>,
    showCreatePlaylistDialog: MutableState<*>,
    coroutineScope: CoroutineScope,
    onGetSong: (Any?, Any?) -> Any?,
    database: MusicDatabase,
    onDismiss: () -> Any?,
    selected: MutableState<*>,
    songIds: MutableState<*>,
    duplicates: MutableState<*>,
    showDuplicateDialog: MutableState<*>,
    scope: LazyListScope,
): Any {
    // The create-playlist line comes first, outside the keyed items, so it stays at the top
    // whatever the playlist list holds.
    scope.item(content = MenuSectionDispatcher(showCreatePlaylistDialog, 1).scoped<LazyItemScope>())
    // Keys in a lazy list must be unique, so each playlist id may appear once. Keying by id also
    // keeps a row's identity when a new emission replaces the list.
    scope.items(playlists.value as List<Playlist>, key = { it.id }) { playlist ->
        PlaylistListItem(
            playlist,
            modifier = Modifier.clickable {
                // Launched in the dialog's remembered scope, so the work is cancelled if the
                // dialog leaves the composition before it finishes.
                coroutineScope.launch {
                    (selected as MutableState<Playlist?>).value = playlist
                    (songIds as MutableState<List<String>>).value = callSuspend(onGetSong, playlist) as List<String>
                    (duplicates as MutableState<List<String>>).value =
                        withContext(Dispatchers.IO) { MenuListBuilder(selected, songIds, 0).invoke(database) } as List<String>
                    // With no duplicates the ids are added straight away. Otherwise the else
                    // branch acts on showDuplicateDialog, the flag that gates the duplicates
                    // dialog.
                    if (duplicates.value.isEmpty()) {
                        AddToPlaylistDialogLauncher(functions.NoArgFunction { onDismiss() }, database, selected, songIds, showDuplicateDialog, 0).invoke()
                    } else {
                        MutableStateAction(showDuplicateDialog, 2).invoke()
                    }
                }
            },
        )
    }
    // Each builder returns Unit typed as Any, so it fits callbacks declared to return a value.
    return Unit
}

// Calls a suspend function handed on as a plain function of its argument and continuation.
internal suspend fun callSuspend(function: (Any?, Any?) -> Any?, argument: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation -> function(argument, continuation) }

/**
 * A full-width row with its children centred vertically; a tap anywhere on it acts on the
 * create-playlist flag. Its icon and label come from newPlaylistRowContent.
 */
@Composable
fun createPlaylistItem(showCreatePlaylistDialog: MutableState<*>, scope: LazyItemScope): Any {
    Row(Modifier.fillMaxWidth().clickable(onClick = MutableStateAction(showCreatePlaylistDialog, 0) as () -> Unit), verticalAlignment = Alignment.CenterVertically) {
        `ComposableSingletons$AddToPlaylistDialogKt`.newPlaylistRowContent(this)
    }
    return Unit
}

// The songs among those chosen that the playlist has already.
@Suppress("UNCHECKED_CAST")
fun queryPlaylistSongs(selected: MutableState<*>, songIds: MutableState<*>, database: MusicDatabase): Any {
    // Without a chosen playlist nothing can be a duplicate, so the empty list is returned.
    val playlist = selected.value as Playlist? ?: return emptyList<String>()
    // runBlocking waits only for the flow's first emission, a snapshot of the playlist's songs
    // right now. It blocks the calling thread meanwhile, so the caller belongs on a background
    // thread. The ids go into a HashSet so each membership test below takes constant time.
    val inPlaylist = runBlocking { database.playlistWithSongs(playlist.id).first() }.mapTo(HashSet()) { it.song.id }
    // Keeps the order and any repeats of the chosen ids: chosen a, b, c against a playlist of b,
    // c, d gives b, c.
    return (songIds.value as List<String>).filter { it in inPlaylist }
}

// Appends the songs, less those to skip, to the playlist chosen.
@Suppress("UNCHECKED_CAST")
fun insertPlaylistSongs(selected: MutableState<*>, songIds: MutableState<*>, skipped: MutableState<*>, database: MusicDatabase): Any {
    // No playlist chosen: nothing is written.
    val playlist = selected.value as Playlist? ?: return Unit
    val skip = (skipped.value as List<String>).toSet()
    // With chosen a, b, c and skipped b, the playlist gets a and c, in that order; an empty skip
    // list adds all three.
    database.addSongToPlaylist(playlist, (songIds.value as List<String>).filter { it !in skip })
    return Unit
}

// Adds every song ("add anyway", or when none is in the playlist yet).
@Suppress("UNCHECKED_CAST")
fun addToPlaylist(onDismiss: () -> Any?, database: MusicDatabase, selected: MutableState<*>, songIds: MutableState<*>, showDuplicateDialog: MutableState<*>): Any? {
    // The skip list here is a new empty state, where onAddToPlaylist passes the duplicates. The
    // online copy below is likewise sent every id.
    database.transaction(AddToPlaylistDialogAction2(selected, songIds, mutableStateOf(emptyList<String>()), 0) as MusicDatabase.() -> Unit)
    sendToSyncedPlaylist(selected.value as Playlist?, songIds.value as List<String>)
    // The duplicates dialog is hidden before onDismiss runs, and onDismiss's result is what this
    // function returns.
    hideDuplicateDialog(showDuplicateDialog)
    return onDismiss()
}

// Adds the songs the playlist hasn't yet ("skip duplicates").
@Suppress("UNCHECKED_CAST")
fun onAddToPlaylist(onDismiss: () -> Any?, database: MusicDatabase, selected: MutableState<*>, songIds: MutableState<*>, duplicates: MutableState<*>, showDuplicateDialog: MutableState<*>): Any? {
    database.transaction(AddToPlaylistDialogAction2(selected, songIds, duplicates, 0) as MusicDatabase.() -> Unit)
    // Mirrors the local write: chosen a, b, c with duplicate b sends a and c. Turning duplicates
    // into a set makes each removal check constant time.
    sendToSyncedPlaylist(selected.value as Playlist?, (songIds.value as List<String>) - (duplicates.value as List<String>).toSet())
    hideDuplicateDialog(showDuplicateDialog)
    return onDismiss()
}

// A playlist synced with the account gets the songs online too.
private fun sendToSyncedPlaylist(playlist: Playlist?, songIds: List<String>) {
    // Only playlists with a browseId are synced; for the rest, and for a null playlist, nothing
    // goes online.
    val browseId = playlist?.playlist?.browseId ?: return
    // A new scope on the IO dispatcher, not tied to the dialog, so the uploads go on after it
    // closes. The ids are sent one call at a time, in list order.
    kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch { songIds.forEach { InnerTubeApi.addToPlaylist(browseId, it) } }
}

// The duplicates dialog's text and buttons: cancel, skip the duplicates, add them anyway.
@Composable
fun playlistDialogColumn(duplicates: MutableState<*>, scope: ColumnScope): Any {
    // The count both selects the plural form and fills the number in the text, so three duplicates
    // gives the form for three with 3 in it.
    val count = (duplicates.value as List<*>).size
    Text(pluralStringResource(R.plurals.duplicates_description, count, count))
    return Unit
}

@Composable
fun addToPlaylistButtons(
    onDismiss: () -> Any?,
    database: MusicDatabase,
    selected: MutableState<*>,
    songIds: MutableState<*>,
    duplicates: MutableState<*>,
    showDuplicateDialog: MutableState<*>,
    scope: RowScope,
): Any {
    // Three buttons, left to right: Cancel, built like the duplicates dialog's own dismiss action;
    // skip duplicates, the only one of the three given the duplicates list; and add anyway.
    TextButton(onClick = MutableStateAction(showDuplicateDialog, 3) as () -> Unit) { `ComposableSingletons$AddToPlaylistDialogKt`.dismissButtonLabel(this) }
    TextButton(onClick = AddToPlaylistDialogAction(functions.NoArgFunction { onDismiss() }, database, selected, songIds, duplicates, showDuplicateDialog, 0) as () -> Unit) {
        ComposableSingletonsAddToPlaylistDialog.skipDuplicatesButtonText(this)
    }
    // Built the same way as the action that runs on a tap with no duplicates, so add anyway takes
    // the same path as an add with no duplicates.
    TextButton(onClick = AddToPlaylistDialogLauncher(functions.NoArgFunction { onDismiss() }, database, selected, songIds, showDuplicateDialog, 0) as () -> Unit) {
        `ComposableSingletons$AddToPlaylistDialogKt`.confirmButtonLabel(this)
    }
    return Unit
}

/** The dialog's fixed parts: the duplicates dialog's buttons' labels and the line creating a playlist. */
object `ComposableSingletons$AddToPlaylistDialogKt` {
    @JvmStatic
    @Composable
    fun confirmButtonLabel(scope: RowScope): Any {
        ComposableSingletonsAddToPlaylistDialog.addAnywayButtonText(scope)
        return Unit
    }

    @JvmStatic
    @Composable
    fun dismissButtonLabel(scope: RowScope): Any {
        ComposableSingletonsAddToPlaylistDialog.cancelButtonText(scope)
        return Unit
    }

    @JvmStatic
    @Composable
    fun newPlaylistRowContent(scope: RowScope): Any {
        // The add icon has no content description because the text beside it names the action. Its
        // padding sets the row's height and the gap before the text.
        Icon(painterResource(R.drawable.add), contentDescription = null, modifier = Modifier.padding(start = 20.dp, top = 14.dp, end = 16.dp, bottom = 14.dp))
        Text(stringResource(R.string.create_playlist), style = MaterialTheme.typography.bodyLarge)
        return Unit
    }

    // The duplicates dialog's title.
    @JvmStatic
    fun lambda_4(composer: Composer, changed: Int): Any = runComposable(composer, changed) { ComposableSingletonsAddToPlaylistDialog.duplicatesText() }
}

/**
 * Holds one static helper, which writes a song row through database.insert and returns Unit.
 */
object `AddToPlaylistDialogOnlineKt$AddToPlaylistDialogOnline$2$1$3$1$1$1$1$2$1$2` {
    // Keeps a song that is to be added to a playlist, unless it is kept already.
    @JvmStatic
    fun e(song: SongEntity, database: MusicDatabase): Any {
        database.insert(song)
        return Unit
    }
}
