/*
 * Builds the menus shown for several selected songs at once, and the player and database work
 * behind their lines: SelectionSongMenu serves library or playlist songs, and
 * SelectionMediaMetadataMenu serves songs picked in the queue. SelectionSongMenu owns the shown or
 * hidden flags of its dialogs and the selection's download state. It composes the confirmation
 * dialogs and passes those flags, with the songs, into a lazy list whose lines come from
 * selectionMenuItems and the item functions below it. Most on…Selection bodies close the menu, run
 * their action and only then clear the selection, in that order. The clear action reaches the
 * toolbar buttons through the LocalSelectionClear composition local rather than as a parameter.
 * The file-level JvmName makes these top-level functions appear to Java as members of
 * SelectionSongsMenuKt.
 */
@file:JvmName("SelectionSongsMenuKt")

package app.echo.music.ui.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.internal.o_2
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.offline.Download
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuContentLambda
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.utils.SyncUtils
import echo.music.LocalSyncUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.media3.common.Timeline
import belbedex.echo.music.models.MediaMetadata
import androidx.compose.ui.res.stringResource
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.NewMenuItem
import belbedex.echo.music.db.entities.PlaylistSongMap
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import java.time.LocalDateTime

// The menu of the songs selected in a list: play, shuffle, play next, add to queue, add to
// playlist, download or remove their downloads, like them all, remove them from the playlist they
// were selected in, or delete them from the library. Each action clears the selection.
@Composable
fun SelectionSongMenu(
    songSelection: List<Song>,
    onDismiss: () -> Unit,
    clearAction: () -> Unit,
    songPosition: List<PlaylistSongMap>? = emptyList(),
) {
    val database = LocalDatabase.current
    // Without a player connection the function returns before composing anything, so neither the
    // list nor any dialog appears.
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val syncUtils = LocalSyncUtils.current
    val coroutineScope = rememberCoroutineScope()
    // Remembered across recompositions and overwritten on every recomposition by the next line, so
    // the list builder reads the current download state through one stable object.
    val downloadState = remember { mutableIntStateOf(-1) }
    // A null state becomes -1, which never equals Download.STATE_COMPLETED, so the list then
    // offers the download line rather than the remove-download one.
    downloadState.intValue = rememberDownloadState(songSelection.map { it.id }) ?: -1
    // rememberSaveable keeps these flags across configuration changes, and its factory runs only
    // when nothing was saved, so an open dialog stays open after, for example, a rotation.
    val showAddToPlaylist = rememberSaveable { initialShowSelectionAddToPlaylist() }
    val showRemoveDownload = rememberSaveable { initialShowRemoveDownload() }
    val showDelete = rememberSaveable { mutableStateOf(false) }
    val showRemoveFromPlaylist = rememberSaveable { mutableStateOf(false) }
    val expanded = rememberSaveable { mutableStateOf(false) }
    // Wrapped once, so the same objects are handed to SelectionSongsAction both in the
    // confirmation callbacks below and in the list.
    val dismiss = functions.NoArgFunction { onDismiss() }
    val clear = functions.NoArgFunction { clearAction() }

    // The dialog calls onGetSong to get the ids of the songs selected at that moment. Closing the
    // dialog changes its flag and then clears the selection, which is why onAddSelectionToPlaylist
    // clears nothing itself.
    AddToPlaylistDialog(
        isVisible = showAddToPlaylist.value,
        onGetSong = { songSelection.map { it.id } },
        onDismiss = {
            MutableStateAction2(showAddToPlaylist, 3).invoke()
            clearAction()
        },
    )

    // The confirm callback first changes the dialog's flag and then runs the selection action with
    // the same dismiss and clear wrappers the menu lines use. The delete dialog below differs only
    // in its flag, its fixed texts and the action's number.
    SelectionConfirmDialog(showRemoveDownload, SelectionSongsComposableRouter(3), SelectionSongsMenuComposable(1), MutableStateAction2(showRemoveDownload, 5), MutableStateAction2(showRemoveDownload, 10), MenuRowComposable(1)) {
        MutableStateAction2(showRemoveDownload, 11).invoke()
        SelectionSongsAction(dismiss, playerConnection, songSelection, clear, 6).invoke()
    }
    SelectionConfirmDialog(showDelete, SelectionSongsComposableRouter(4), SelectionSongsMenuComposable(2), MutableStateAction2(showDelete, 7), MutableStateAction2(showDelete, 8), MenuRowComposable(2)) {
        MutableStateAction2(showDelete, 9).invoke()
        SelectionSongsAction(dismiss, playerConnection, songSelection, clear, 8).invoke()
    }
    // Composed only when the songs came with their playlist entries. A null or empty songPosition
    // leaves out both this dialog and its menu line.
    if (!songPosition.isNullOrEmpty()) {
        SelectionConfirmDialog(showRemoveFromPlaylist, SelectionSongsComposableRouter(5), SelectionSongsMenuComposable(3), MutableStateAction2(showRemoveFromPlaylist, 13), MutableStateAction2(showRemoveFromPlaylist, 14), MenuRowComposable(3)) {
            MutableStateAction2(showRemoveFromPlaylist, 13).invoke()
            onDismiss()
            // A fresh IntRef starts the removal count at zero for each confirmation. The menu is
            // dismissed before the transaction runs, and the selection is cleared after it.
            database.transaction(MenuDispatchFunction(songPosition, Ref.IntRef(), 9) as MusicDatabase.() -> Unit)
            clearAction()
        }
    }

    // orEmpty turns a null songPosition into an empty list, so the list builder never receives
    // null. The dialog flags are passed as state objects, so the list's lines can open the dialogs
    // composed above.
    LazyColumn(
        content = LazyListSongsContent(
            songSelection, dismiss, playerConnection, songPosition.orEmpty(), clear, showAddToPlaylist, database, coroutineScope,
            showRemoveDownload, context, downloadState, expanded, syncUtils, showDelete,
        ) as LazyListScope.() -> Unit,
    )
    if (!songPosition.isNullOrEmpty()) {
        // the line asking to take the songs out of the playlist they were selected in
        SelectionRemoveFromPlaylistLine(showRemoveFromPlaylist)
    }
}

