/*
 * Shows the menu for one album from the online service and holds the handlers its lines call.
 * YouTubeAlbumMenu reads the album from the local database as a State, starts a one-off fetch that
 * writes the service's album page into the database, and builds a LazyColumn of lines from that
 * State. Most handlers read the same State<AlbumWithSongs?> when clicked, so play, queue, library
 * and link actions act on whatever the database holds at that moment. While the album has no row,
 * the lines that need its songs are disabled and the link handlers return without doing anything.
 * Two saveable flags, one for the add-to-playlist dialog and one for the artist choice, are shared
 * between the dialogs and the list builder.
 */
@file:JvmName("YouTubeAlbumMenuKt")

package app.echo.music.ui.menu

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import app.echo.music.ui.component.SingleArgLambdaRouter
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.ui.utils.composable
import innertube.pages.AlbumPage

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import belbedex.echo.music.db.entities.ArtistEntity
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import belbedex.echo.music.db.entities.AlbumWithSongs
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R
import innertube.InnerTubeApi
import innertube.serializers.AlbumItem
import java.time.LocalDateTime

// The menu of an album of the online service: the album is fetched and kept in the library (not
// marked as in it), so that its songs can be played, queued, added to a playlist or downloaded.
@Composable
fun YouTubeAlbumMenu(
    albumItem: AlbumItem,
    navController: NavController,
    onDismiss: () -> Unit,
) {
    val database = LocalDatabase.current
    // With no player connection the composable returns before drawing anything, so the menu
    // appears empty.
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    // Holds null until the flow's first value arrives and for as long as the album has no row; the
    // dialogs and lines below read this State, not a copied value.
    val album = database.albumWithSongs(albumItem.id).collectAsState(initial = null)
    // Starts the fetch that fills the database; until it has written anything, the menu composes
    // from what is already stored.
    FetchAlbum(database, albumItem, album)
    // A missing album gives an empty list, so the dialog below gets no ids rather than a null.
    val songs = album.value?.songs.orEmpty()
    val songCount = remember { mutableIntStateOf(0) }.also { it.intValue = songs.size }
    // rememberSaveable keeps the flag through activity recreation, so an open dialog stays open
    // after a rotation.
    val showAddToPlaylist = rememberSaveable(init = MenuResultSupplier(0) as () -> MutableState<Boolean>)
    val artists = albumItem.artists.orEmpty().filter { it.id != null }
    val dismiss: () -> Any? = { onDismiss() }
    val showSelectArtist = rememberSaveable(init = MenuResultSupplier(1) as () -> MutableState<Boolean>)

    // onGetSong maps the songs captured at this composition to their ids, in stored order.
    AddToPlaylistDialog(
        isVisible = showAddToPlaylist.value,
        onGetSong = { songs.map { it.id } },
        onDismiss = MutableStateAction2(showAddToPlaylist, 22) as () -> Unit,
    )

    // The choice lists the stored album's artists, not those of albumItem, so it is empty until
    // the fetch has stored them.
    if (showSelectArtist.value) {
        SelectArtistDialog(album.value?.artists.orEmpty(), navController, showSelectArtist, onDismiss, MenuScreenRouter(5) as (ArtistEntity) -> Any)
    }

    LazyColumn {
        // The list builder gets the same album State and the same two flags the dialogs above
        // read.
        MenuScopeBuilder(albumItem, functions.NoArgFunction { onDismiss() }, album, playerConnection, context, showAddToPlaylist, songCount, navController, showSelectArtist).invoke(this)
    }
}

