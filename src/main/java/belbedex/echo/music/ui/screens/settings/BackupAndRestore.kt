/*
 * Builds the backup and restore settings page. One entry saves to a file created through the
 * system picker, one restores from a picked file, and two read an M3U or CSV file into a list of
 * song names. Picker results arrive as a nullable Uri, and a null one, from a cancelled picker,
 * changes nothing. The M3U and CSV readers fill the shared imported list and raise showImport.
 * Confirming the dialog runs importPlaylist off the main thread, and the toast reads found, where
 * -1 means there is nothing to report.
 */
package belbedex.echo.music.ui.screens.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.res.pluralStringResource
import app.echo.music.db.MusicDatabase
import belbedex.echo.music.ui.screens.playlist.LazyValueProvider
import app.echo.music.ui.component.DefaultDialog
import belbedex.echo.music.db.entities.PlaylistEntity
import belbedex.echo.music.db.entities.PlaylistSongMap
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.ui.component.PreferenceEntry
import belbedex.echo.music.viewmodels.BackupRestoreViewModel
import echo.music.R
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// Backing the library and the settings up into a file the user picks, and restoring them from one.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackupAndRestore(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: BackupRestoreViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // CreateDocument takes the suggested file name as its launch input, built at the backup
    // entry's click, and creates the file with BACKUP_MIME_TYPE.
    val backupLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument(BACKUP_MIME_TYPE),
        BackupImportHandler(viewModel, context, 0) as (Uri?) -> Unit,
    )
    // OpenDocument takes an array of MIME types to filter by; the restore entry's launch, like i,
    // passes only BACKUP_MIME_TYPE.
    val restoreLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        BackupImportHandler(viewModel, context, 1) as (Uri?) -> Unit,
    )
    val appName = stringResource(R.string.app_name)
    // Holds the song names read from the last M3U or CSV file. Each read replaces the whole list,
    // and the dialog shows its size and first entries.
    val imported = remember { mutableStateListOf<String>() }
    val showImport = remember { LazyValueProvider(7)() as MutableState<Boolean> }
    // The value -1 means no count to show; any value of 0 or more shows one toast and is then set
    // back to -1.
    val found = remember { LazyValueProvider(9)() as MutableIntState }
    val scope = rememberCoroutineScope()
    // The M3U and CSV launchers share imported and showImport, so whichever file was read last
    // decides what the dialog offers.
    val m3uLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        BackupRestoreHandler(viewModel, context, imported, showImport, 0) as (Uri?) -> Unit,
    )
    val csvLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument(),
        BackupRestoreHandler(viewModel, context, imported, showImport, 1) as (Uri?) -> Unit,
    )

    SettingsPage(stringResource(R.string.backup_restore), navController, scrollBehavior, SettingsFunctionDispatcher(2) as (GraphicsLayerScope) -> Any) {
        PreferenceEntry(
            title = { Text(stringResource(R.string.action_backup)) },
            icon = { Icon(painterResource(R.drawable.backup), null) },
            onClick = {
                val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                backupLauncher.launch("${appName}_$time.backup")
            },
        )
        PreferenceEntry(
            title = { Text(stringResource(R.string.action_restore)) },
            icon = { Icon(painterResource(R.drawable.restore), null) },
            onClick = BackupRestoreThunk(restoreLauncher, 0) as () -> Unit,
        )
        PreferenceEntry(
            title = { Text(stringResource(R.string.import_m3u)) },
            icon = { Icon(painterResource(R.drawable.playlist_add), null) },
            onClick = BackupRestoreThunk(m3uLauncher, 1) as () -> Unit,
        )
        PreferenceEntry(
            title = { Text(stringResource(R.string.import_csv)) },
            icon = { Icon(painterResource(R.drawable.playlist_add), null) },
            onClick = BackupRestoreThunk(csvLauncher, 2) as () -> Unit,
        )
    }

    // The dialog stays up until cancel, dismiss or confirm sets showImport back to false.
    if (StateReaderThunk(showImport, 7)() as Boolean) {
        val importedName = stringResource(R.string.imported_playlist)
        DefaultDialog(
            onDismiss = { StateValueConsumer(showImport, 5)(false) },
            title = { Text(importedName) },
            buttons = {
                TextButton(onClick = { showImport.value = false }) { Text(stringResource(android.R.string.cancel)) }
                TextButton(onClick = {
                    val entries = imported.toList()
                    scope.launch {
                        // importPlaylist's database reads and writes run on the IO dispatcher. The
                        // dialog is closed right after the launch, without waiting for the result.
                        ValueSetterThunk(found, 3)(withContext(Dispatchers.IO) { importPlaylist(viewModel.database, entries, importedName) })
                    }
                    showImport.value = false
                }, enabled = imported.isNotEmpty()) { Text(stringResource(R.string.import_playlist)) }
            },
        ) {
            Text(pluralStringResource(R.plurals.n_song, imported.size, imported.size))
            // Only the first five names are previewed, each cut to one line, while the count above
            // covers them all.
            imported.take(5).forEach { Text(it, maxLines = 1) }
        }
    }
    // A count of 0 still passes this check, so an import that matched nothing also shows a toast.
    if (found.intValue >= 0) {
        // Keying on the count restarts the effect whenever a new count arrives.
        LaunchedEffect(found.intValue) {
            Toast.makeText(context, context.resources.getQuantityString(R.plurals.n_songs_imported, found.intValue, found.intValue), Toast.LENGTH_SHORT).show()
            // Resetting to -1 removes the effect, so the toast shows once, and the same count from
            // a later import shows again.
            found.intValue = -1
        }
    }
}