@Composable
private fun SelectionRemoveFromPlaylistLine(show: MutableState<Boolean>) {
    // The click runs a MutableStateAction2 on the given flag. Only that state object changes, and
    // the remove-from-playlist dialog in SelectionSongMenu reads it.
    MenuLine(SelectionSongsMenuComposable(4).composable(), SelectionSongsMenuComposable(5).composable(), MutableStateAction2(show, 12) as () -> Unit)
}

// A confirmation: its text, cancel and the confirming button's label.
@Composable
private fun SelectionConfirmDialog(show: MutableState<Boolean>, title: (Any?, Any?) -> Any?, text: (Any?, Any?) -> Any?, onDismiss: () -> Any?, onCancel: () -> Any?, confirmLabel: MenuRowComposable, onConfirm: () -> Unit) {
    // A hidden dialog composes nothing, so the flag alone decides whether the dialog exists.
    if (!show.value) return
    // Dismissing (a tap outside or back) and the cancel button get separate state actions. The
    // icon is the same for every confirmation. The confirm button calls onConfirm directly, so the
    // caller must hide the dialog itself, as each caller's first step does.
    DefaultDialog(
        onDismiss = { onDismiss() },
        icon = SelectionSongsComposableRouter(6).composable(),
        title = title.composable(),
        buttons = {
            TextButton(onClick = { onCancel() }) { MenuRowComposable(0).scoped<RowScope>()(this) }
            TextButton(onClick = onConfirm) { confirmLabel.scoped<RowScope>()(this) }
        },
        content = { text.composable()() },
    )
}

// The menu's lines: how many songs (opening their list), the actions' buttons, play next, add to
// playlist, download or remove the download, and delete from the library.
@Suppress("UNCHECKED_CAST")
fun selectionMenuItems(
    songs: List<*>,
    onDismiss: () -> Any?,
    playerConnection: PlayerConnection,
    songPosition: List<*>,
    clearAction: () -> Any?,
    showAddToPlaylist: MutableState<*>,
    database: MusicDatabase,
    coroutineScope: CoroutineScope,
    showRemoveDownload: MutableState<*>,
    context: Context,
    downloadState: MutableIntState,
    expanded: MutableState<*>,
    syncUtils: SyncUtils,
    showDelete: MutableState<*>,
    scope: LazyListScope,
): Any = with(scope) {
    // The cast is unchecked: an element is only checked as a Song where a line later reads it.
    val list = songs as List<Song>
    val dismiss = functions.NoArgFunction { onDismiss() }
    val clear = functions.NoArgFunction { clearAction() }
    // Three titles are listed at first. This state is created inside the list builder, not
    // remembered, and the header item and the title item share it.
    val shown = mutableIntStateOf(3)
    item(content = SelectionSongsItemContent2(list, context, shown, expanded, 0).scoped<LazyItemScope>())
    // The title list appears only while expanded holds true, so a null or non-Boolean value counts
    // as collapsed.
    if (expanded.value == true) item(content = SelectionSongsItemContent2(list, context, shown, expanded, 1).scoped<LazyItemScope>())
    // Both toolbar rows sit inside a provider of LocalSelectionClear, because
    // selectionPrimaryActions and selectionSecondaryActions read the clear action from there. That
    // local is static, and its default is a function that does nothing, so a button composed
    // outside such a provider clears nothing.
    item { CompositionLocalProvider(LocalSelectionClear provides clear) { Row(Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) { RowMenuContent(0, context, showAddToPlaylist, list).scoped<RowScope>()(this) } } }
    item { CompositionLocalProvider(LocalSelectionClear provides clear) { Row(Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) { RowMenuContent(1, context, showAddToPlaylist, list).scoped<RowScope>()(this) } } }
    item { Column { MenuRowComposable(5).scoped<ColumnScope>()(this) } }
    // This item gets onDismiss and clearAction as new lambdas rather than the dismiss and clear
    // wrappers made above.
    item(content = MenuContentLambda({ onDismiss() }, playerConnection, list, { clearAction() }, showAddToPlaylist).scoped<LazyItemScope>())
    // Only a finished download offers removal, and it opens the confirmation through
    // showRemoveDownload instead of acting at once. Any other state, including the -1 set when the
    // state is unknown, gets the download line.
    if (downloadState.intValue == Download.STATE_COMPLETED) {
        item { MenuLine(SelectionSongsMenuComposable(10).composable(), SelectionSongsMenuComposable(11).composable(), MutableStateAction2(showRemoveDownload, 4) as () -> Unit) }
    } else {
        // The download action is stored as the value of a new state rather than passed as a
        // lambda. SelectionSongsAction with the wrappers runs only when that stored value is
        // invoked.
        item(content = MenuSectionDispatcher(mutableStateOf(functions.NoArgFunction { SelectionSongsAction(dismiss, playerConnection, list, clear, 5).invoke() }), 10).scoped<LazyItemScope>())
    }
    // The lambda runs selectionAction with an empty action, so invoking it only closes the menu
    // and then clears the selection.
    item(content = MenuContentLambda(list, { selectionAction(onDismiss, clearAction) {} }, database, syncUtils, expanded, 5).scoped<LazyItemScope>())
    // Deleting from the library never acts directly: the line only flips showDelete, so the
    // confirmation comes first.
    item { MenuLine(SelectionSongsMenuComposable(18).composable(), SelectionSongsMenuComposable(19).composable(), MutableStateAction2(showDelete, 6) as () -> Unit) }
    // Sharing and copying the links act at once through ListActionThunk with the context and the
    // songs. The two lines differ only in ListActionThunk's last argument.
    item { MenuLine(SelectionSongsMenuComposable(20).composable(), SelectionSongsMenuComposable(21).composable(), ListActionThunk(context, list, 0) as () -> Unit) }
    item { MenuLine(SelectionSongsMenuComposable(22).composable(), SelectionSongsMenuComposable(23).composable(), ListActionThunk(context, list, 1) as () -> Unit) }
    item { Column { MenuRowComposable(4).scoped<ColumnScope>()(this) } }
    Unit
}

