/*
 * Builds the long-press menu of a library song as a Compose lazy column, and holds the plain
 * functions that carry out its lines. SongMenu reads the song's current row and download from the
 * database and the download helper. It keeps four saveable flags for the edit, add-to-playlist,
 * artist-choice and error dialogs, and lays out one line per action. Lines appear for the album,
 * the artists, a playlist entry, a history event or a cache origin only when those are given. The
 * functions below do the work behind the lines: queueing, sharing and copying the link, toggling
 * the like and library mark, rewriting the title and artists, and removing the song from a
 * playlist, the history or the cache. Many of them call the dismiss callback before their work, so
 * the sheet closes first.
 */
@file:JvmName("SongMenuKt")

package app.echo.music.ui.menu

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.internal.o_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.media3.exoplayer.offline.Download
import app.echo.music.ui.component.MenuContentLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.echo.music.ui.component.DefaultDialog
import belbedex.echo.music.utils.SyncUtils
import belbedex.echo.music.viewmodels.CachePlaylistViewModel
import echo.music.LocalSyncUtils
import innertube.serializers.SongItem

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
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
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
import echo.music.MenuDispatchLambda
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
    // The database, player connection, download helper and context come from composition locals,
    // so SongMenu only works inside a tree that provides them.
    val database = LocalDatabase.current
    // With no player connection the function returns before any state, dialog or line is created,
    // so the sheet stays empty.
    val playerConnection = LocalPlayerConnection.current ?: return
    val downloadUtil = LocalDownloadUtil.current
    val context = LocalContext.current
    // The song is read again from the database, so changes made from this menu (edit, like,
    // library) show at once. The passed song is used until the flow first emits, and also whenever
    // the flow emits null.
    val song = database.song(originalSong.id).collectAsState(initial = originalSong).value ?: originalSong
    // The download record starts as null and follows the download helper's flow for this id.
    val download = downloadUtil.getDownload(song.id).collectAsState(initial = null)
    // How far the song is downloaded, from 0 to 1.
    val downloadProgress = remember { mutableFloatStateOf(0f) }
    // Media3 reports percentDownloaded from 0 to 100, and a negative value when it is unknown. The
    // clamp and the division turn 42.5 into 0.425 and -1 into 0. It is reassigned on every
    // recomposition, so the bar tracks the latest record.
    downloadProgress.floatValue = (download.value?.percentDownloaded ?: 0f).coerceAtLeast(0f) / 100f
    // onDismiss is wrapped as a NoArgFunction for the actions below that take that type.
    val dismiss = functions.NoArgFunction { onDismiss() }
    // The page state is what the details line opens the song's metadata page on.
    val pageState = LocalBottomSheetPageState.current

    // rememberSaveable keeps each flag across configuration changes, so an open dialog comes back
    // after a rotation. All four flags start false.
    val showEditDialog = rememberSaveable { initialShowEditDialog() }
    val showAddToPlaylist = rememberSaveable { initialShowAddToPlaylist() }
    val showSelectArtist = rememberSaveable { initialShowSelectArtist() }
    val showErrorDialog = rememberSaveable { initialShowSongErrorDialog() }
    // A view model is obtained only when the menu comes from the cache. Otherwise it stays null
    // and the remove-from-cache line is left out below.
    val cacheViewModel: CachePlaylistViewModel? = if (isFromCache) hiltViewModel() else null
    val coroutineScope = rememberCoroutineScope()

    // The two edit fields are remembered only while the dialog is shown. Closing it forgets them,
    // so reopening starts again from the song's current title and artists.
    if (showEditDialog.value) {
        // fieldSaver lets each TextFieldValue, with its text and selection, survive recreation.
        // The initial value is taken from the song when the dialog first opens, not updated
        // afterwards.
        val title = rememberSaveable(stateSaver = fieldSaver, init = SongMenuAction(0, song) as () -> MutableState<TextFieldValue>)
        val artists = rememberSaveable(stateSaver = fieldSaver, init = SongMenuAction(1, song) as () -> MutableState<TextFieldValue>)
        // Done delivers the field values as a list destructured into title and artists. The change
        // then runs inside database.transaction, so its writes are grouped.
        TextFieldDialog(
            icon = SelectionSongsComposableRouter(15).composable(),
            title = SongMenuComposableRouter(6).composable(),
            onDismiss = MutableStateAction2(showEditDialog, 16) as () -> Unit,
            isInputValid = MenuScreenRouter(3) as (String) -> Boolean,
            textFields = listOf(
                stringResource(R.string.song_title) to title.value,
                stringResource(R.string.song_artists) to artists.value,
            ),
            onDoneMultiple = { (newTitle, newArtists) ->
                database.transaction(MenuDeferredAction(song, newTitle, newArtists, 0) as MusicDatabase.() -> Unit)
            },
        )
    }

    // Unlike the other dialogs, which are composed only while their flag is true, this one is
    // always composed and is given the flag as its visibility. Its song list holds only this
    // song's id.
    AddToPlaylistDialog(
        isVisible = showAddToPlaylist.value,
        onGetSong = { listOf(song.id) },
        onDismiss = MutableStateAction2(showAddToPlaylist, 18) as () -> Unit,
    )

    // The whole menu's onDismiss is handed to the dialog's row builder, while dismissing the
    // dialog itself only clears the flag.
    if (showSelectArtist.value) SelectArtistDialog(song.artists, navController, showSelectArtist, onDismiss)

    // Both the dialog's dismissal and its OK button go through the same action on the error flag.
    if (showErrorDialog.value) {
        DefaultDialog(
            onDismiss = MutableStateAction2(showErrorDialog, 20) as () -> Unit,
            buttons = { TextButton(onClick = MutableStateAction2(showErrorDialog, 20) as () -> Unit) { `ComposableSingletons$SongMenuKt`.`m283lambda12$lambda3`(this) } },
        ) { SelectionSongsComposableRouter(29).composable()() }
    }

    // The lines follow a fixed order. The header, a divider and the always-present lines come
    // first, then the album and artist lines when the song has them, the download and library
    // lines, the removals that depend on where the menu was opened, the details and the edit,
    // share and link lines, and a bottom spacer.
    LazyColumn {
        // The header body expects a ColumnScope, so it is run inside a Column within its item.
        item { Column { ColumnMenuContent(song, 1).scoped<ColumnScope>()(this) } }
        // A divider separates the header from the action lines.
        item { `ComposableSingletons$SongMenuKt`.`m291lambda9$lambda0`(this) }
        item {
            MenuLine(SelectionSongsComposableRouter(7).composable(), SelectionSongsComposableRouter(8).composable(), {
                onDismiss()
                // The sheet closes first. Then a YouTubeQueue built from a watch endpoint on this
                // song's id, along with the song's metadata, is handed to playQueue.
                playerConnection.playQueue(YouTubeQueue(WatchEndpoint(videoId = song.id), song.toMediaMetadata()))
            })
        }
        // Both this item and the next get the same dismiss wrapper, connection and song, and
        // differ only in the selector value they pass.
        item(content = SongMenuItemContent(dismiss, playerConnection, song, 0).scoped<LazyItemScope>())
        item(content = SongMenuItemContent(dismiss, playerConnection, song, 1).scoped<LazyItemScope>())
        (MenuDispatchFunction(song, showAddToPlaylist, 10) as LazyListScope.() -> Unit)(this)
        // The album line exists only when the song has an album. It closes the sheet before
        // opening the album's page by id.
        song.album?.let { album ->
            item {
                MenuLine(SelectionSongsComposableRouter(19).composable(), SelectionSongsComposableRouter(20).composable(), {
                    onDismiss()
                    navController.openAlbum(album.id)
                })
            }
        }
        // A song without artists gets no artist line, since there would be nothing to open or
        // choose from.
        if (song.artists.isNotEmpty()) {
            item {
                MenuLine(SelectionSongsComposableRouter(21).composable(), SelectionSongsComposableRouter(22).composable(), o_2(song, navController, dismiss, showSelectArtist, 18) as () -> Unit)
            }
        }
        // The download and library lines share one item. They receive the live download state and
        // the progress value computed above.
        item(content = MenuContentLambda(coroutineScope, song, database, downloadProgress, download, 7).scoped<LazyItemScope>())
        // This line needs a playlist entry. playlistBrowseId may still be null, and then only the
        // local rows change (see removePlaylistSong).
        if (playlistSong != null) {
            item(content = MenuContentLambda(database, { onDismiss() }, coroutineScope, playlistSong, playlistBrowseId).scoped<LazyItemScope>())
        }
        // The history line is added only when the menu was opened from a history event.
        if (event != null) {
            item {
                MenuLine(SelectionSongsComposableRouter(25).composable(), SelectionSongsComposableRouter(26).composable(), MenuActionSupplier(dismiss, database, event, 12) as () -> Unit)
            }
        }
        // A non-null view model means isFromCache was true, so only cache-opened menus get this
        // line.
        if (cacheViewModel != null) {
            item {
                MenuLine(SelectionSongsComposableRouter(27).composable(), SelectionSongsComposableRouter(28).composable(), MenuActionSupplier(dismiss, cacheViewModel, song, 13) as () -> Unit)
            }
        }
        // The details line closes the sheet and opens the song's metadata on the bottom sheet page
        // state.
        item { MenuLine(SongMenuComposableRouter(0).composable(), SongMenuComposableRouter(1).composable(), MenuActionSupplier(dismiss, pageState, song, 10) as () -> Unit) }
        // The edit, share and copy-link lines, which get both dialog flags and the context.
        item(content = MenuContentLambda(showEditDialog, showErrorDialog, { onDismiss() }, song, context, 6).scoped<LazyItemScope>())
        // A trailing spacer keeps the last line off the sheet's bottom edge. padding(8.dp) on an
        // empty Spacer gives it 16 dp in each direction.
        item { `ComposableSingletons$SongMenuKt`.`m292lambda8$lambda2`(this) }
    }
}