// The menu's lines: the header (with the library mark), play and shuffle (while the album has songs),
// play next, add to queue, add to playlist, download, its artists, the library, share, copy the link, open in browser.
@Suppress("UNCHECKED_CAST")
fun albumMenuContent(
    albumItem: AlbumItem,
    onDismiss: () -> Any?,
    album: State<AlbumWithSongs?>,
    playerConnection: PlayerConnection,
    context: Context,
    showAddToPlaylist: MutableState<Boolean>,
    songCount: MutableIntState,
    navController: NavController,
    showSelectArtist: MutableState<Boolean>,
    scope: LazyListScope,
): Any = with(scope) {
    val dismiss: () -> Any? = { onDismiss() }
    // Artists without an id are dropped, and when none remain the artist line is not added at all.
    val artists = albumItem.artists.orEmpty().filter { it.id != null }
    item {
        val database = LocalDatabase.current
        // The supporting text drops a missing artist list or year before joining with a bullet, so
        // artists A and B with no year give just A, B, and with a year present it follows after
        // the bullet.
        ListItem(
            headlineContent = { Text(albumItem.title) },
            supportingContent = { Text(listOfNotNull(albumItem.artists?.joinToString { it.name }, albumItem.year?.toString()).joinToString(" • ")) },
            leadingContent = {
                ItemThumbnail(albumItem.thumbnail, isActive = false, isPlaying = false, shape = RoundedCornerShape(ThumbnailCornerRadius), modifier = Modifier.size(48.dp))
            },
            trailingContent = { Row { MenuRowContent(database, album, 3).scoped<RowScope>()(this) } },
        )
        HorizontalDivider()
    }
    // Lines are added in this order, which is the order the menu shows them.
    item(content = app.echo.music.ui.component.MenuContentLambda(album, playerConnection, dismiss, albumItem, context, 9).scoped<LazyItemScope>())
    item(content = LazyItemMenuContent(0, album, functions.NoArgFunction { onDismiss() }, playerConnection).scoped<LazyItemScope>())
    item(content = LazyItemMenuContent(1, album, functions.NoArgFunction { onDismiss() }, playerConnection).scoped<LazyItemScope>())
    (MenuListBuilder(showAddToPlaylist, mutableStateOf(album.value?.songs.orEmpty()), 3) as LazyListScope.() -> Unit)(this)
    if (artists.isNotEmpty()) {
        item(content = YouTubeLazyItemContent(artists, navController, dismiss, showSelectArtist, 0).scoped<LazyItemScope>())
    }
    item {
        val database = LocalDatabase.current
        // A stored album without bookmarkedAt counts as not in the library, and the line stays
        // disabled until there is a row to mark.
        val inLibrary = album.value?.album?.bookmarkedAt != null
        MenuLine(
            SongMenuComposableRouter(if (inLibrary) 19 else 17).composable(),
            SongMenuComposableRouter(if (inLibrary) 20 else 18).composable(),
            { DatabaseMenuAction(database, album, 1).invoke() },
            enabled = album.value != null,
        )
    }
    item(content = MenuRowComposable(9).scoped<LazyItemScope>())
    item { MenuLine(SongMenuComposableRouter(21).composable(), SongMenuComposableRouter(22).composable(), MenuActionSupplier(context, functions.NoArgFunction { onDismiss() }, albumItem, 17) as () -> Unit) }
    item { MenuLine(SongMenuComposableRouter(23).composable(), SongMenuComposableRouter(24).composable(), { ContextStateAction(1, context, album).invoke() }) }
    item { MenuLine(SongMenuComposableRouter(25).composable(), { Row { MenuRowComposable(11).scoped<RowScope>()(this) } }, { ContextStateAction(2, context, album).invoke() }) }
    item(content = MenuRowComposable(10).scoped<LazyItemScope>())
    // The with block has to end in a value for the Any return type, and Unit is that value.
    Unit
}

// Play and shuffle, while the album has songs.
@Composable
fun youTubeAlbumMenuItems(onDismiss: () -> Any?, album: State<AlbumWithSongs?>, playerConnection: PlayerConnection, albumItem: AlbumItem, context: Context, scope: LazyItemScope): Any {
    val dismiss: () -> Any? = { onDismiss() }
    // Play and shuffle stay disabled while the stored album has no songs, which includes the time
    // before the fetch has written them.
    val hasSongs = album.value?.songs.orEmpty().isNotEmpty()
    MenuLine(SongMenuComposableRouter(7).composable(), SongMenuComposableRouter(8).composable(), YouTubeAlbumMenuAction(dismiss, album, playerConnection, albumItem, 0) as () -> Unit, enabled = hasSongs)
    MenuLine(SongMenuComposableRouter(9).composable(), SongMenuComposableRouter(10).composable(), YouTubeAlbumMenuAction(dismiss, album, playerConnection, albumItem, 1) as () -> Unit, enabled = hasSongs)
    return Unit
}

@Composable
private fun FetchAlbum(database: MusicDatabase, albumItem: AlbumItem, album: State<AlbumWithSongs?>) {
    // Keyed on the album id: the request runs once when the menu enters composition, again only if
    // the id changes, and is cancelled when the menu leaves composition.
    LaunchedEffect(albumItem.id) {
        // A failed request ends the effect with no error shown; the menu keeps what the database
        // already holds.
        val page = InnerTubeApi.album(albumItem.browseId).getOrNull() ?: return@LaunchedEffect
        database.transaction(MusicDatabaseAction2(page, 0) as MusicDatabase.() -> Unit)
    }
}