// Play next, add to queue and add to playlist.
@Suppress("UNCHECKED_CAST")
@Composable
fun selectionPlayerItems(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<*>, clearAction: () -> Any?, showAddToPlaylist: MutableState<*>, scope: LazyItemScope): Any {
    // The same unchecked cast as in selectionMenuItems.
    val list = songs as List<Song>
    val dismiss = functions.NoArgFunction { onDismiss() }
    val clear = functions.NoArgFunction { clearAction() }
    // Play next and add to queue pass action numbers 2 and 3 to SelectionSongsAction, together
    // with the wrapped dismiss and clear. Nothing runs until a line is tapped.
    MenuLine(SelectionSongsMenuComposable(6).composable(), SelectionSongsMenuComposable(7).composable(), SelectionSongsAction(dismiss, playerConnection, list, clear, 2) as () -> Unit)
    MenuLine(SelectionSongsMenuComposable(8).composable(), SelectionSongsMenuComposable(9).composable(), SelectionSongsAction(dismiss, playerConnection, list, clear, 3) as () -> Unit)
    // The add-to-playlist line is built from the showAddToPlaylist state and applied to the item
    // scope this function received.
    MenuSectionDispatcher(showAddToPlaylist, 11).scoped<LazyItemScope>()(scope)
    return Unit
}

// Like them all (or take the likes back), and remove them from the library; onDismiss closes the
// menu and clears the selection.
@Suppress("UNCHECKED_CAST")
@Composable
fun selectionLibraryItems(songs: List<*>, onDismiss: () -> Any?, database: MusicDatabase, syncUtils: SyncUtils, expanded: MutableState<*>, scope: LazyItemScope): Any {
    val list = songs as List<Song>
    // all is true for an empty list, so an empty selection shows the variant chosen for an
    // all-liked selection.
    val allLiked = list.all { it.song.liked }
    // The icon and the label both follow allLiked, which is computed from the songs as passed in.
    // A change of likes shows only once the menu is composed again with updated songs.
    MenuLine(
        if (allLiked) SelectionSongsMenuComposable(12).composable() else SelectionSongsMenuComposable(13).composable(),
        if (allLiked) SelectionSongsMenuComposable(14).composable() else SelectionSongsMenuComposable(15).composable(),
        o_2(list, functions.NoArgFunction { onDismiss() }, database, syncUtils) as () -> Unit,
    )
    // Shown when at least one song is in the library (inLibrary not null). The action still
    // receives every selected song, including those outside the library.
    if (list.any { it.song.inLibrary != null }) {
        // MenuActionSupplier is invoked first, and onDismiss runs after it returns.
        MenuLine(SelectionSongsMenuComposable(16).composable(), SelectionSongsMenuComposable(17).composable(), {
            (MenuActionSupplier(database, list, expanded, 9) as () -> Unit)()
            onDismiss()
        })
    }
    return Unit
}

// The header: how many songs are selected; a tap shows or hides their titles.
@Suppress("UNCHECKED_CAST")
@Composable
fun songSelectionItem(songs: List<*>, context: Context, shown: MutableIntState, expanded: MutableState<*>, scope: LazyItemScope): Any {
    // getQuantityString takes the count twice: once to choose the plural form and once as the
    // format argument, so five songs pick the form for five and put 5 into the text. The trailing
    // icon changes with expanded. The click writes value != true, so a null or non-Boolean value
    // becomes true, and the cast assumes the state holds Booleans.
    ListItem(
        headlineContent = { Text(context.resources.getQuantityString(R.plurals.n_song, songs.size, songs.size)) },
        trailingContent = SelectionSongsMenuComposable(if (expanded.value == true) 24 else 25).composable(),
        modifier = Modifier.clickable { (expanded as MutableState<Boolean>).value = expanded.value != true },
    )
    HorizontalDivider()
    return Unit
}

