/*
 * Builds the menu of the song playing as one LazyColumn and holds the functions its lines and
 * dialogs run: radio and video, add to playlist, download, album and artist pages, sleep timer,
 * tempo and pitch, volume, details, sharing, and queue backup and restore. PlayerMenu owns the
 * state. Saveable flags decide which dialog is composed, and small remembered states (minutes,
 * tempo, pitch) exist only while their dialog is shown, so each opening starts fresh. Many lines
 * are separate functions that take the state they need plus a layout scope and return Unit as Any.
 * The sleep timer is file-level state shared by every menu: one handler, one token and an end time
 * that the timer line reads.
 */
@file:JvmName("PlayerMenuKt")

package app.echo.music.ui.menu

import android.content.Context
import androidx.compose.material3.internal.o_2
import android.content.Intent
import android.os.Handler
import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.echo.music.ui.component.MenuEntrySupplier
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.PlaybackParameters
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.BottomSheetState
import app.echo.music.ui.component.DefaultDialog
import app.echo.music.ui.component.LocalBottomSheetPageState
import app.echo.music.ui.component.NewMenuItem
import app.echo.music.ui.component.songThumbnail
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.playback.queues.YouTubeQueue
import belbedex.echo.music.ui.player.VideoPlayerActivity
import belbedex.echo.music.ui.player.PlayerLazyValueSupplier
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import com.echo.innertube.models.WatchEndpoint
import echo.music.LocalDatabase
import echo.music.MenuDispatchLambda
import echo.music.LocalDownloadUtil
import echo.music.LocalPlayerConnection
import echo.music.R
import keys.ItemKey
import kotlin.math.log2
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.hilt.navigation.compose.hiltViewModel
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.playback.queues.ListQueue
import belbedex.echo.music.viewmodels.BackupRestoreViewModel
import kotlin.math.pow
import kotlin.math.roundToInt