// Edit, share and copy the link (a local song has no link: the error shows instead).
@Composable
fun songMenuItems(showEditDialog: MutableState<*>, showErrorDialog: MutableState<*>, onDismiss: () -> Any?, song: Song, context: Context, scope: LazyItemScope): Any {
    // The Any-returning onDismiss is wrapped so it can be handed on as a NoArgFunction.
    val dismiss = functions.NoArgFunction { onDismiss() }
    // The edit line acts on the edit flag; the dialog itself lives in SongMenu, which reads that
    // flag.
    MenuLine(SelectionSongsComposableRouter(15).composable(), SelectionSongsComposableRouter(16).composable(), MutableStateAction2(showEditDialog, 15) as () -> Unit)
    MenuLine(SongMenuComposableRouter(2).composable(), SongMenuComposableRouter(3).composable(), {
        // A local song has no online link, so share goes to the error flag instead of any share
        // action. Only songs that are not local reach the action built from the context and song.
        if (song.song.isLocal) MutableStateAction2(showErrorDialog, 19).invoke() else MenuActionSupplier(dismiss, context, song, 14).invoke()
    })
    MenuLine(SongMenuComposableRouter(4).composable(), SongMenuComposableRouter(5).composable(), {
        // The same local check guards the link line, so a local song never builds a link from its
        // id.
        if (song.song.isLocal) MutableStateAction2(showErrorDialog, 19).invoke() else SongMenuAction3(context, song, 1)()
    })
    return Unit
}