// The titles of the songs selected: the first few, and a line showing more.
@Suppress("UNCHECKED_CAST")
@Composable
fun songSelectionRow(songs: List<*>, context: Context, shown: MutableIntState, expanded: MutableState<*>, scope: LazyItemScope): Any {
    // Only the first shown.intValue titles are listed, each cut to one line. take returns the
    // whole list when the list is shorter than that.
    Column(Modifier.padding(horizontal = 20.dp)) {
        (songs as List<Song>).take(shown.intValue).forEach { Text(it.song.title, style = MaterialTheme.typography.bodyMedium, maxLines = 1) }
        // The show-more button stays while titles remain hidden and adds ten per tap. With 25
        // songs the list shows 3 titles, then 13, then 23, and then all 25 once shown reaches 33,
        // at which point the button disappears.
        if (songs.size > shown.intValue) {
            TextButton(onClick = { shown.intValue += 10 }) { SelectionSongsMenuComposable(26).composable()() }
        }
    }
    return Unit
}

// The selection's clear action, for the buttons at the top (the given RowMenuContent carries none).
private val LocalSelectionClear = staticCompositionLocalOf { functions.NoArgFunction { } }

// The buttons at the top: play, shuffle, add to queue; then add to playlist, download.
@Suppress("UNCHECKED_CAST")
@Composable
fun selectionPrimaryActions(songs: List<*>, context: Context, showAddToPlaylist: MutableState<*>, scope: RowScope): Any {
    // Without a player connection no buttons are composed, and the row stays empty.
    val playerConnection = LocalPlayerConnection.current ?: return Unit
    val menuState = LocalMenuState.current
    // These buttons close the menu through LocalMenuState rather than through the menu's
    // onDismiss.
    val dismiss = functions.NoArgFunction { menuState.dismiss() }
    // Not remembered: a new state is created on each composition, so it always matches the current
    // list. An empty selection only dims the icons.
    val enabled = mutableStateOf(songs.isNotEmpty())
    // In each pair, the first number is the action kind sent to SelectionSongsAction, while the
    // list index picks the icon. The two need not match: add to queue uses icon 2 with kind 3.
    listOf(0 to R.string.play, 1 to R.string.shuffle, 3 to R.string.add_to_queue).forEachIndexed { index, (kind, text) ->
        scope.SelectionButton(SelectionSongsToolbarComposable(enabled, index), text, SelectionSongsAction(dismiss, playerConnection, songs as List<Song>, LocalSelectionClear.current, kind))
    }
    return Unit
}

@Suppress("UNCHECKED_CAST")
@Composable
fun selectionSecondaryActions(songs: List<*>, context: Context, showAddToPlaylist: MutableState<*>, scope: RowScope): Any {
    val playerConnection = LocalPlayerConnection.current ?: return Unit
    val menuState = LocalMenuState.current
    val enabled = mutableStateOf(songs.isNotEmpty())
    // Uses the same state action number, 2, as selectionPlaylistItem, so both ways of adding to a
    // playlist change showAddToPlaylist the same way.
    scope.SelectionButton(SelectionSongsToolbarComposable(enabled, 3), R.string.add_to_playlist, MutableStateAction2(showAddToPlaylist, 2))
    // Download uses icon 4 with action kind 5, the same kind the menu's own download line passes.
    scope.SelectionButton(
        SelectionSongsToolbarComposable(enabled, 4),
        R.string.action_download,
        SelectionSongsAction(functions.NoArgFunction { menuState.dismiss() }, playerConnection, songs as List<Song>, LocalSelectionClear.current, 5),
    )
    return Unit
}

@Composable
private fun RowScope.SelectionButton(icon: (Any?, Any?) -> Any?, text: Int, onClick: () -> Any?) {
    // weight(1f) gives every button an equal share of the row. The first padding lies outside the
    // clickable area and the second inside it, so the 4 dp margin takes no taps while the 8 dp
    // inner space does.
    Column(
        Modifier.weight(1f).padding(4.dp).clickable { onClick() }.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is composed first, and the label below it is kept to one line.
        icon.composable()()
        Text(stringResource(text), style = MaterialTheme.typography.labelMedium, maxLines = 1)
    }
}

// The toolbar's icons, shown dimmed while there is nothing to act on.
@Composable
fun playSelectionIcon(enabled: MutableState<*>): Any = selectionIcon(R.drawable.play, enabled)

@Composable
fun shuffleSelectionIcon(enabled: MutableState<*>): Any = selectionIcon(R.drawable.shuffle, enabled)

@Composable
fun queueSelectionIcon(enabled: MutableState<*>): Any = selectionIcon(R.drawable.queue_music, enabled)

@Composable
fun playlistSelectionIcon(enabled: MutableState<*>): Any = selectionIcon(R.drawable.playlist_add, enabled)