/**
 * Null when the album has no row or no playlistId; each link handler below then returns without
 * doing anything.
 */
private fun albumLink(album: State<AlbumWithSongs?>): String? =
    album.value?.album?.playlistId?.let { "https://music.youtube.com/playlist?list=$it" }

// The bodies the given lambda classes of the online album menu call.

@Composable
fun e(albumItem: AlbumItem, navController: NavController, onDismiss: () -> Any?, changed: Int): Any {
    // The onDismiss result is dropped because the menu takes a lambda returning Unit.
    YouTubeAlbumMenu(albumItem, navController) { onDismiss() }
    return Unit
}

/**
 * Composes exactly as e does.
 */
@Composable
fun d(albumItem: AlbumItem, navController: NavController, onDismiss: () -> Any?, changed: Int): Any = e(albumItem, navController, onDismiss, changed)

fun shareAlbum(context: Context, album: State<AlbumWithSongs?>): Any {
    albumLink(album)?.let { shareLink(context, it) }
    return Unit
}

fun copyAlbumLink(context: Context, album: State<AlbumWithSongs?>): Any {
    val link = albumLink(album) ?: return Unit
    // The stored album title goes along with the copied link and may be null.
    copyLink(context, album.value?.album?.title, link)
    return Unit
}

fun openAlbumInBrowser(context: Context, album: State<AlbumWithSongs?>): Any {
    val link = albumLink(album) ?: return Unit
    openLink(context, link)
    return Unit
}

// Marks the album as in the library, or takes the mark away.
fun toggleAlbumInLibrary(album: State<AlbumWithSongs?>, database: MusicDatabase): Any {
    // Returns without touching the database while the album has no row.
    val entity = album.value?.album ?: return Unit
    database.query { MusicDatabaseAction(album, 1).invoke(this) }
    return Unit
}

fun s(album: State<AlbumWithSongs?>, database: MusicDatabase): Any {
    val entity = album.value?.album ?: return Unit
    // Sets bookmarkedAt to now when it is unset and clears it when set, so a second call undoes
    // the first; copy keeps every other column of the entity.
    database.update(entity.copy(bookmarkedAt = if (entity.bookmarkedAt == null) LocalDateTime.now() else null))
    return Unit
}

/**
 * Converts the stored songs to MediaMetadata in stored order; an absent album gives an empty list.
 */
private fun albumSongs(album: State<AlbumWithSongs?>) = album.value?.songs.orEmpty().map { it.toMediaMetadata() }

fun G(onDismiss: () -> Any?, album: State<AlbumWithSongs?>, playerConnection: PlayerConnection, albumItem: AlbumItem): Any {
    // The menu closes before playback starts, and the queue is titled with the online album title,
    // not the stored one.
    onDismiss()
    playSongs(playerConnection, albumItem.title, albumSongs(album), shuffled = false)
    return Unit
}

fun u(onDismiss: () -> Any?, album: State<AlbumWithSongs?>, playerConnection: PlayerConnection, albumItem: AlbumItem): Any {
    // The same as G except that shuffled is true.
    onDismiss()
    playSongs(playerConnection, albumItem.title, albumSongs(album), shuffled = true)
    return Unit
}

// The play next line.
@Composable
fun albumSongsHeader(album: State<AlbumWithSongs?>, playerConnection: PlayerConnection, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    // Disabled while the album has no stored songs, so the click never queues an empty list.
    NewMenuItem(R.drawable.playlist_play, stringResource(R.string.play_next), {
        YouTubeAlbumMenuCallback(0, album, { onDismiss() }, playerConnection).invoke()
    }, enabled = album.value?.songs.orEmpty().isNotEmpty())
    return Unit
}

// The add to queue line.
@Composable
fun albumSongsItems(album: State<AlbumWithSongs?>, playerConnection: PlayerConnection, onDismiss: () -> Any?, scope: LazyItemScope): Any {
    // The same rule as play next: disabled until there are stored songs.
    NewMenuItem(R.drawable.queue_music, stringResource(R.string.add_to_queue), {
        YouTubeAlbumMenuCallback(1, album, { onDismiss() }, playerConnection).invoke()
    }, enabled = album.value?.songs.orEmpty().isNotEmpty())
    return Unit
}

fun C(playerConnection: PlayerConnection, onDismiss: () -> Any?, album: State<AlbumWithSongs?>): Any {
    onDismiss()
    // Each MediaMetadata becomes a media item before it goes to playNext, keeping album order.
    playerConnection.playNext(albumSongs(album).map { it.toMediaItem() })
    return Unit
}