// Download (with its progress while downloading) and the library mark.
@Composable
fun songMenuLibraryItems(coroutineScope: CoroutineScope, song: Song, database: MusicDatabase, progress: MutableFloatState, download: State<*>, scope: LazyItemScope): Any {
    // The song sits in a remembered state whose value is overwritten on every recomposition. The
    // state object stays the same while the download line always reads the latest song.
    MenuSectionDispatcher(remember { mutableStateOf(song) }.also { it.value = song }, 12).scoped<LazyItemScope>()(scope)
    // The bar appears only while the record's state is STATE_DOWNLOADING. A queued, finished or
    // failed download, or no record, shows none. Progress is passed as a lambda, so the value is
    // read when the bar draws.
    if ((download.value as Download?)?.state == Download.STATE_DOWNLOADING) {
        LinearProgressIndicator(progress = { progress.floatValue }, modifier = androidx.compose.ui.Modifier.fillMaxWidth().padding(horizontal = 16.dp))
    }
    // A non-null inLibrary means the song is in the library. The icon and label then offer
    // removal, and otherwise offer adding.
    NewMenuItem(
        if (song.song.inLibrary != null) R.drawable.library_add_check else R.drawable.library_add,
        stringResource(if (song.song.inLibrary != null) R.string.remove_from_library else R.string.add_to_library),
        MenuActionSupplier(song, database, coroutineScope, 16) as () -> Unit,
    )
    return Unit
}

// Remove from playlist: the song leaves the playlist it was opened from (and the playlist's online copy).
@Composable
fun playlistSongMenuItems(database: MusicDatabase, coroutineScope: CoroutineScope, playlistBrowseId: String?, playlistSong: PlaylistSong, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    // The removal line gets the database, scope, playlist entry and browse id, with onDismiss
    // wrapped as a NoArgFunction.
    MenuLine(SelectionSongsComposableRouter(23).composable(), SelectionSongsComposableRouter(24).composable(), MenuDispatchLambda(database, functions.NoArgFunction { onDismiss() }, coroutineScope, playlistSong, playlistBrowseId, 5) as () -> Unit)
    return Unit
}