// The menu of the song playing: its radio, its video, add to playlist, download, its album and artists (the
// player collapses to open them), a sleep timer, its tempo and pitch, the volume, its details and sharing it.
@Composable
fun PlayerMenu(
    mediaMetadata: MediaMetadata?,
    navController: NavController,
    playerBottomSheetState: BottomSheetState,
    onDismiss: () -> Unit,
) {
    // Without metadata nothing is composed at all, not even the dialogs below.
    mediaMetadata ?: return
    val database = LocalDatabase.current
    // The menu also needs a connected player; without one it draws nothing.
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val pageState = LocalBottomSheetPageState.current
    // Starts as null until the download utility emits, so the download line first shows its plain
    // download action.
    val download by LocalDownloadUtil.current.getDownload(mediaMetadata.id).collectAsState(initial = null)
    val currentSong = playerConnection.currentSong.collectAsState(initial = null)
    val volume = playerConnection.volume.collectAsState()
    // A delegated var, so the dialog's onDismiss can clear it by plain assignment, while the other
    // flags are passed around as MutableState objects.
    var showAddToPlaylist by rememberSaveable { MenuEntrySupplier(21).invoke() as MutableState<Boolean> }
    val showSelectArtist = rememberSaveable { mutableStateOf(false) }
    val showSleepTimer = rememberSaveable { MenuEntrySupplier(20).invoke() as MutableState<Boolean> }
    val showPitchTempo = rememberSaveable { mutableStateOf(false) }
    val showDetails = rememberSaveable { MenuEntrySupplier(22).invoke() as MutableState<Boolean> }
    // Only artists with an id can be opened, so this list decides whether the view-artist line
    // appears and what the choice dialog lists.
    val artists = mediaMetadata.artists.filter { it.id != null }
    val dismiss = functions.NoArgFunction { onDismiss() }
    val backupViewModel: BackupRestoreViewModel = hiltViewModel()

    // Always composed and shown by its isVisible flag; onGetSong supplies the ids to add once a
    // playlist is picked.
    AddToPlaylistDialog(
        isVisible = showAddToPlaylist,
        onGetSong = keptSong(database, mediaMetadata),
        onDismiss = { showAddToPlaylist = false },
    )

    // Picking an artist also collapses the player sheet, so the artist page is not hidden behind
    // it.
    if (showSelectArtist.value) {
        SelectOnlineArtistDialog(artists, navController, showSelectArtist) {
            onDismiss()
            playerBottomSheetState.collapseSoft()
        }
    }

    // The minutes state is remembered inside this branch, so it is dropped when the dialog hides
    // and each opening starts again at DEFAULT_SLEEP_MINUTES.
    if (showSleepTimer.value) {
        // Starts at 30 minutes, a value the slider below can land on, since its steps are every 5
        // minutes from 5 to 120.
        val minutes = remember { mutableStateOf(DEFAULT_SLEEP_MINUTES) }
        val hide: () -> Any? = { MutableStateAction(showSleepTimer, 19)() }
        DefaultDialog(
            onDismiss = hide as () -> Unit,
            icon = MenuComposableLambda(3).composable(),
            title = MenuComposableLambda(4).composable(),
            buttons = {
                TextButton(onClick = hide as () -> Unit) { `ComposableSingletons$PlayerMenuKt`.dismissButtonLabel(this) }
                TextButton(onClick = CustomThumbnailMenuAction({ startSleepTimer(playerConnection, minutes.value) }, hide, 2) as () -> Unit) {
                    // Confirm starts the timer with the minutes the dialog holds at the moment of
                    // the tap, then hides the dialog.
                    `ComposableSingletons$PlayerMenuKt`.confirmButtonLabel(this)
                }
            },
            content = MenuSectionDispatcher(minutes, 6).scoped<ColumnScope>(),
        )
    }

    // Tempo and pitch are read from the player each time the dialog opens, so reopening shows what
    // is playing now rather than the defaults.
    if (showPitchTempo.value) {
        val tempo = remember { mutableFloatStateOf(playerConnection.player.playbackParameters.speed) }
        // The player stores pitch as a factor; it is turned into whole semitones for the slider,
        // e.g. 1.0 gives 0.
        val pitch = remember { mutableIntStateOf(semitones(playerConnection.player.playbackParameters.pitch)) }
        // Applies both states together, because PlaybackParameters carries speed and pitch in one
        // object.
        val apply = functions.NoArgFunction { setTempoAndPitch(playerConnection, tempo, pitch) }
        val hide = functions.NoArgFunction { MutableStateAction(showPitchTempo, 21)() }
        DefaultDialog(
            onDismiss = hide as () -> Unit,
            icon = MenuComposableLambda(5).composable(),
            title = MenuComposableLambda(6).composable(),
            buttons = {
                TextButton(onClick = MenuActionSupplier(playerConnection, tempo, pitch, 5) as () -> Unit) { Text(stringResource(R.string.reset)) }
                TextButton(onClick = MenuActionSupplier(tempo, pitch, hide, 3) as () -> Unit) { `ComposableSingletons$PlayerMenuKt`.confirmButtonLabel(this) }
            },
        ) {
            // Sliders and their value label go in the dialog body; each slider change is applied
            // to the player at once through apply.
            PlayerMenuAction3(apply, tempo, pitch, 1).composable()()
            PlayerMenuAction3(apply, tempo, pitch, 0).composable()()
        }
    }

    // Details is not a dialog here: the flag only triggers one effect that closes the menu and
    // hands on to the page state.
    if (showDetails.value) {
        LaunchedEffect(Unit) {
            // The flag is cleared first, so this branch leaves composition and the effect cannot
            // start again.
            showDetails.value = false
            onDismiss()
            PlayerLazyValueSupplier(mediaMetadata, pageState, 4).invoke()
        }
    }

    // Line order in the menu follows the item calls below; the header comes first and a spacer
    // last.
    LazyColumn {
        // The header's dismiss also collapses the player sheet, so an artist opened from the
        // header is visible.
        item(content = MenuLazyItemContent(currentSong, context, mediaMetadata, database, showSelectArtist, navController, functions.NoArgFunction { onDismiss(); playerBottomSheetState.collapseSoft() }).scoped())
        item { `ComposableSingletons$PlayerMenuKt`.playerMenuHeaderItemContent(this) }
        item(content = PlayerMenuItemContent(playerConnection, mediaMetadata, dismiss, 1).scoped<LazyItemScope>())
        item { Column { PlayerMenuItemContent(playerConnection, mediaMetadata, dismiss, 0).scoped<ColumnScope>()(this) } }
        // Only sets the flag; the dialog above does the work once a playlist is chosen.
        item { NewMenuItem(R.drawable.playlist_add, stringResource(R.string.add_to_playlist), { showAddToPlaylist = true }) }
        // The line switches between download, downloading and remove by the state of this one
        // song's download.
        item {
            DownloadMenuItem(
                download?.state,
                onDownload = o_2(context, mediaMetadata, database, currentSong, 10) as () -> Unit,
                onRemove = { removeDownloads(context, listOf(mediaMetadata.id)) },
            )
        }
        // Nothing is shown here when the song has no album.
        item(content = PlayerMenuContent(navController, mediaMetadata, playerBottomSheetState, dismiss, 1).scoped<LazyItemScope>())
        // The line is left out when no artist has an id, so the view-artist action never runs with
        // an empty list from here.
        if (artists.isNotEmpty()) {
            item {
                NewMenuItem(R.drawable.artist, stringResource(R.string.view_artist), MenuDispatchLambda(mediaMetadata, navController, showSelectArtist, playerBottomSheetState, dismiss, 3) as () -> Unit)
            }
        }
        // The first function opens the dialog; the second cancels a running timer.
        item(content = MenuItemComposableContent({ MutableStateAction(showSleepTimer, 18)() }, { cancelSleepTimer() }, 3).scoped<LazyItemScope>())
        item(content = MenuSectionDispatcher(showPitchTempo, 7).scoped<LazyItemScope>())
        item(content = MenuRowContent(volume, playerConnection, 2).scoped<LazyItemScope>())
        // Opening details only raises its flag; the effect above does the rest on the next
        // composition.
        item { NewMenuItem(R.drawable.info, stringResource(R.string.details), MutableStateAction(showDetails, 22) as () -> Unit) }
        // The shared link is SONG_LINK followed by the song id, e.g. an id abc gives that prefix
        // plus abc.
        item {
            NewMenuItem(R.drawable.share, stringResource(R.string.share), {
                onDismiss()
                shareLink(context, SONG_LINK + mediaMetadata.id)
            })
        }
        // Queue backup and restore sit at the end of the list, before the footer spacer.
        item(content = PlayerMenuItemContent2(playerConnection, context, backupViewModel, dismiss, 0).scoped<LazyItemScope>())
        item { Column { PlayerMenuItemContent2(playerConnection, context, backupViewModel, dismiss, 1).scoped<ColumnScope>()(this) } }
        item { `ComposableSingletons$PlayerMenuKt`.playerMenuFooterItemContent(this) }
    }
}