fun f(playerConnection: PlayerConnection, onDismiss: () -> Any?, album: State<AlbumWithSongs?>): Any {
    onDismiss()
    // As C, but the songs go to the end of the queue instead.
    playerConnection.addToQueue(albumSongs(album).map { it.toMediaItem() })
    return Unit
}

// The line that opens the artist of the album, or the choice among its artists.
@Composable
fun albumSongsMenuItem(artists: List<innertube.Artist>, navController: NavController, onDismiss: () -> Any?, showSelectArtist: MutableState<Boolean>, scope: LazyItemScope): Any {
    NewMenuItem(R.drawable.artist, stringResource(R.string.view_artist), { YouTubeMenuAction(artists, navController, functions.NoArgFunction { onDismiss() }, showSelectArtist, 0).invoke() })
    return Unit
}

/**
 * Shares its click handling with the song menu's artist line.
 */
fun onAlbumSongsMenuItemClick(artists: List<innertube.Artist>, navController: NavController, onDismiss: () -> Any?, showSelectArtist: MutableState<Boolean>): Any =
    onSongMenuItemClick(artists, navController, onDismiss, showSelectArtist)

// The lines of the album's songs: add to playlist, download.
@JvmName("albumMenuItems")
fun youTubeAlbumMenuItems(showAddToPlaylist: MutableState<*>, songs: MutableState<*>, scope: LazyListScope): Any {
    scope.item(content = MenuSectionDispatcher(showAddToPlaylist, 14).scoped<LazyItemScope>())
    scope.item(content = MenuSectionDispatcher(songs, 13).scoped<LazyItemScope>())
    return Unit
}

@Composable
fun youTubeAlbumPlaylistItem(showAddToPlaylist: MutableState<*>, scope: LazyItemScope): Any {
    MenuLine(SongMenuComposableRouter(11).composable(), SongMenuComposableRouter(12).composable(), MutableStateAction2(showAddToPlaylist, 21) as () -> Unit)
    return Unit
}

@Suppress("UNCHECKED_CAST")
@Composable
fun youTubeAlbumDownloadItem(songs: MutableState<*>, scope: LazyItemScope): Any {
    val context = LocalContext.current
    // The state must hold a List of Song; the cast is unchecked, so a wrong element type only
    // fails when an element is read.
    val list = songs.value as List<Song>
    val state = rememberDownloadState(list.map { it.id })
    // Any non-null download state, not only a finished one, shows the remove line; null shows the
    // download line, which is disabled when there are no songs.
    if (state == null) {
        MenuLine(SongMenuComposableRouter(13).composable(), SongMenuComposableRouter(14).composable(), {
            // Each song goes as a pair of its id and title.
            downloadSongs(context, list.map { it.id to it.song.title })
        }, enabled = list.isNotEmpty())
    } else {
        MenuLine(SongMenuComposableRouter(15).composable(), SongMenuComposableRouter(16).composable(), { removeDownloads(context, list.map { it.id }) })
    }
    return Unit
}

fun shareYouTubeAlbum(onDismiss: () -> Any?, context: Context, albumItem: AlbumItem): Any {
    // Uses the online item's own share link, so this works before the album is stored, unlike
    // shareAlbum.
    onDismiss()
    shareLink(context, albumItem.shareLink)
    return Unit
}

// The header's library mark.
@Suppress("UNCHECKED_CAST")
@Composable
fun v(database: MusicDatabase, album: State<*>, scope: RowScope): Any {
    // The State is untyped here and cast back; a value of another type would throw.
    val inLibrary = (album.value as AlbumWithSongs?)?.album?.bookmarkedAt != null
    // Disabled while the album has no row, so the toggle never runs on a null album.
    IconButton(onClick = { toggleAlbumInLibrary(album as State<AlbumWithSongs?>, database) }, enabled = album.value != null) {
        Icon(
            painterResource(if (inLibrary) R.drawable.library_add_check else R.drawable.library_add),
            contentDescription = stringResource(if (inLibrary) R.string.remove_from_library else R.string.add_to_library),
        )
    }
    return Unit
}

// The choice of a playlist shown and hidden (z, E), the choice among the artists (k, B).
@JvmName("z")
fun zYouTubeAlbum(state: MutableState<*>): Any = setShown(state, true)

@JvmName("E")
fun EYouTubeAlbum(state: MutableState<*>): Any = setShown(state, false)