@Composable
fun downloadSelectionIcon(enabled: MutableState<*>): Any = selectionIcon(R.drawable.download, enabled)

@Composable
private fun selectionIcon(id: Int, enabled: MutableState<*>): Any {
    // Only the opacity shows the enabled state: 1 when enabled holds true, and 0.4 otherwise,
    // including when it holds null.
    Icon(painterResource(id), contentDescription = null, modifier = Modifier.alpha(if (enabled.value == true) 1f else 0.4f))
    return Unit
}

// The add to playlist line, and the download line (state holds the download to start).
@Composable
fun selectionPlaylistItem(showAddToPlaylist: MutableState<*>, scope: LazyItemScope): Any {
    // Opens the playlist choice by changing showAddToPlaylist; SelectionSongMenu composes the
    // dialog itself.
    MenuLine(SelectionSongsMenuComposable(27).composable(), SelectionSongsMenuComposable(28).composable(), MutableStateAction2(showAddToPlaylist, 2) as () -> Unit)
    return Unit
}

@Composable
fun selectionDownloadItem(download: MutableState<*>, scope: LazyItemScope): Any {
    // The click reads the state's current value and calls it as a function, so whichever action
    // was last stored is the one that runs.
    MenuLine(SelectionSongsMenuComposable(29).composable(), SelectionSongsComposableRouter(0).composable(), { (download.value as () -> Any?)() })
    return Unit
}

// Sharing the selected songs' links, and copying them.
@Suppress("UNCHECKED_CAST")
fun selectionContextAction(songs: List<*>, context: Context): Any {
    // One link per song, each being SONG_LINK followed by the song's id, joined by line breaks:
    // two songs give two lines in the shared text.
    shareLink(context, (songs as List<Song>).joinToString("\n") { SONG_LINK + it.id })
    return Unit
}

@Suppress("UNCHECKED_CAST")
fun selectionContextCallback(songs: List<*>, context: Context): Any {
    // Builds the same text as selectionContextAction, but copies it instead of sharing it.
    copyLink(context, null, (songs as List<Song>).joinToString("\n") { SONG_LINK + it.id })
    return Unit
}

// The songs selected leave the library (they stay in their playlists).
@Suppress("UNCHECKED_CAST")
fun removeSelectionFromLibrary(database: MusicDatabase, songs: List<*>, expanded: MutableState<*>): Any {
    // All updates run inside one query block with the database as receiver. Setting inLibrary to
    // null keeps the song rows, which are updated rather than deleted. The cast on the next line
    // assumes expanded holds a Boolean.
    database.query { (songs as List<Song>).forEach { update(it.song.copy(inLibrary = null)) } }
    (expanded as MutableState<Boolean>).value = false
    return Unit
}

// The likes of the songs, all given or all taken back.
@Suppress("UNCHECKED_CAST")
fun songsStateTransaction(database: MusicDatabase, songs: List<*>, liked: MutableState<*>): Any {
    // Taken once, so every song changed in this call gets the same date. When liked holds true,
    // each song is liked with that date; any other value takes the likes back and clears
    // likedDate.
    val now = LocalDateTime.now()
    (songs as List<Song>).forEach { database.update(it.song.copy(liked = liked.value == true, likedDate = if (liked.value == true) now else null)) }
    return Unit
}

// The songs leave the playlist they were selected in, the later ones moving up; removed counts them.
@Suppress("UNCHECKED_CAST")
fun songsRefTransaction(maps: List<*>, removed: Ref.IntRef, database: MusicDatabase): Any {
    (maps as List<PlaylistSongMap>).sortedByDescending { it.position }.forEach { map ->
        database.delete(map)
        // After each delete, move is called from the removed position to Int.MAX_VALUE in that
        // playlist. Working from the highest position down means a move never shifts an entry
        // still to be handled: with positions 1 and 4, position 4 goes first, and position 1 is
        // still correct when its turn comes.
        database.move(map.playlistId, map.position, Int.MAX_VALUE)
        // Counts one per removed entry, so the caller's IntRef holds the total afterwards.
        removed.element++
    }
    return Unit
}

// The menu's dialogs shown and hidden: the choice of a playlist (l0, j0), removing the download
// (Q; z, e0, j), deleting (w; B, v, A), taking the songs out of the playlist (h0; o, f).
@JvmName("l0")
fun l0Selection(state: MutableState<*>): Any = setShown(state, true)
/**
 * Each of these only calls setShown with true or false. JvmName gives Java callers the short name,
 * while Kotlin code uses the longer one.
 */
@JvmName("j0")
fun j0Selection(state: MutableState<*>): Any = setShown(state, false)
@JvmName("Q")
fun QSelection(state: MutableState<*>): Any = setShown(state, true)
@JvmName("z")
fun zSelection(state: MutableState<*>): Any = setShown(state, false)
@JvmName("w")
fun wSelection(state: MutableState<*>): Any = setShown(state, true)
@JvmName("B")
fun BSelection(state: MutableState<*>): Any = setShown(state, false)
@JvmName("v")
fun vSelection(state: MutableState<*>): Any = setShown(state, false)
@JvmName("A")
fun ASelection(state: MutableState<*>): Any = setShown(state, false)
@JvmName("e0")
fun e0Selection(state: MutableState<*>): Any = setShown(state, false)
@JvmName("j")
fun jSelection(state: MutableState<*>): Any = setShown(state, false)
@JvmName("h0")
fun h0Selection(state: MutableState<*>): Any = setShown(state, true)
@JvmName("o")
fun oSelection(state: MutableState<*>): Any = setShown(state, false)
@JvmName("f")
fun fSelection(state: MutableState<*>): Any = setShown(state, false)