// The queue backed up into a document the user creates (as a playlist's backup: a name, then the songs' ids),
// and played again from one; the menu closes once the document is picked.
@Composable
fun menuItemContent(playerConnection: PlayerConnection, context: Context, backupViewModel: BackupRestoreViewModel, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    // Read during composition, because the result callback runs outside it and cannot call
    // stringResource.
    val name = stringResource(R.string.queue)
    // The launcher must be created during composition; a null uri means the user cancelled, and
    // then only the menu closes.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        uri?.let { backupViewModel.backupQueue(context, name, playerConnection.queueWindows.value.map { it.mediaItem.mediaId }, it) }
        onDismiss()
    }
    // The document name is only offered to the picker, e.g. a queue string of Queue suggests
    // Queue.txt; the user may change it.
    NewMenuItem(R.drawable.backup, stringResource(R.string.backup_queue), { launcher.launch("$name.txt") })
    return Unit
}

/**
 * Restore replaces the queue with the songs read from the document, under the same queue title
 * used for backups.
 */
@Composable
fun menuColumnContent(playerConnection: PlayerConnection, context: Context, backupViewModel: BackupRestoreViewModel, onDismiss: () -> Any?, scope: ColumnScope): Any {
    val name = stringResource(R.string.queue)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let { backupViewModel.restoreQueue(context, it) { songs -> playerConnection.playQueue(ListQueue(title = name, items = songs.map { song -> song.toMediaItem() })) } }
        onDismiss()
    }
    // The menu closes whether or not a document was picked, since onDismiss runs after the null
    // check.
    NewMenuItem(R.drawable.restore, stringResource(R.string.restore_queue), { launcher.launch(arrayOf("text/*")) })
    return Unit
}

// The bodies the given lambda classes of the player menu call.

@Composable
fun menuColumnContent(navController: NavController, mediaMetadata: MediaMetadata?, playerBottomSheetState: BottomSheetState, onDismiss: () -> Any?, scope: ColumnScope): Any {
    // Shows the whole player menu inside a column, passing the dismiss callback through.
    PlayerMenu(mediaMetadata, navController, playerBottomSheetState) { onDismiss() }
    return Unit
}

// The line that opens the album of the song playing, the player collapsing.
@Composable
fun menuItemContent(navController: NavController, mediaMetadata: MediaMetadata?, playerBottomSheetState: BottomSheetState, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    // A song with no album shows no view-album line.
    val album = mediaMetadata?.album ?: return Unit
    NewMenuItem(R.drawable.album, stringResource(R.string.view_album), o_2(navController, mediaMetadata, playerBottomSheetState, functions.NoArgFunction { onDismiss() }) as () -> Unit)
    return Unit
}