// The choice of one of the artists of a song or an album, to open.
@Composable
internal fun SelectArtistDialog(
    artists: List<ArtistEntity>,
    navController: NavController,
    show: MutableState<Boolean>,
    onDismiss: () -> Unit,
    key: (ArtistEntity) -> Any = MenuScreenRouter(4) as (ArtistEntity) -> Any,
) {
    // The row builder is remembered per artists list. It is rebuilt only when the list changes,
    // and keeps the navController, flag and onDismiss it was first given for that list.
    val row = remember(artists) { YouTubeAlbumMenuArtistItem(artists, navController, show, onDismiss) }
    // Dismissing the choice only clears the flag; the sheet underneath stays open.
    app.echo.music.ui.component.ListDialog(onDismiss = { show.value = false }) {
        // Rows are keyed by the key function's value for each artist. Keys must differ within the
        // list, because a lazy list throws on duplicate keys.
        items(artists.size, key = { key(artists[it]) }) { index -> row(this, index) }
    }
}

// The choice of one of the artists of a song of the online service or of the song playing.
@Composable
internal fun SelectOnlineArtistDialog(artists: List<MediaMetadata.Artist>, navController: NavController, show: MutableState<Boolean>, onDismiss: () -> Unit) {
    // The same choice for online artist metadata, remembered per list in the same way.
    val row = remember(artists) { YouTubeSongMenuItems(artists, navController, show, onDismiss) }
    app.echo.music.ui.component.ListDialog(onDismiss = { show.value = false }) {
        // No key is given here, so rows are identified by their position.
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
    // onDismiss is wrapped into a Unit-returning lambda for SongMenu. The other arguments are
    // passed as they are.
    SongMenu(song, event, navController, playlistSong, playlistBrowseId, { onDismiss() }, isFromCache)
    return Unit
}

/**
 * Hands every argument unchanged to songMenuSheet, so both entry points show the same menu.
 */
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

// The menu's header: the song, and its like.
@Composable
fun librarySongHeader(song: Song, scope: ColumnScope): Any {
    // The database and the sync helper are read here because the like button's action is built
    // from both.
    val database = LocalDatabase.current
    val syncUtils = LocalSyncUtils.current
    // The header's title, subtitle and thumbnail come from the song. The trailing like button
    // shows the current liked flag and toggles it through the action.
    ListItem(
        headlineContent = SongMenuComposable(0, song).composable(),
        supportingContent = SongMenuComposable(1, song).composable(),
        leadingContent = SongMenuComposable(2, song).composable(),
        trailingContent = { LikeButton(song.song.liked, MenuActionSupplier(song, database, syncUtils, 15) as () -> Unit) },
    )
    return Unit
}

// The download line of the song: download, downloading, or remove the download.
@Composable
fun songDownloadItem(song: MutableState<*>, scope: LazyItemScope): Any {
    // The state must hold a Song; anything else fails this cast at composition.
    val current = song.value as Song
    val context = LocalContext.current
    // The download is looked up again by the current song's id, separately from the one SongMenu
    // collects.
    val download by LocalDownloadUtil.current.getDownload(current.id).collectAsState(initial = null)
    // Download.state is an Int, so this is null only when no record exists. Any record, including
    // a finished or failed one, goes to DownloadMenuItem instead.
    if (download?.state == null) {
        MenuLine(SelectionSongsComposableRouter(17).composable(), SelectionSongsComposableRouter(18).composable(), {
            // A one-song download request, paired with its title.
            downloadSongs(context, listOf(current.id to current.song.title))
        })
    } else {
        // onDownload does nothing here, so an existing record can only be removed from this line.
        DownloadMenuItem(download?.state, onDownload = {}, onRemove = { removeDownloads(context, listOf(current.id)) })
    }
    return Unit
}

// The add to playlist line.
fun songMenuItems(song: Song, showAddToPlaylist: MutableState<*>, scope: LazyListScope): Any {
    // Unlike the other line builders, which draw inside an item they are handed, this one adds its
    // own item to the list scope.
    scope.item {
        MenuLine(SelectionSongsComposableRouter(13).composable(), SelectionSongsComposableRouter(14).composable(), MutableStateAction2(showAddToPlaylist, 17) as () -> Unit)
    }
    return Unit
}

@Composable
fun headlineContent(song: Song): Any {
    Text(song.song.title)
    return Unit
}

@Composable
fun supportingContent(song: Song): Any = songSubtitle(song)

@Composable
fun leadingContent(song: Song): Any = songThumbnail(song)

/**
 * All four dialog flags are created false, so the menu opens with no dialog shown.
 */
fun initialShowEditDialog(): MutableState<Boolean> = mutableStateOf(false)

// (named so in Java: the album menu has a Kotlin function of that name in this package)
@JvmName("initialShowErrorDialog")
fun initialShowSongErrorDialog(): MutableState<Boolean> = mutableStateOf(false)

fun initialShowAddToPlaylist(): MutableState<Boolean> = mutableStateOf(false)

fun initialShowSelectArtist(): MutableState<Boolean> = mutableStateOf(false)

// A field of the edit dialog holds more than blanks: a title, artists' names.
fun onTextChange(text: String): Any = text.isNotBlank()

// The key of an artist in the choice of the artists: its id.
fun onArtistClick(artist: ArtistEntity): Any = artist.id

// What the edit dialog starts from: the title, and the artists' names joined by commas.
fun songTitleState(song: Song): MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(song.song.title))