@JvmName("k")
fun kYouTubeAlbum(state: MutableState<*>): Any = setShown(state, true)

@JvmName("B")
fun BYouTubeAlbum(state: MutableState<*>): Any = setShown(state, false)

// (named so in Java: the other menus have Kotlin functions of this name in this package)
@JvmName("initialShowAddToPlaylist")
fun initialShowYouTubeAlbumAddToPlaylist(): MutableState<Boolean> = mutableStateOf(false)

// The menu's add-to-playlist and artist choice dialogs, as first remembered: not shown.
fun createAlbumPlaylistDialogState(): MutableState<Boolean> = mutableStateOf(false)

fun createAlbumArtistDialogState(): MutableState<Boolean> = mutableStateOf(false)

// The key of an artist in the choice of the album's artists: its id.
@JvmName("onArtistClick")
fun onAlbumArtistClick(artist: ArtistEntity): Any = artist.id

object `YouTubeAlbumMenuKt$YouTubeAlbumMenu$1$1$1` {
    // The album as the service has it, stored with its songs.
    @JvmStatic
    fun updateDatabase(page: AlbumPage, database: MusicDatabase): Any = SingleArgLambdaRouter(page, 1).invoke(database)
}

/** The online album menu's fixed icons and labels. */
object `ComposableSingletons$YouTubeAlbumMenuKt` {
    @JvmStatic @Composable fun `lambda$1863608636$lambda$17`(): Any = menuIcon(R.drawable.play)
    @JvmStatic @Composable fun `lambda$410696123$lambda$19`(): Any = menuText(R.string.play)
    @JvmStatic @Composable fun `lambda$1040487476$lambda$20`(): Any = menuIcon(R.drawable.shuffle)
    @JvmStatic @Composable fun `lambda$1956014609$lambda$23$lambda$21`(): Any = menuText(R.string.shuffle)
    @JvmStatic @Composable fun `lambda$2086717598$lambda$25$lambda$23`(): Any = menuIcon(R.drawable.playlist_add)
    @JvmStatic @Composable fun `lambda$679991615$lambda$29$lambda$25`(): Any = menuText(R.string.add_to_playlist)
    @JvmStatic @Composable fun `lambda$1734644120$lambda$35`(): Any = menuIcon(R.drawable.download)
    @JvmStatic @Composable fun `lambda$702595485$lambda$36`(): Any = menuText(R.string.action_download)
    @JvmStatic @Composable fun `lambda$1787124371$lambda$37`(): Any = menuIcon(R.drawable.offline)
    @JvmStatic @Composable fun `lambda$1683126328$lambda$52`(): Any = menuText(R.string.remove_download)
    @JvmStatic @Composable fun `lambda$2115608284$lambda$53`(): Any = menuIcon(R.drawable.library_add)
    @JvmStatic @Composable fun `lambda$1235987805$lambda$57`(): Any = menuText(R.string.add_to_library)
    @JvmStatic @Composable fun `lambda$1379414506$lambda$61$lambda$58`(): Any = menuIcon(R.drawable.library_add_check)
    @JvmStatic @Composable fun `lambda$138383441$lambda$69$lambda$67`(): Any = menuText(R.string.remove_from_library)
    @JvmStatic @Composable fun `lambda$307975820$lambda$73$lambda$71`(): Any = menuIcon(R.drawable.share)
    @JvmStatic @Composable fun `lambda$700625674$lambda$78$lambda$75`(): Any = menuText(R.string.share)
    @JvmStatic @Composable fun `lambda$186770577$lambda$83$lambda$80`(): Any = menuIcon(R.drawable.link)
    @JvmStatic @Composable fun `lambda$2028118813$lambda$85$lambda$86`(): Any = menuText(R.string.copy_link)
    @JvmStatic @Composable fun `lambda$1702957867$lambda$109`(): Any = menuIcon(R.drawable.open_in_browser)

    // The divider over the sharing lines, the space closing the list, and the open in browser line's label.
    @JvmStatic @Composable fun `m570lambda3$lambda1`(scope: LazyItemScope): Any {
        // The divider gets 4.dp of space above and below.
        HorizontalDivider(Modifier.padding(vertical = 4.dp))
        return Unit
    }

    @JvmStatic @Composable fun `m572lambda5$lambda3`(scope: LazyItemScope): Any {
        Spacer(Modifier.height(16.dp))
        return Unit
    }

    @JvmStatic @Composable fun `m569lambda2$lambda0`(scope: RowScope): Any = menuText(R.string.open_in_browser)
}