// The menu's header: the song, its artists (one tapped opens; several give a choice) and its like,
// kept in the library.
@Composable
fun playerMenuItem(
    currentSong: State<*>,
    context: Context,
    mediaMetadata: MediaMetadata,
    database: MusicDatabase,
    showSelectArtist: MutableState<*>,
    navController: NavController,
    onDismiss: () -> Any?,
    scope: LazyItemScope,
): Any {
    // Null until the song's database row is emitted; until then there is no thumbnail and the like
    // button does nothing.
    val song = currentSong.value as Song?
    ListItem(
        headlineContent = { Text(mediaMetadata.title, maxLines = 1) },
        supportingContent = {
            Text(mediaMetadata.artists.joinToString { it.name }, maxLines = 1, modifier = Modifier.clickable {
                // Artists without an id cannot be opened and are left out of the count.
                val artists = mediaMetadata.artists.mapNotNull { it.id }
                // One artist opens directly, several raise the choice dialog, and none makes the
                // tap do nothing.
                if (artists.size == 1) {
                    onDismiss()
                    navController.openArtist(artists[0])
                } else if (artists.size > 1) {
                    @Suppress("UNCHECKED_CAST")
                    (showSelectArtist as MutableState<Boolean>).value = true
                }
            })
        },
        leadingContent = song?.let { { songThumbnail(it) } },
        trailingContent = {
            LikeButton(song?.song?.liked == true) { song?.let { toggleSongLike(it, database) } }
        },
    )
    // Returned as Any so every line function shares one return shape.
    return Unit
}

// View artist: the one artist's page opens, the player collapsing; several give a choice.
fun onPlayerMenuAction(mediaMetadata: MediaMetadata, navController: NavController, playerBottomSheetState: BottomSheetState, onDismiss: () -> Any?, showSelectArtist: MutableState<*>): Any {
    // The id filter guarantees the non-null assertion below holds for the single artist.
    val artists = mediaMetadata.artists.filter { it.id != null }
    // Anything but exactly one artist raises the choice dialog; the line is only shown when the
    // list is not empty.
    if (artists.size == 1) {
        onDismiss()
        playerBottomSheetState.collapseSoft()
        navController.openArtist(artists[0].id!!)
    } else {
        setShown(showSelectArtist, true)
    }
    return Unit
}

// The radio of the song playing: the service's songs around it, after it.
fun startRadio(playerConnection: PlayerConnection, mediaMetadata: MediaMetadata, onDismiss: () -> Any?): Any {
    // The menu closes before the new queue starts, so the player screen is what the user sees
    // next.
    onDismiss()
    // The radio is a queue seeded with this song's id and its metadata.
    playerConnection.playQueue(YouTubeQueue(WatchEndpoint(videoId = mediaMetadata.id), mediaMetadata))
    return Unit
}

/**
 * Start radio line; its tap runs startRadio with this song.
 */
@Composable
fun playbackItemContent(playerConnection: PlayerConnection, mediaMetadata: MediaMetadata, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    NewMenuItem(R.drawable.radio, stringResource(R.string.start_radio), MenuActionSupplier(playerConnection, mediaMetadata, functions.NoArgFunction { onDismiss() }, 4) as () -> Unit)
    return Unit
}

/**
 * Watch video line, taking its context from composition so the activity can be started from the
 * tap.
 */
@Composable
fun playbackColumnContent(playerConnection: PlayerConnection, mediaMetadata: MediaMetadata, onDismiss: () -> Any?, scope: ColumnScope): Any {
    // Read here because watchVideo runs outside composition.
    val context = LocalContext.current
    NewMenuItem(R.drawable.play, stringResource(R.string.watch_video), { watchVideo(context, playerConnection, mediaMetadata, onDismiss) })
    return Unit
}

// The song's music video in the video player, from where the song is; the song pauses.
fun watchVideo(context: Context, playerConnection: PlayerConnection, mediaMetadata: MediaMetadata, onDismiss: () -> Any?): Any {
    // Order matters: the position is read while the player still holds it, and the audio pauses
    // only after the video is asked to start.
    onDismiss()
    context.startActivity(
        Intent(context, VideoPlayerActivity::class.java)
            .putExtra(VideoPlayerActivity.EXTRA_VIDEO_ID, mediaMetadata.id)
            .putExtra(VideoPlayerActivity.EXTRA_POSITION, playerConnection.player.currentPosition),
    )
    // Pausing keeps the audio and the video from playing at once.
    playerConnection.player.pause()
    return Unit
}

// The player's button opening its menu.
@Composable
fun playerMenuButton(action: () -> Any?): Any {
    // The action's result is ignored so the click handler stays a Unit lambda.
    IconButton(onClick = { action() }) {
        Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options))
    }
    return Unit
}

// The song kept in the library for the playlist chosen.
private fun keptSong(database: MusicDatabase, mediaMetadata: MediaMetadata): suspend (belbedex.echo.music.db.entities.Playlist) -> List<String> = {
    database.query(PlayerMenuDatabaseAction(mediaMetadata, 0) as MusicDatabase.() -> Unit)
    listOf(mediaMetadata.id)
}