// The pickers' launches: [i] a backup to restore, [p] a playlist file (M3U), [q] a song list (CSV).
fun i(launcher: ActivityResultLauncher<Array<String>>): Any = launcher.launch(arrayOf(BACKUP_MIME_TYPE))

/**
 * text/plain is accepted along with the playlist types, so M3U files a provider labels as plain
 * text can still be picked.
 */
fun p(launcher: ActivityResultLauncher<Array<String>>): Any = launcher.launch(arrayOf("audio/x-mpegurl", "audio/mpegurl", "application/vnd.apple.mpegurl", "text/plain"))

fun q(launcher: ActivityResultLauncher<Array<String>>): Any = launcher.launch(arrayOf("text/csv", "text/comma-separated-values", "text/plain"))

/** A playlist file's songs (its #EXTINF names, "artist - title") into [entries]; the import's dialog shows. */
fun d(viewModel: BackupRestoreViewModel, context: Context, entries: SnapshotStateList<String>, showImport: MutableState<Boolean>, uri: Uri?): Any =
    readEntries(context, entries, showImport, uri) { line -> line.takeIf { it.startsWith("#EXTINF") }?.substringAfter(',')?.trim() }

/** A song list's songs (its first column, the title, and the second, the artist; a first line naming the columns is none) into [entries]; the import's dialog shows. */
fun a(viewModel: BackupRestoreViewModel, context: Context, entries: SnapshotStateList<String>, showImport: MutableState<Boolean>, uri: Uri?): Any =
    readEntries(context, entries, showImport, uri, { it.substringBefore(',').trim().trim('"').equals("title", ignoreCase = true) }) { line ->
        val columns = line.split(',').map { it.trim().trim('"') }
        // Example: the line Song,"Band" splits into Song and Band and gives "Band - Song"; Song
        // alone gives "Song"; an empty first column gives null, and that line is dropped.
        columns.firstOrNull()?.takeIf { it.isNotEmpty() }?.let { title -> columns.getOrNull(1)?.takeIf { it.isNotEmpty() }?.let { "$it - $title" } ?: title }
    }

/**
 * A null Uri returns before entries is touched, so the previous list and dialog state remain. If
 * the stream can't be opened, lines is empty: entries is cleared, the dialog still shows with zero
 * songs, and its import button is disabled. The header check applies only to the first line.
 */