// (named so in Java: the other menus have Kotlin functions of this name in this package)
@JvmName("initialShowAddToPlaylist")
fun initialShowSelectionAddToPlaylist(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Returns a new false flag on each call. As the rememberSaveable factory in SelectionSongMenu, it
 * runs only when no saved value exists.
 */
fun initialShowRemoveDownload(): MutableState<Boolean> = mutableStateOf(false)

// The bodies the given lambda classes of the selection menu call.

@Composable
fun recomposeSelectionMenu(songSelection: List<Song>, onDismiss: () -> Any?, clearAction: () -> Any?, songPosition: List<PlaylistSongMap>?, changed: Int, default: Int): Any {
    // Forwards to SelectionSongMenu, wrapping each callback in a lambda that drops its result,
    // because the menu takes Unit-returning functions.
    SelectionSongMenu(songSelection, { onDismiss() }, { clearAction() }, songPosition)
    return Unit
}

@Composable
fun recomposeSelectionMenuContent(songSelection: List<Song>, onDismiss: () -> Any?, clearAction: () -> Any?, songPosition: List<PlaylistSongMap>?, changed: Int, default: Int): Any =
    recomposeSelectionMenu(songSelection, onDismiss, clearAction, songPosition, changed, default)

/**
 * Plays the songs in their selected order, converted to media metadata, with null as the second
 * argument. onShuffleSelection differs only in shuffled = true.
 */
fun onPlaySelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { playSongs(playerConnection, null, songs.map { it.toMediaMetadata() }, shuffled = false) }

fun onShuffleSelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { playSongs(playerConnection, null, songs.map { it.toMediaMetadata() }, shuffled = true) }

/**
 * Play next and add to queue convert each song to a media item and hand the whole list to the
 * player connection in one call.
 */
fun onPlayNextSelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { playerConnection.playNext(songs.map { it.toMediaItem() }) }

fun onAddSelectionToQueue(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { playerConnection.addToQueue(songs.map { it.toMediaItem() }) }

// Opens the choice of a playlist (showDialog); the selection is cleared once it is made.
fun onAddSelectionToPlaylist(showDialog: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any {
    // Unlike the bodies around it, this one does not go through selectionAction, so the menu is
    // not dismissed here.
    showDialog()
    return Unit
}

/**
 * Each download receives a pair of the song's id and its title.
 */
fun onDownloadSelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { downloadSongs(playerConnection.service, songs.map { it.id to it.song.title }) }

fun onRemoveSelectionDownload(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { removeDownloads(playerConnection.service, songs.map { it.id }) }

// Likes every selected song; when all are liked already, takes their likes back.
fun onLikeSelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) { playerConnection.database.transaction(DatabaseAction(songs, 0) as MusicDatabase.() -> Unit) }

/**
 * Downloads are removed first, and only for songs marked as downloaded; the database transaction
 * follows. Both steps run between closing the menu and clearing the selection.
 */
fun onDeleteSelection(onDismiss: () -> Any?, playerConnection: PlayerConnection, songs: List<Song>, clearAction: () -> Any?): Any =
    selectionAction(onDismiss, clearAction) {
        removeDownloads(playerConnection.service, songs.filter { it.song.isDownloaded }.map { it.id })
        playerConnection.database.transaction(DatabaseAction(songs, 1) as MusicDatabase.() -> Unit)
    }

/**
 * Runs onDismiss, then action, then clearAction. If the action throws, the selection is not
 * cleared.
 */
private fun selectionAction(onDismiss: () -> Any?, clearAction: () -> Any?, action: () -> Unit): Any {
    onDismiss()
    action()
    clearAction()
    return Unit
}

/**
 * Likes every song unless all are liked already. With three songs of which two are liked, like is
 * true and all three get liked with the same date. With all three liked, like is false and every
 * likedDate becomes null.
 */
fun selectionDatabaseTransaction(songs: List<Song>, database: MusicDatabase): Any {
    val like = !songs.all { it.song.liked }
    val now = LocalDateTime.now()
    songs.forEach { song ->
        database.update(song.song.copy(liked = like, likedDate = if (like) now else null))
    }
    return Unit
}

// Deletes the selected songs from the library (their places in playlists go with them).
fun selectionDatabaseUpdate(songs: List<Song>, database: MusicDatabase): Any {
    songs.forEach { database.delete(it.song) }
    return Unit
}

// The menu of songs selected in the queue: play next, add to queue, add to playlist, download,
// or take them out of the queue (currentItems, the queue's windows of the selection).
@Composable
fun SelectionMediaMetadataMenu(
    songSelection: List<MediaMetadata>,
    currentItems: List<Timeline.Window>,
    onDismiss: () -> Unit,
    clearAction: () -> Unit,
) {
    val database = LocalDatabase.current
    // Returns before composing anything when there is no player connection.
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    // Unlike in SelectionSongMenu, this state is neither remembered in a holder nor given a
    // default. It reaches songListItems as is, null included, through a lambda.
    val downloadState = rememberDownloadState(songSelection.map { it.id })
    var showAddToPlaylist by rememberSaveable { mutableStateOf(false) }
    // Closes the menu and clears the selection together, for every line of this menu that takes
    // it.
    val dismiss = {
        onDismiss()
        clearAction()
    }

    // When the dialog asks for the songs, keepSongs runs first with the database and the metadata,
    // and only then are the ids returned. Closing the dialog hides it and clears the selection.
    AddToPlaylistDialog(
        isVisible = showAddToPlaylist,
        onGetSong = {
            keepSongs(database, songSelection)
            songSelection.map { it.id }
        },
        onDismiss = {
            showAddToPlaylist = false
            clearAction()
        },
    )

    LazyColumn {
        item {
            // As in songSelectionItem, the count is passed twice: once to pick the plural form and
            // once as the format argument. Here the resources come from the composition rather
            // than from a passed context.
            ListItem(headlineContent = { Text(pluralStringResource(R.plurals.n_song, songSelection.size, songSelection.size)) })
            HorizontalDivider()
        }
        // songListItems receives null in place of a single song, the selection as a lambda, and
        // dismiss, which also clears the selection. Its add-to-playlist lambda sets the flag that
        // the dialog above reads.
        songListItems(null, { songSelection }, playerConnection, database, context, dismiss, { showAddToPlaylist = true }, { downloadState })
        // The remove-from-queue line appears only when the selection's queue windows are given.
        if (currentItems.isNotEmpty()) {
            item {
                MenuLine(SelectionSongsComposableRouter(1).composable(), SelectionSongsComposableRouter(2).composable(), {
                    dismiss()
                    // The menu is dismissed and the selection cleared before anything is removed.
                    // Indices are removed from highest to lowest so that each removal leaves the
                    // remaining ones in place: for indices 2 and 5, removing 5 first keeps 2
                    // valid, while removing 2 first would move the item at 5 to 4.
                    currentItems.map { it.firstPeriodIndex }.sortedDescending().forEach { playerConnection.player.removeMediaItem(it) }
                })
            }
        }
    }
}

@Composable
fun recomposeSelectionList(songSelection: List<MediaMetadata>, currentItems: List<Timeline.Window>, onDismiss: () -> Any?, clearAction: () -> Any?, changed: Int): Any {
    // Forwards to SelectionMediaMetadataMenu, wrapping each callback in a lambda that returns
    // Unit.
    SelectionMediaMetadataMenu(songSelection, currentItems, { onDismiss() }, { clearAction() })
    return Unit
}

@Composable
fun recomposeSelectionListContent(songSelection: List<MediaMetadata>, currentItems: List<Timeline.Window>, onDismiss: () -> Any?, clearAction: () -> Any?, changed: Int): Any =
    recomposeSelectionList(songSelection, currentItems, onDismiss, clearAction, changed)

/** The selection menu's fixed icons and labels: its lines', its confirmations' titles, texts and icon. */
object `ComposableSingletons$SelectionSongsMenuKt` {
    // Each member passes one fixed resource to menuText or menuIcon and holds no state of its own.
    @JvmStatic @Composable fun `m334lambda8$lambda4`(): Any = menuText(R.string.remove_download_confirm)
    @JvmStatic @Composable fun `m364lambda30$lambda18`(): Any = menuText(R.string.delete_songs_confirm)
    @JvmStatic @Composable fun `m336lambda11$lambda6`(): Any = menuText(R.string.remove_from_playlist_confirm)
    @JvmStatic @Composable fun `m326lambda1$lambda0`(): Any = menuIcon(R.drawable.playlist_remove)
    @JvmStatic @Composable fun `m342lambda17$lambda11`(): Any = menuText(R.string.remove_from_playlist)
    @JvmStatic @Composable fun `m331lambda100$lambda3`(): Any = menuIcon(R.drawable.playlist_play)
    @JvmStatic @Composable fun `m341lambda16$lambda10`(): Any = menuText(R.string.play_next)
    @JvmStatic @Composable fun `m348lambda23$lambda17`(): Any = menuIcon(R.drawable.queue_music)
    @JvmStatic @Composable fun `m362lambda28$lambda19`(): Any = menuText(R.string.add_to_queue)
    @JvmStatic @Composable fun `m344lambda2$lambda1`(): Any = menuIcon(R.drawable.offline)
    @JvmStatic @Composable fun `m355lambda20$lambda9`(): Any = menuText(R.string.remove_download)
    @JvmStatic @Composable fun `m352lambda22$lambda14`(): Any = menuIcon(R.drawable.favorite)
    @JvmStatic @Composable fun `m360lambda26$lambda17`(): Any = menuIcon(R.drawable.favorite_border)
    @JvmStatic @Composable fun `m349lambda23$lambda20`(): Any = menuText(R.string.action_remove_like)
    @JvmStatic @Composable fun `m344lambda3$lambda0`(): Any = menuText(R.string.action_like)
    @JvmStatic @Composable fun `m347lambda23$lambda13`(): Any = menuIcon(R.drawable.library_add_check)
    @JvmStatic @Composable fun `lambda$894177866$lambda$12`(): Any = menuText(R.string.remove_from_library)
    @JvmStatic @Composable fun `m337lambda12$lambda11`(): Any = menuIcon(R.drawable.delete)
    @JvmStatic @Composable fun `m328lambda2$lambda0`(): Any = menuText(R.string.delete)
    @JvmStatic @Composable fun `m344lambda4$lambda1`(): Any = menuIcon(R.drawable.share)
    @JvmStatic @Composable fun `m350lambda24$lambda18`(): Any = menuText(R.string.share)
    @JvmStatic @Composable fun `lambda$379990414$lambda$15`(): Any = menuIcon(R.drawable.link)
    @JvmStatic @Composable fun `m353lambda22$lambda3`(): Any = menuText(R.string.copy_link)
    @JvmStatic @Composable fun `m340lambda15$lambda6`(): Any = menuIcon(R.drawable.arrow_upward)
    @JvmStatic @Composable fun `m332lambda14$lambda1`(): Any = menuIcon(R.drawable.expand_more)
    @JvmStatic @Composable fun `lambda$44849903$lambda$25`(): Any = menuText(R.string.show_more)
    @JvmStatic @Composable fun `m329lambda3$lambda0`(): Any = menuIcon(R.drawable.playlist_add)
    @JvmStatic @Composable fun `m358lambda27$lambda19`(): Any = menuText(R.string.add_to_playlist)
    @JvmStatic @Composable fun `m356lambda21$lambda11`(): Any = menuIcon(R.drawable.download)
    @JvmStatic @Composable fun `lambda$85531544$lambda$4$lambda$1`(): Any = menuText(R.string.action_download)
    @JvmStatic @Composable fun `lambda$1415491404$lambda$7$lambda$6`(): Any = menuIcon(R.drawable.playlist_remove)
    @JvmStatic @Composable fun `lambda$1104548854$lambda$11$lambda$10`(): Any = menuText(R.string.remove_from_queue)
    @JvmStatic @Composable fun `lambda$4512605$lambda$5`(): Any = menuText(R.string.remove_download)
    @JvmStatic @Composable fun `lambda$613793870$lambda$9`(): Any = menuText(R.string.delete)
    @JvmStatic @Composable fun `lambda$404878994$lambda$17$lambda$16`(): Any = menuText(R.string.remove_from_playlist)
    @JvmStatic @Composable fun `lambda$94566824$lambda$13$lambda$12`(): Any = menuIcon(R.drawable.delete)

    // The confirmations' buttons' labels: cancel, and the confirming one of removing the download (OK),
    // deleting and taking the songs out of the playlist.
    @JvmStatic @Composable fun `m338lambda12$lambda8`(scope: RowScope): Any = menuText(android.R.string.cancel)
    // The OK label comes from the platform's resources; the other confirming labels come from the
    // app's.
    @JvmStatic @Composable fun `m335lambda10$lambda5`(scope: RowScope): Any = menuText(android.R.string.ok)
    @JvmStatic @Composable fun `m334lambda9$lambda3`(scope: RowScope): Any = menuText(R.string.delete)
    @JvmStatic @Composable fun `m357lambda21$lambda16`(scope: RowScope): Any = menuText(R.string.remove)

    // The space closing the menu's list, and the divider under its buttons.
    @JvmStatic @Composable fun `m354lambda21$lambda0`(scope: ColumnScope): Any {
        // Leaves 16 dp of empty space.
        Spacer(Modifier.height(16.dp))
        return Unit
    }

    @JvmStatic @Composable fun `m361lambda27$lambda13`(scope: ColumnScope): Any {
        // Puts 4 dp of padding above and below the divider.
        HorizontalDivider(Modifier.padding(vertical = 4.dp))
        return Unit
    }
}

// The likes of the songs set to the state's (all given, or all taken back).
fun k0(database: MusicDatabase, coroutineScope: CoroutineScope, liked: MutableState<*>, songs: List<*>): Any {
    // The updates run on the IO dispatcher inside the given scope. k0 therefore returns before
    // they finish, and they stop if the scope is cancelled.
    coroutineScope.launch(Dispatchers.IO) { songsStateTransaction(database, songs, liked) }
    return Unit
}

// Remove from library: the songs leave the library (they stay in their playlists); the menu
// closes and the selection clears.
@Suppress("UNCHECKED_CAST")
fun e(onDismiss: () -> Any?, database: MusicDatabase, clearAction: () -> Any?, songs: List<*>): Any =
    selectionAction(onDismiss, clearAction) { database.query { (songs as List<Song>).forEach { update(it.song.copy(inLibrary = null)) } } }

// Like: every song liked, or, when all are, their likes taken back; the menu closes.
@Suppress("UNCHECKED_CAST")
fun D(songs: List<*>, onDismiss: () -> Any?, database: MusicDatabase, syncUtils: SyncUtils): Any {
    // Closes the menu first and then runs the like transaction. Unlike onLikeSelection, it calls
    // no clear action itself.
    onDismiss()
    // DatabaseAction with 0 is the same transaction that onLikeSelection runs.
    database.transaction(DatabaseAction(songs as List<Song>, 0) as MusicDatabase.() -> Unit)
    return Unit
}