// The song kept in the library before it goes into a playlist, and before it is downloaded.
object `PlayerMenuKt$PlayerMenu$2$1` {
    /**
     * Static, so it can be called without an instance of the object.
     */
    @JvmStatic
    fun `m252invoke$lambda0`(mediaMetadata: MediaMetadata, database: MusicDatabase): Any {
        // Inserts the song's metadata into the database.
        database.insert(mediaMetadata)
        return Unit
    }
}

/**
 * Delegates to the same insert, so both paths store the song the same way.
 */
fun `m258invoke$lambda10$lambda3$lambda2`(mediaMetadata: MediaMetadata, database: MusicDatabase): Any =
    `PlayerMenuKt$PlayerMenu$2$1`.`m252invoke$lambda0`(mediaMetadata, database)

// The menu's dialogs, as first remembered: none shown.
fun initialShowSleepTimer(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Starts hidden; kept by rememberSaveable, so it survives recreation.
 */
fun initialShowDetails(): MutableState<Boolean> = mutableStateOf(false)

/**
 * The JVM name differs from the Kotlin name; Java callers see initialShowAddToPlaylist.
 */
@JvmName("initialShowAddToPlaylist")
fun initialShowPlayerAddToPlaylist(): MutableState<Boolean> = mutableStateOf(false)

/**
 * These helpers go through setShown, which casts the star-projected state to Boolean before
 * writing it.
 */
fun showSleepTimerDialog(state: MutableState<*>): Any = setShown(state, true)

/**
 * Hiding only clears the flag; the remembered minutes leave with the dialog.
 */
fun hideSleepTimerDialog(state: MutableState<*>): Any = setShown(state, false)

/**
 * Raises the pitch and tempo flag; the dialog then reads the current playback parameters.
 */
fun showPitchTempoDialog(state: MutableState<*>): Any = setShown(state, true)

/**
 * Clearing the flag leaves the applied tempo and pitch on the player.
 */
fun hidePitchTempoDialog(state: MutableState<*>): Any = setShown(state, false)

/**
 * Raises the flag that the details effect in PlayerMenu watches.
 */
fun showDetailsDialog(state: MutableState<*>): Any = setShown(state, true)

// The sleep timer: the player pauses once the minutes chosen have passed; a new timer replaces the one running.
private const val DEFAULT_SLEEP_MINUTES = 30f
/**
 * Preset chips below the slider, in minutes; each is a value the slider can hold.
 */
private val SLEEP_PRESETS = listOf(15, 30, 60)
/**
 * A single identity object, so removeCallbacksAndMessages removes only what this timer posted on
 * the handler.
 */
private val sleepTimerToken = Any()
/**
 * Null until the first timer starts; cancel uses a safe call, so cancelling before any timer is a
 * no-op.
 */
private var sleepTimerHandler: Handler? = null
/**
 * Compose state, so the timer line recomposes when a timer starts, ends or is cancelled; null
 * means no timer runs.
 */
private val sleepTimerEnd = mutableStateOf<Long?>(null)

/**
 * Starts a timer that pauses the player after the given minutes.
 */
fun startSleepTimer(playerConnection: PlayerConnection, minutes: Float) {
    // Clears any pending pause first, so at most one timer is pending.
    cancelSleepTimer()
    // Posting to the player's application looper runs the pause on the thread the player must be
    // used from.
    val handler = Handler(playerConnection.player.applicationLooper).also { sleepTimerHandler = it }
    // Uses uptimeMillis because postAtTime measures in that clock; e.g. 30f minutes gives 30 ×
    // 60,000 = 1,800,000 ms from now.
    val end = SystemClock.uptimeMillis() + minutes.roundToInt() * 60_000L
    // When due, the pause runs and the end is cleared, so the timer line drops its countdown.
    handler.postAtTime({
        playerConnection.player.pause()
        sleepTimerEnd.value = null
    }, sleepTimerToken, end)
    // Set after posting; the timer line reads it to show the minutes left.
    sleepTimerEnd.value = end
}

/**
 * Cancels the pending pause and clears the shown end.
 */
fun cancelSleepTimer() {
    // Removes only messages tagged with the token; other work posted on the player's looper stays.
    sleepTimerHandler?.removeCallbacksAndMessages(sleepTimerToken)
    sleepTimerEnd.value = null
}

// A choice among options: one picked at once, or ticked and unticked.
fun confirmSelection(onConfirm: (Any?) -> Any?, options: List<*>, value: Any?): Any? = if (value in options) onConfirm(value) else Unit

/**
 * Toggles membership, e.g. selected [15, 30] with 30 gives [15]; with 60 it gives [15, 30, 60].
 */
fun toggleSelection(onChange: (Any?) -> Any?, selected: List<*>, value: Any?): Any? = onChange(if (value in selected) selected - value else selected + value)

// Its dialog's body: the minutes, chosen on a slider or among a few.
@Composable
fun playerDialogColumn(minutes: MutableState<*>, scope: ColumnScope): Any {
    // The state arrives star-projected; the dialog stores a Float here, so the cast matches what
    // PlayerMenu created.
    @Suppress("UNCHECKED_CAST")
    val value = minutes as MutableState<Float>
    // The dialog's description text is drawn above the minutes.
    `ComposableSingletons$PlayerMenuKt`.playerMenuColumnContent(scope)
    // Rounds for display, e.g. 29.6 shows as 30 minutes.
    Text(pluralMinutes(value.value.roundToInt()), style = MaterialTheme.typography.titleMedium)
    // With 22 steps between 5 and 120 there are 24 positions, 5 minutes apart: 5, 10, …, 120.
    Slider(value = value.value, onValueChange = { value.value = it }, valueRange = 5f..120f, steps = 22, modifier = Modifier.padding(horizontal = 8.dp))
    // Presets sit in a row under the slider.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each chip writes its minutes into the same state the slider reads, so slider and label
        // move to the preset.
        SLEEP_PRESETS.forEach { preset ->
            androidx.compose.material3.AssistChip(
                onClick = PlayerMenuAction(SLEEP_PRESETS, { value.value = MenuScreenRouter(1)(it) as Float }, 0, preset) as () -> Unit,
                label = { Text(pluralMinutes(preset)) },
            )
        }
    }
    // The function returns Unit as Any, like the other lines.
    return Unit
}