// The edit dialog's fields, kept while the activity is made again: a field's value as it is saved.
fun b(scope: SaverScope, value: TextFieldValue): Any? = with(TextFieldValue.Saver) { scope.save(value) }

/**
 * Saving goes through a dispatcher, and a null result fails at the !!. Restoring hands the stored
 * value to TextFieldValue.Saver, so it must be in that saver's format.
 */
private val fieldSaver = Saver<TextFieldValue, Any>({ SongMenuComposableDispatcher(9).invoke(this, it)!! }, { TextFieldValue.Saver.restore(it) })

/**
 * Names are joined with a comma and a space. updateSong splits on commas and trims, so an unedited
 * field gives back the same names. Artists A and B become "A, B", which splits back into A and B.
 */
fun songArtistsState(song: Song): MutableState<TextFieldValue> =
    mutableStateOf(TextFieldValue(song.artists.joinToString(", ") { it.name }))

@Composable
fun playNextItem(onDismiss: () -> Any?, playerConnection: PlayerConnection, song: Song, scope: LazyItemScope): Any {
    // The play-next line hands its action the dismiss wrapper, connection and song.
    MenuLine(SelectionSongsComposableRouter(9).composable(), SelectionSongsComposableRouter(10).composable(), { SongMenuAction2(functions.NoArgFunction { onDismiss() }, playerConnection, song, 0)() })
    return Unit
}

@Composable
fun addToQueueItem(onDismiss: () -> Any?, playerConnection: PlayerConnection, song: Song, scope: LazyItemScope): Any {
    // Built like the play-next line, with a different selector value.
    MenuLine(SelectionSongsComposableRouter(11).composable(), SelectionSongsComposableRouter(12).composable(), { SongMenuAction2(functions.NoArgFunction { onDismiss() }, playerConnection, song, 1)() })
    return Unit
}

fun onPlayNextClick(onDismiss: () -> Any?, playerConnection: PlayerConnection, song: Song): Any {
    // The sheet closes first. Then the song, as a media item, goes into the queue after the
    // current one.
    onDismiss()
    playerConnection.playNext(song.toMediaItem())
    return Unit
}

fun onAddToQueueClick(onDismiss: () -> Any?, playerConnection: PlayerConnection, song: Song): Any {
    onDismiss()
    // Same order as play next, but the song goes to the end of the queue.
    playerConnection.addToQueue(song.toMediaItem())
    return Unit
}

// The song's details, on the page over the screen.
fun showLibrarySongDetails(onDismiss: () -> Any?, pageState: BottomSheetPageState, song: Song): Any {
    onDismiss()
    // The sheet closes before the page opens, and the page action's result is returned as is.
    return openMetadataPageAction(song.toMediaMetadata(), pageState)
}

fun shareSong(context: Context, song: Song): Any {
    // The shared text is SONG_LINK followed by the song id.
    shareLink(context, SONG_LINK + song.id)
    return Unit
}

fun copySongLink(context: Context, song: Song): Any {
    // The !! throws if the context offers no clipboard service.
    val clipboard = context.getSystemService(ClipboardManager::class.java)!!
    // The clip's label is the song title, and its text is the same link that sharing uses.
    clipboard.setPrimaryClip(ClipData.newPlainText(song.song.title, SONG_LINK + song.id))
    return Unit
}