private fun readEntries(context: Context, entries: SnapshotStateList<String>, showImport: MutableState<Boolean>, uri: Uri?, header: (String) -> Boolean = { false }, entry: (String) -> String?): Any {
    if (uri == null) return Unit
    val lines = context.contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readLines() }.orEmpty()
    entries.clear()
    entries.addAll(lines.drop(if (lines.firstOrNull()?.let(header) == true) 1 else 0).mapNotNull(entry))
    showImport.value = true
    return Unit
}

/** A local playlist of the library's songs whose titles the entries ("artist - title" or "title") name, where any are found; how many were found. */
suspend fun importPlaylist(database: MusicDatabase, entries: List<String>, name: String): Int {
    // Only the part after the first " - " is kept, or the whole entry when there is none, then
    // lowercased. For example, "Band - Song Name" becomes "song name". The set merges duplicate
    // names.
    val titles = entries.map { it.substringAfter(" - ").trim().lowercase() }.toSet()
    // Takes only the flow's first emission, a one-time snapshot of the library, and matches titles
    // exactly, ignoring case; the artist plays no part.
    val songs = database.allSongs().first().filter { it.song.title.lowercase() in titles }
    // When nothing matches, no playlist is created and 0 is returned.
    if (songs.isEmpty()) return 0
    // The id is "LP" followed by the UUID's 32 hex digits with the dashes removed.
    val id = "LP" + UUID.randomUUID().toString().replace("-", "")
    // The playlist and its song maps are written in one query block. Positions count from 0 in the
    // library's order, not the file's.
    database.query {
        insert(PlaylistEntity(id = id, name = name, bookmarkedAt = LocalDateTime.now(), isEditable = true, isLocal = true))
        songs.forEachIndexed { position, song -> insert(PlaylistSongMap(playlistId = id, songId = song.id, position = position)) }
    }
    // Every library song whose title matches counts, so songs sharing a title can make this larger
    // than the number of entries.
    return songs.size
}

// The import's states: the dialog shown or not, the count of songs found.
@JvmName("booleanStateLambda")
fun importShownState(state: MutableState<Boolean>, shown: Boolean): Any = setState(state, shown)

/**
 * A null value becomes -1, the "nothing to report" value checked before the toast.
 */
fun intStateLambda(state: MutableIntState, value: Int?): Any {
    state.intValue = value ?: -1
    return Unit
}

@JvmName("stateLambda")
fun importState(state: MutableState<*>): Any? = state.value

/** A restored backup takes effect: the app starts again on it. */
fun backupContextLambda(viewModel: BackupRestoreViewModel, context: Context): Any {
    // CLEAR_TASK with NEW_TASK ends the current task and starts the app fresh. If the package has
    // no launch intent, nothing starts.
    context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
        context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
    return Unit
}

fun m(scope: GraphicsLayerScope): Any = o(scope)

// The picked file's handling: [h] backs up into the file created, [n] restores from the file opened.
fun h(viewModel: BackupRestoreViewModel, context: Context, uri: Uri?): Any {
    // A null Uri from a cancelled picker leaves the view model uncalled.
    if (uri != null) viewModel.backup(context, uri)
    return Unit
}

fun n(viewModel: BackupRestoreViewModel, context: Context, uri: Uri?): Any {
    if (uri != null) viewModel.restore(context, uri)
    return Unit
}

/**
 * The same type names the created backup file and filters the restore picker.
 */
private const val BACKUP_MIME_TYPE = "application/octet-stream"

// The page's first states (LazyValueProvider makes them): the import's dialog and a restore's
// confirmation not shown, no import's count yet.
fun createBackupDialogState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Starts false, the same as the backup dialog's state, so both dialogs begin hidden.
 */
fun createRestoreDialogState(): MutableState<Boolean> = createBackupDialogState()

/**
 * Starts at -1 so no toast shows on the page's first composition.
 */
fun createBackupProgressState(): MutableIntState = mutableIntStateOf(-1)