/**
 * The count both picks the plural form and fills the number, e.g. 1 gives the singular form.
 */
@Composable
private fun pluralMinutes(minutes: Int) = androidx.compose.ui.res.pluralStringResource(R.plurals.minute, minutes, minutes)

// The sleep timer's line: it opens the dialog; while a timer runs, it shows when the music stops and
// its button cancels it.
@Composable
fun b(first: () -> Any?, second: () -> Any?, scope: LazyItemScope): Any {
    // Read during composition; a new or cleared timer recomposes this line.
    val end = sleepTimerEnd.value
    // The line's action takes the space left by the optional countdown.
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the action fill the row and pushes the countdown and cancel button to
        // the end.
        Column(Modifier.weight(1f)) {
            // Tapping opens the dialog even while a timer runs; confirming there replaces it.
            NewMenuItem(R.drawable.bedtime, stringResource(R.string.sleep_timer), { first() })
        }
        // Shown only while a timer is pending.
        if (end != null) {
            // Minutes left are rounded and never below 1; e.g. 90,000 ms left gives 1.5, shown as
            // 2, and 10,000 ms gives 0, shown as 1.
            val left = ((end - SystemClock.uptimeMillis()) / 60_000f).roundToInt().coerceAtLeast(1)
            // The minutes left are computed when the line composes.
            Text(pluralMinutes(left), style = MaterialTheme.typography.bodyMedium)
            // Cancel removes the pending pause and clears the end, so this part disappears.
            IconButton(onClick = { second() }) {
                Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.cancel_sleep_timer))
            }
        }
    }
    return Unit
}

// The sleep timer dialog's OK: the timer starts, the dialog closes.
fun V(first: () -> Any?, second: () -> Any?): Any? {
    // First runs before second, and second's result is returned.
    first()
    return second()
}

// The tempo and pitch dialog's buttons, in a column: reset, then OK.
@Composable
fun O(first: () -> Any?, second: () -> Any?, scope: ColumnScope): Any {
    // Buttons line up at the end of a full-width row.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        // Reset comes before confirm, matching the button order in the dialog.
        TextButton(onClick = { first() }) { Text(stringResource(R.string.reset)) }
        // Uses the shared OK label.
        TextButton(onClick = { second() }) { `ComposableSingletons$PlayerMenuKt`.confirmButtonLabel(this) }
    }
    return Unit
}

// The tempo and pitch line: it opens their dialog.
@Composable
fun playerDialogItem(showPitchTempo: MutableState<*>, scope: LazyItemScope): Any {
    // The line only raises the dialog's flag.
    NewMenuItem(R.drawable.tune, stringResource(R.string.tempo_and_pitch), MutableStateAction(showPitchTempo, 20) as () -> Unit)
    return Unit
}

// Tempo as a speed factor, pitch in semitones (the player takes it as a factor, 2^(semitones/12)).
fun semitones(pitch: Float): Int = (12 * log2(pitch)).roundToInt()

/**
 * Pitch goes back from semitones to a factor, e.g. 12 gives 2^(12/12) = 2 and 7 gives about 1.498.
 */