fun openSong(context: Context, song: Song): Any {
    // Starting an activity from a context that is not an activity requires FLAG_ACTIVITY_NEW_TASK,
    // otherwise Android throws.
    context.startActivity(Intent(Intent.ACTION_VIEW, (SONG_LINK + song.id).toUri()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return Unit
}

// Stores a changed row of a song.
fun x(song: SongEntity, database: MusicDatabase): Any {
    // Writes the given row back as it is.
    database.update(song)
    return Unit
}

// The like, kept in the library and sent to the online service.
internal fun toggleSongLike(song: Song, database: MusicDatabase) {
    // Liking stamps likedDate with the current time, and unliking clears it, so the date always
    // matches the flag.
    val liked = !song.song.liked
    val entity = song.song.copy(liked = liked, likedDate = if (liked) LocalDateTime.now() else null)
    // The local write goes through database.query with the changed copy; the song passed in is not
    // changed.
    database.query(SongMenuDatabaseAction(entity, 1) as MusicDatabase.() -> Unit)
    // The remote call runs on a new IO scope that is not tied to the UI, so it continues after the
    // sheet closes. A failure there leaves the local change in place, and local songs are never
    // sent.
    if (!song.song.isLocal) CoroutineScope(Dispatchers.IO).launch { InnerTubeApi.likeVideo(song.id, liked) }
}

internal fun toggleSongInLibrary(song: Song, database: MusicDatabase) {
    // The library toggle goes through database.query with an action built from the song.
    database.query(MusicDatabaseAction2(song, 6) as MusicDatabase.() -> Unit)
}

fun toggleSongLike(song: Song, database: MusicDatabase, syncUtils: SyncUtils): Any {
    // Delegates to the two-argument toggle; the sync helper takes no part in it.
    toggleSongLike(song, database)
    return Unit
}

fun toggleSongInLibrary(song: Song, database: MusicDatabase, coroutineScope: CoroutineScope): Any {
    // Delegates to the two-argument toggle; nothing is launched on the given scope.
    toggleSongInLibrary(song, database)
    return Unit
}

fun updateSongInDatabase(song: Song, database: MusicDatabase): Any {
    // Flips the mark: a null inLibrary becomes the current time, and any date becomes null.
    database.update(song.song.copy(inLibrary = if (song.song.inLibrary == null) LocalDateTime.now() else null))
    return Unit
}

// Remove from playlist: the menu closes, the song leaves the playlist.
fun onSongMenuAction(database: MusicDatabase, onDismiss: () -> Any?, coroutineScope: CoroutineScope, playlistSong: PlaylistSong, playlistBrowseId: String?): Any {
    // The sheet closes before the removal is queued through database.query.
    onDismiss()
    database.query(MenuDeferredAction(coroutineScope, playlistSong, playlistBrowseId) as MusicDatabase.() -> Unit)
    return Unit
}

// Takes the song out of the playlist, closing the gap it leaves; an online playlist loses it too.
fun removePlaylistSong(coroutineScope: CoroutineScope, playlistSong: PlaylistSong, playlistBrowseId: String?, database: MusicDatabase): Any {
    // The mapping row is deleted first. Its old position is still in playlistSong and is used by
    // the move that follows.
    database.delete(playlistSong.map)
    // move is called with the deleted row's old position and Int.MAX_VALUE as its bounds.
    database.move(playlistSong.map.playlistId, playlistSong.map.position, Int.MAX_VALUE)
    val setVideoId = playlistSong.map.setVideoId
    // The online removal needs both the browse id and setVideoId. If either is null, only the
    // local rows change.
    if (playlistBrowseId != null && setVideoId != null) {
        // The call runs on the IO dispatcher within the scope passed in.
        coroutineScope.launch(Dispatchers.IO) { InnerTubeApi.removeFromPlaylist(playlistBrowseId, playlistSong.song.id, setVideoId) }
    }
    return Unit
}

fun removeFromHistory(onDismiss: () -> Any?, database: MusicDatabase, event: Event): Any {
    // The sheet closes before the event's deletion is queued.
    onDismiss()
    database.query(MusicDatabaseAction2(event, 7) as MusicDatabase.() -> Unit)
    return Unit
}

fun updateEventInDatabase(event: Event, database: MusicDatabase): Any {
    // Deletes the whole event row.
    database.delete(event)
    return Unit
}

fun removeFromCache(onDismiss: () -> Any?, viewModel: CachePlaylistViewModel, song: Song): Any {
    // The sheet closes, then the view model drops the song from the cache.
    onDismiss()
    viewModel.removeFromCache(song)
    return Unit
}

fun shareLibrarySong(onDismiss: () -> Any?, context: Context, song: Song): Any {
    // The sheet closes before sharing, and shareSong's result is returned.
    onDismiss()
    return shareSong(context, song)
}

fun navigateToSongArtist(onDismiss: () -> Any?, navController: NavController, song: Song): Any {
    onDismiss()
    // Only the first artist opens. With no artists nothing opens, but the sheet has already
    // closed.
    song.artists.firstOrNull()?.let { navController.openArtist(it.id) }
    return Unit
}

// The menu's dialogs shown and hidden: the edit dialog, the choice of a playlist, the error.
@JvmName("a0")
fun a0Song(state: MutableState<*>): Any = setShown(state, true)

/**
 * The six functions form three pairs, each passing its state to setShown, with true in the first
 * of a pair and false in the second.
 */
@JvmName("E")
fun ESong(state: MutableState<*>): Any = setShown(state, false)

@JvmName("o")
fun oSong(state: MutableState<*>): Any = setShown(state, true)

@JvmName("a")
fun aSong(state: MutableState<*>): Any = setShown(state, false)

@JvmName("v")
fun vSong(state: MutableState<*>): Any = setShown(state, true)

@JvmName("w")
fun wSong(state: MutableState<*>): Any = setShown(state, false)

/**
 * Keeps the library song's row in step with an item from the online service.
 */
object SongMenuItemHandler {
    // A library song takes the online item's title and artwork.
    @JvmStatic
    fun songTransaction(song: Song, item: SongItem, database: MusicDatabase): Any {
        // The song is updated with the metadata made from the online item.
        database.update(song, item.toMediaMetadata())
        return Unit
    }
}

object `SongMenuKt$SongMenu$2$1$1` {
    // An edited song: its title, and its artists by name (an artist not in the library is added as a
    // local one).
    @JvmStatic
    fun updateSong(song: Song, title: String, artists: String, database: MusicDatabase): Any {
        // The title is always written, and dateModified stamped, even when the artists are left as
        // they were.
        database.update(song.song.copy(title = title, dateModified = LocalDateTime.now()))
        // Empty entries are dropped after trimming, so " A, ,B " gives A and B, and a blank field
        // gives no names at all.
        val names = artists.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        // The comparison is by order, so reordering the same names also counts as a change and
        // rewrites every link.
        if (names != song.artists.map { it.name }) {
            // Each current link is removed by song id, artist id and the artist's index in the
            // current list.
            song.artists.forEachIndexed { index, artist -> database.delete(SongArtistMap(song.id, artist.id, index)) }
            names.forEachIndexed { index, name ->
                val artist = song.artists.firstOrNull { it.name == name }
                    ?: ArtistEntity(id = "LA" + UUID.randomUUID().toString().replace("-", ""), name = name).also { database.insert(it) }
                // The index in the typed list becomes the link's position, so the new order is
                // kept.
                database.insert(SongArtistMap(song.id, artist.id, index))
            }
        }
        return Unit
    }
}

/** The song menu's fixed icons and labels, its header's divider, its end, the error dialog's text and button. */
object `ComposableSingletons$SongMenuKt` {
    /**
     * Each entry draws one fixed icon or string through menuIcon or menuText; none of them depends
     * on the song.
     */
    @JvmStatic @Composable fun `lambda$28014933$lambda$3$lambda$1`(): Any = menuIcon(R.drawable.radio)
    @JvmStatic @Composable fun `lambda$2139198173$lambda$7$lambda$6`(): Any = menuText(R.string.start_radio)
    @JvmStatic @Composable fun `lambda$1471415660$lambda$8`(): Any = menuIcon(R.drawable.playlist_play)
    @JvmStatic @Composable fun `lambda$1122582046$lambda$12$lambda$9`(): Any = menuText(R.string.play_next)
    @JvmStatic @Composable fun `lambda$692252084$lambda$22$lambda$21`(): Any = menuIcon(R.drawable.queue_music)
    @JvmStatic @Composable fun `lambda$384947608$lambda$13$lambda$10`(): Any = menuText(R.string.add_to_queue)
    @JvmStatic @Composable fun `lambda$46381593$lambda$17$lambda$11`(): Any = menuIcon(R.drawable.playlist_add)
    @JvmStatic @Composable fun `lambda$736338718$lambda$23`(): Any = menuText(R.string.add_to_playlist)
    @JvmStatic @Composable fun `lambda$1504263875$lambda$24`(): Any = menuIcon(R.drawable.edit)
    @JvmStatic @Composable fun `lambda$2031162469$lambda$26$lambda$25`(): Any = menuText(R.string.edit)
    @JvmStatic @Composable fun `lambda$1130439996$lambda$12$lambda$11`(): Any = menuIcon(R.drawable.download)
    @JvmStatic @Composable fun `lambda$1499745158$lambda$28`(): Any = menuText(R.string.action_download)
    @JvmStatic @Composable fun `lambda$412469493$lambda$3$lambda$2`(): Any = menuIcon(R.drawable.album)
    @JvmStatic @Composable fun `lambda$1390984578$lambda$34$lambda$33`(): Any = menuText(R.string.view_album)
    @JvmStatic @Composable fun `lambda$391323469$lambda$36$lambda$35`(): Any = menuIcon(R.drawable.artist)
    @JvmStatic @Composable fun `lambda$46380369$lambda$3$lambda$3`(): Any = menuText(R.string.view_artist)
    @JvmStatic @Composable fun `lambda$1256466952$lambda$43$lambda$42`(): Any = menuIcon(R.drawable.playlist_remove)
    @JvmStatic @Composable fun `lambda$379861468$lambda$17`(): Any = menuText(R.string.remove_from_playlist)
    @JvmStatic @Composable fun `lambda$377580675$lambda$13`(): Any = menuIcon(R.drawable.history)
    @JvmStatic @Composable fun `lambda$877146775$lambda$22`(): Any = menuText(R.string.remove_from_history)
    @JvmStatic @Composable fun `lambda$1259756803$lambda$26`(): Any = menuIcon(R.drawable.close)
    @JvmStatic @Composable fun `lambda$196834766$lambda$24`(): Any = menuText(R.string.remove_from_cache)
    /**
     * The text of the error dialog shown when a local song's link is asked for.
     */
    @JvmStatic @Composable fun songMenuContent(): Any = menuText(R.string.no_link)
    @JvmStatic @Composable fun `lambda$380448652$lambda$18`(): Any = menuIcon(R.drawable.info)
    @JvmStatic @Composable fun `lambda$160856194$lambda$19`(): Any = menuText(R.string.details)
    @JvmStatic @Composable fun `lambda$182249282$lambda$28$lambda$20`(): Any = menuIcon(R.drawable.share)
    @JvmStatic @Composable fun `lambda$277022497$lambda$21`(): Any = menuText(R.string.share)
    @JvmStatic @Composable fun `lambda$139626613$lambda$32$lambda$22`(): Any = menuIcon(R.drawable.link)
    @JvmStatic @Composable fun `lambda$1544775177$lambda$34`(): Any = menuText(R.string.copy_link)
    @JvmStatic @Composable fun `lambda$1685624789$lambda$30`(): Any = menuText(R.string.edit_song)

    /**
     * The divider placed under the header.
     */
    @JvmStatic
    @Composable
    fun `m291lambda9$lambda0`(scope: LazyItemScope): Any {
        HorizontalDivider()
        return Unit
    }

    /**
     * The empty space at the end of the list.
     */
    @JvmStatic
    @Composable
    fun `m292lambda8$lambda2`(scope: LazyItemScope): Any {
        androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.padding(8.dp))
        return Unit
    }

    /**
     * The error dialog's button uses the platform's own OK string.
     */
    @JvmStatic @Composable fun `m283lambda12$lambda3`(scope: RowScope): Any = menuText(android.R.string.ok)
}

// View artist: the one artist's page opens; several give a choice.
fun O(song: Song, navController: NavController, onDismiss: functions.NoArgFunction, showSelectArtist: MutableState<Boolean>): Any {
    // Exactly one artist opens through the action directly. Any other count shows the choice
    // dialog instead, though SongMenu adds this line only when there is at least one artist.
    if (song.artists.size == 1) MenuActionSupplier(onDismiss, navController, song, 11).invoke() else showSelectArtist.value = true
    return Unit
}

// The library line: the song is added to the library, or taken out of it.
fun D(coroutineScope: CoroutineScope, progress: MutableFloatState, song: Song, database: MusicDatabase): Any =
    toggleSongInLibrary(song, database, coroutineScope)