fun setTempoAndPitch(playerConnection: PlayerConnection, tempo: MutableFloatState, pitch: MutableIntState) {
    // Writes a new PlaybackParameters object with both values at once.
    playerConnection.player.playbackParameters = PlaybackParameters(tempo.floatValue, 2f.pow(pitch.intValue / 12f))
}

// The sliders set their state and apply it to the player at once.
fun updateFloatState(onChange: () -> Unit, state: MutableFloatState, value: Float): Any {
    // The state is set before onChange runs, so the player receives the new value.
    state.floatValue = value
    onChange()
    return Unit
}

/**
 * Same as the float form, for the pitch slider's semitones.
 */
fun updateIntState(onChange: () -> Unit, state: MutableIntState, value: Int): Any {
    // The state is set first, so onChange reads the new semitones.
    state.intValue = value
    onChange()
    return Unit
}

// The dialog's OK: what the sliders set stays; the dialog closes.
fun applyTempo(onDismiss: () -> Any?, tempo: MutableFloatState, pitch: MutableIntState): Any? = onDismiss()

// Back to normal tempo and pitch.
fun resetTempo(playerConnection: PlayerConnection, tempo: MutableFloatState, pitch: MutableIntState): Any {
    // Normal speed is 1 and zero semitones is a pitch factor of 1.
    tempo.floatValue = 1f
    pitch.intValue = 0
    // Pushes the reset values to the player at once; the dialog stays open.
    setTempoAndPitch(playerConnection, tempo, pitch)
    return Unit
}

// The tempo and pitch sliders.
@Composable
fun playerMenuSliderContent(onChange: () -> Any?, tempo: MutableFloatState, pitch: MutableIntState): Any {
    // Wraps onChange so its result is dropped and the slider callbacks get a Unit function.
    val apply = { onChange(); Unit }
    // The tempo label sits above its slider.
    Text(stringResource(R.string.tempo), style = MaterialTheme.typography.labelLarge)
    // 29 steps between 0.5 and 2 give 31 positions, 0.05 apart, e.g. 0.5, 0.55, …, 2.0.
    Slider(value = tempo.floatValue, onValueChange = MenuDispatchFunction(apply, tempo, 5) as (Float) -> Unit, valueRange = 0.5f..2f, steps = 29)
    // The pitch label sits above its slider.
    Text(stringResource(R.string.pitch), style = MaterialTheme.typography.labelLarge)
    // 23 steps between -12 and 12 give whole semitones; the float is rounded before it is stored.
    Slider(
        value = pitch.intValue.toFloat(),
        onValueChange = { MenuDispatchFunction(apply, pitch, 6)(it.roundToInt()) },
        valueRange = -12f..12f,
        steps = 23,
    )
    // The function returns Unit as Any, like the other lines.
    return Unit
}

// What the sliders are set to.
@Composable
fun playerMenuSliderLabel(onChange: () -> Any?, tempo: MutableFloatState, pitch: MutableIntState): Any {
    // Shows both values from the state, so the label follows the sliders as they move.
    Text(
        stringResource(R.string.tempo_and_pitch_value, tempo.floatValue, pitch.intValue),
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.padding(bottom = 8.dp),
    )
    // The function returns Unit as Any, like the other lines.
    return Unit
}

// The volume of the player, on a slider.
@Composable
fun M(volume: State<*>, playerConnection: PlayerConnection, scope: LazyItemScope): Any {
    // The icon and slider share one row, with horizontal padding.
    Row(Modifier.padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        // The volume icon leads the row.
        MenuComposableLambda(7).composable()()
        // The slider uses its default range of 0 to 1, and the value is passed through
        // onVolumeChange before it reaches the player.
        Slider(
            value = volume.value as Float,
            onValueChange = { (MusicDatabaseAction2(playerConnection, 4) as (Float) -> Unit)(MenuScreenRouter(0)(it) as Float) },
            modifier = Modifier.weight(1f).padding(start = 16.dp),
        )
    }
    // The function returns Unit as Any, like the other lines.
    return Unit
}

/**
 * Sets the player's volume directly; playerConnection.volume then drives the slider.
 */
fun onPlayerValueChange(playerConnection: PlayerConnection, volume: Float): Any {
    // The value written here is already clamped to 0–1.
    playerConnection.player.volume = volume
    return Unit
}

// The volume the player takes from the slider's value: within silence (0) and full (1).
fun onVolumeChange(volume: Float): Any = volume.coerceIn(0f, 1f)

// A preset of the sleep timer picked: its minutes, as the dialog's slider holds them.
fun onSelectionChange(minutes: Int): Any = minutes.toFloat()

// The item an item key stands for: its id.
fun onItemKeySelected(key: ItemKey): Any = key.id

/** The player menu's fixed parts: its dialogs' icons and titles, the volume's icon, its header's divider and end, buttons' labels. */
object `ComposableSingletons$PlayerMenuKt` {
    /**
     * Each member of this object draws one fixed piece and returns Unit as Any.
     */
    @JvmStatic
    @Composable
    fun `m242lambda7$lambda5`(): Any {
        // Decorative: the dialog title next to it carries the text.
        Icon(painterResource(R.drawable.bedtime), contentDescription = null)
        return Unit
    }

    @JvmStatic
    @Composable
    fun `m247lambda12$lambda9`(): Any {
        // The sleep timer dialog's title.
        Text(stringResource(R.string.sleep_timer))
        return Unit
    }

    @JvmStatic
    @Composable
    fun `m246lambda11$lambda8`(): Any {
        // The tempo and pitch dialog's icon.
        Icon(painterResource(R.drawable.tune), contentDescription = null)
        return Unit
    }

    @JvmStatic
    @Composable
    fun `lambda$424893994$lambda$3`(): Any {
        // The tempo and pitch dialog's title.
        Text(stringResource(R.string.tempo_and_pitch))
        return Unit
    }

    @JvmStatic
    @Composable
    fun `m245lambda10$lambda7`(): Any {
        // Carries a content description because no text sits next to the volume slider.
        Icon(painterResource(R.drawable.volume), contentDescription = stringResource(R.string.volume))
        return Unit
    }

    @JvmStatic
    @Composable
    fun playerMenuItemContent(scope: LazyItemScope): Any {
        // An 8 dp gap.
        Spacer(Modifier.height(8.dp))
        return Unit
    }

    @JvmStatic
    @Composable
    fun playerMenuHeaderItemContent(scope: LazyItemScope): Any {
        // A divider.
        HorizontalDivider()
        return Unit
    }

    @JvmStatic
    @Composable
    fun playerMenuColumnContent(scope: ColumnScope): Any {
        // Muted with onSurfaceVariant to stand apart from the minutes shown below it.
        Text(stringResource(R.string.sleep_timer_description), color = MaterialTheme.colorScheme.onSurfaceVariant)
        return Unit
    }

    @JvmStatic
    @Composable
    fun playerMenuFooterItemContent(scope: LazyItemScope): Any {
        // Bottom space so the last line is not flush with the sheet's edge.
        Spacer(Modifier.height(16.dp))
        return Unit
    }

    @JvmStatic
    @Composable
    fun confirmButtonLabel(scope: RowScope): Any {
        // Uses the platform's OK string, so it follows the system language.
        Text(stringResource(android.R.string.ok))
        return Unit
    }

    @JvmStatic
    @Composable
    fun dismissButtonLabel(scope: RowScope): Any {
        // Uses the platform's cancel string.
        Text(stringResource(android.R.string.cancel))
        return Unit
    }
}

// View album: the album of the song playing opens, the player collapsing.
fun U(navController: NavController, mediaMetadata: MediaMetadata?, playerBottomSheetState: BottomSheetState, onDismiss: () -> Any?): Any {
    // With no album nothing happens and the menu stays open.
    val album = mediaMetadata?.album ?: return Unit
    // Dismiss and collapse come before navigation, so the album page shows over the player rather
    // than under it.
    onDismiss()
    playerBottomSheetState.collapseSoft()
    navController.openAlbum(album.id)
    // The function returns Unit as Any.
    return Unit
}

// Download: the song playing is kept in the library and downloads.
fun p(context: Context, mediaMetadata: MediaMetadata, database: MusicDatabase, currentSong: State<*>): Any {
    // The database step runs first, then the download is queued under the song's id, with its
    // title as the request data.
    database.query(PlayerMenuDatabaseAction(mediaMetadata, 1) as MusicDatabase.() -> Unit)
    // Queues one download keyed by the song's id.
    downloadSongs(context, listOf(mediaMetadata.id to mediaMetadata.title))
    return Unit
}

// The queue backed up without a document picked: into the app's own files, as queue.txt.
fun h(context: Context, backupViewModel: BackupRestoreViewModel, onDismiss: () -> Any?, playerConnection: PlayerConnection): Any {
    // Written to the app's private files directory under a fixed name, so each backup replaces the
    // one before.
    val file = java.io.File(context.filesDir, "queue.txt")
    // Passes the queue's media ids in queue order and a file URI built from that path.
    backupViewModel.backupQueue(context, context.getString(R.string.queue), playerConnection.queueWindows.value.map { it.mediaItem.mediaId }, android.net.Uri.fromFile(file))
    // The menu closes after the backup call is made.
    onDismiss()
    return Unit
}
