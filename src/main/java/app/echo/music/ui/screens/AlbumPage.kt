/*
 * Builds the album page. The top bar shows the album's title, or the count of picked songs while
 * picking. Below it, a list holds the header, the songs and a row of the album's other versions.
 * AlbumScreen collects the view model's album, fetch-failure flag and other versions, plus the
 * player's metadata and playing flag. It passes them, with a saveable picking flag and a list of
 * wrapped songs, to the item builders here. A long press on a song turns picking on. While
 * picking, back, close and the top bar's actions act on the picked songs rather than leaving the
 * page. The play, shuffle, like, download and share helpers read the album given to them and act
 * through the player connection, the database or a share intent.
 */
@file:JvmName("AlbumScreenKt")

package app.echo.music.ui.screens

import androidx.compose.animation.core.b_2
import innertube.serializers.AlbumItem
import app.echo.music.ui.menu.MenuScreenRouter
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher2
import android.content.Context
import app.echo.music.ui.menu.MenuLazyItemContent
import belbedex.echo.music.ui.utils.scoped
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.echo.music.ui.component.ItemThumbnail
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.SongListItem
import belbedex.echo.music.ui.screens.AlbumSongItemContent
import belbedex.echo.music.db.entities.AlbumWithSongs
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.extensions.toMediaItem
import belbedex.echo.music.extensions.togglePlayPause
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.component.shimmer.ListItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.component.shimmer.TextPlaceholder
import belbedex.echo.music.ui.screens.playlist.SelectedCount
import belbedex.echo.music.ui.screens.playlist.PickedSongsMenu
import belbedex.echo.music.ui.screens.playlist.downloadMediaItems
import belbedex.echo.music.ui.screens.playlist.playAll
import belbedex.echo.music.ui.screens.playlist.shuffleAll
import belbedex.echo.music.ui.screens.playlist.toggleWrapped
import belbedex.echo.music.ui.screens.playlist.unit
import belbedex.echo.music.ui.utils.ItemWrapper
import belbedex.echo.music.ui.utils.keepPicks
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.AlbumViewModel
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.MainActivity
import echo.music.R
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.rememberCoroutineScope
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.NavigationTitle
import belbedex.echo.music.ui.screens.AlbumItemContent
import belbedex.echo.music.ui.player.ScreenContent

// The album page: the album's picture, title, artists and year, play / shuffle / download / like /
// share, and its songs numbered in track order; a song plays the album from it, a long press
// starts picking songs for the selection menu.

// The page's two entries (the route's content and its restart).
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun z(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: AlbumViewModel, changed: Int, defaults: Int): Any {
    // Both entries draw the same page and ignore their changed and defaults arguments.
    AlbumScreen(navController, scrollBehavior, viewModel)
    return Unit
}

/**
 * Same as z: draws the album page and returns Unit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun v(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: AlbumViewModel, changed: Int, defaults: Int): Any {
    AlbumScreen(navController, scrollBehavior, viewModel)
    return Unit
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AlbumScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: AlbumViewModel) {
    // Without a player connection the page draws nothing at all.
    val playerConnection = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val albumWithSongs = viewModel.albumWithSongs.collectAsState()
    val fetchFailed = viewModel.fetchFailed.collectAsState()
    val otherVersions = viewModel.otherVersions.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val database = LocalDatabase.current
    val context = LocalContext.current
    val mediaMetadata = playerConnection.mediaMetadata.collectAsState()
    val isPlaying = playerConnection.isPlaying.collectAsState()
    // The picking flag survives configuration changes because it is saved, so a rotation keeps the
    // page in picking mode.
    val selecting = rememberSaveable { mutableStateOf(false) }
    // Derived so that readers only redraw when the album's playlist id itself changes, not on
    // every album update.
    val playlistId = remember { derivedStateOf { albumWithSongs.value?.album?.playlistId } }
    // The wrappers are rebuilt whenever the album's song list changes. keepPicks is given each
    // song's id as its key.
    val wrappedSongs = keepPicks(remember(albumWithSongs.value?.songs) {
        albumWithSongs.value?.songs.orEmpty().map { ItemWrapper(it) }.toMutableStateList()
    }) { it.id }

    // Enabled only while picking, so system back goes to AlbumStateLambda during picking and
    // otherwise leaves the page as usual.
    BackHandler(enabled = selecting.value, onBack = AlbumStateLambda(navController, selecting, 1).unit())

    Column(Modifier.fillMaxSize().nestedScroll(scrollBehavior.nestedScrollConnection)) {
        TopAppBar(
            title = {
                if (selecting.value) {
                    // While picking, the title is the count of picked songs in wrappedSongs.
                    selectionHeaderContent(wrappedSongs.size, wrappedSongs)
                } else {
                    // Outside picking, the title is the album's title, and nothing is shown until
                    // the album has loaded.
                    albumWithSongs.value?.let { ContentLambda(it, 0).composable()() }
                }
            },
            navigationIcon = {
                IconButton(onClick = AlbumStateLambda(navController, selecting, 0).unit(), content = StateComposableLambda(selecting, 0).composable())
            },
            actions = { if (selecting.value) MenuRowLambda(0, selecting, wrappedSongs, menuState).scoped<RowScope>()(this) },
            scrollBehavior = scrollBehavior,
        )
        LazyColumn(Modifier.fillMaxSize()) {
            val album = albumWithSongs.value
            // With no album, a failed fetch shows a message and a retry button that calls refresh.
            // Otherwise a shimmer placeholder shows while it loads.
            if (album == null) {
                if (fetchFailed.value) {
                    item {
                        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(stringResource(R.string.page_not_loaded))
                            TextButton(onClick = viewModel::refresh) { Text(stringResource(R.string.retry)) }
                        }
                    }
                } else {
                    item { `ComposableSingletons$AlbumScreenKt`.albumPlaceholderItemContent(this) }
                }
            } else {
                // Once the album is known, the list is the header (key "header"), then the songs,
                // then the other versions.
                item(key = "header", content = ScreenContent(album, navController, database, context, menuState, selecting, playerConnection, mediaMetadata).scoped())
                albumSongs(wrappedSongs, haptic, mediaMetadata, isPlaying, album, selecting, playerConnection, playlistId, menuState, navController)
                AlbumNewReleaseLambda(otherVersions, haptic, menuState, navController, coroutineScope, mediaMetadata, isPlaying, 0).invoke(this)
            }
        }
    }
}

/** The album's header item: its picture, title, artists and year, like / download / share, play and shuffle. */
@Composable
fun albumSongItem(
    album: AlbumWithSongs,
    navController: NavController,
    database: MusicDatabase,
    context: Context,
    menuState: MenuState,
    selecting: MutableState<*>,
    playerConnection: PlayerConnection,
    mediaMetadata: State<*>,
    scope: LazyItemScope,
): Any {
    Column(Modifier.padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The album's picture at AlbumThumbnailSize, never marked active or playing here.
            ItemThumbnail(
                album.album.thumbnailUrl, isActive = false, isPlaying = false, shape = RoundedCornerShape(6.dp),
                modifier = Modifier.size(AlbumThumbnailSize),
            )
            Spacer(Modifier.width(16.dp))
            Column(verticalArrangement = Arrangement.Center) {
                Text(album.album.title, style = MaterialTheme.typography.titleLarge, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Row {
                    // Artist names are joined with ", " before each one after the first. For
                    // example, two artists A and B draw "A" and ", B". Each name opens
                    // "artist/{id}".
                    album.artists.forEachIndexed { index, artist ->
                        Text(
                            (if (index > 0) ", " else "") + artist.name,
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier.clickable { navController.navigate("artist/${artist.id}") },
                        )
                    }
                }
                // The year is drawn only when the album has one.
                album.album.year?.let { Text(it.toString(), style = MaterialTheme.typography.titleMedium) }
                Row {
                    // The heart is filled when bookmarkedAt is set, meaning the album is in the
                    // library, and outlined otherwise. The label follows the same rule.
                    IconButton(onClick = b_2(database, album, 11).unit()) {
                        Icon(
                            painterResource(if (album.album.bookmarkedAt != null) R.drawable.favorite else R.drawable.favorite_border),
                            contentDescription = stringResource(if (album.album.bookmarkedAt != null) R.string.remove_from_library else R.string.add_to_library),
                        )
                    }
                    // Downloads every song of the album, each turned into a media item.
                    IconButton(onClick = { downloadMediaItems(context, album.songs.map { it.toMediaItem() }) }) {
                        Icon(painterResource(R.drawable.download), contentDescription = stringResource(R.string.download))
                    }
                    IconButton(onClick = AlbumActionLambda(album, context, 2).unit()) {
                        Icon(painterResource(R.drawable.share), contentDescription = stringResource(R.string.share))
                    }
                }
            }
        }
        Spacer(Modifier.size(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Play and shuffle share the row equally, each weighted 1.
            Button(onClick = AlbumStateAction(playerConnection, album, mediaMetadata, 0).unit(), modifier = Modifier.weight(1f)) {
                `ComposableSingletons$AlbumScreenKt`.albumButtonRowContent(this)
            }
            OutlinedButton(onClick = AlbumStateAction(playerConnection, album, mediaMetadata, 1).unit(), modifier = Modifier.weight(1f)) {
                `ComposableSingletons$AlbumScreenKt`.albumActionRowContent(this)
            }
        }
    }
    return Unit
}

/**
 * The header picture's side length.
 */
private val AlbumThumbnailSize = 144.dp

/** The album's title, as the page's top bar shows it. */
@Composable
fun albumTitleContent(album: AlbumWithSongs): Any {
    Text(album.album.title, maxLines = 1, overflow = TextOverflow.Ellipsis)
    return Unit
}

// The album's songs, numbered from 1 in track order.
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.albumSongs(
    wrappedSongs: SnapshotStateList<ItemWrapper<Song>>,
    haptic: HapticFeedback,
    mediaMetadata: State<MediaMetadata?>,
    isPlaying: State<Boolean>,
    album: AlbumWithSongs,
    selecting: MutableState<Boolean>,
    playerConnection: PlayerConnection,
    playlistId: State<*>,
    menuState: MenuState,
    navController: NavController,
) {
    // Each row is drawn by AlbumSongItemContent with its index, and the key comes from
    // ComposableSingletonDispatcher2.
    itemsIndexed(wrappedSongs, key = { index, wrapper -> ComposableSingletonDispatcher2(2)(index, wrapper) as Any }) { index, _ ->
        AlbumSongItemContent(wrappedSongs, haptic, wrappedSongs, mediaMetadata, playerConnection, playlistId, album, isPlaying, selecting, menuState, navController)(this, index)
    }
}

// The bar's button's icon: out of picking while picking, else back.
@Composable
fun s(selecting: MutableState<Boolean>): Any {
    // While picking, the button shows a close icon; otherwise it shows a back arrow.
    if (selecting.value) {
        Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.close))
    } else {
        `ComposableSingletons$AlbumScreenKt`.albumBackIconContent()
    }
    return Unit
}

/** A song's key in the album's list: its id. */
fun itemKey(index: Int, wrapper: ItemWrapper<*>): Any = (wrapper.item as Song).id

// The picking starts (n), ends (r).
fun n(selecting: MutableState<Boolean>): Any {
    // n turns picking on and r turns it off. Both only write the flag; the top bar and back
    // handler follow it.
    selecting.value = true
    return Unit
}

fun r(selecting: MutableState<Boolean>): Any {
    selecting.value = false
    return Unit
}

/** Puts the album into the library, or takes it out. */
fun updateAlbum(database: MusicDatabase, album: AlbumWithSongs): Any {
    // Toggles library membership. A null bookmarkedAt becomes the current time, and a set one
    // becomes null. The album is copied with this change and saved.
    database.update(album.album.copy(bookmarkedAt = if (album.album.bookmarkedAt == null) LocalDateTime.now() else null))
    return Unit
}

/** The album's other versions on the online service, in a row: a tap opens one, a long press shows its menu. */
fun albumListItems(
    otherVersions: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    scope: LazyListScope,
): Any {
    // An empty list adds neither the title nor the row, so the section vanishes when there are no
    // other versions.
    val albums = otherVersions.value as List<*>
    if (albums.isEmpty()) return Unit
    scope.item(key = "other_versions_title") { NavigationTitle(stringResource(R.string.other_versions)) }
    scope.item(
        key = "other_versions",
        content = MenuLazyItemContent(otherVersions, mediaMetadata, isPlaying, haptic, menuState, navController, coroutineScope, 2).scoped(),
    )
    return Unit
}

/** The row of the album's other versions: a tap opens one, a long press shows its menu. */
@Composable
fun albumSongItem(
    otherVersions: State<*>,
    mediaMetadata: State<*>,
    isPlaying: State<*>,
    haptic: HapticFeedback,
    menuState: MenuState,
    navController: NavController,
    coroutineScope: CoroutineScope,
    scope: LazyItemScope,
): Any {
    // The row's cells come from AlbumItemContent. Each is keyed through MenuScreenRouter with code
    // 24, and a cell is drawn by index.
    val albums = otherVersions.value as List<*>
    @Suppress("UNCHECKED_CAST")
    val cells = AlbumItemContent(albums, haptic, menuState, navController, coroutineScope, mediaMetadata as State<MediaMetadata?>, isPlaying as State<Boolean>)
    LazyRow { items(albums.size, key = { MenuScreenRouter(24)(albums[it]) as Any }) { index -> cells(this, index) } }
    return Unit
}

// The key of an album of the other versions: its id.
fun `m790lambda26$lambda20`(album: AlbumItem): Any = album.id

/** Flips whether the song at [index] is picked. */
fun toggleSelection(index: Int, selection: SnapshotStateList<*>): Any = toggleWrapped(index, selection)

/** The count of picked songs. */
@Composable
fun selectionHeaderContent(count: Int, selection: SnapshotStateList<*>): Any = SelectedCount(selection)

/** Opens the menu of what to do with the picked songs. */
fun albumSelectionMenu(menuState: MenuState, selection: SnapshotStateList<*>, selecting: MutableState<Boolean>): Any =
    menuState.show(MenuRowLambda(1, selecting, selection, menuState).scoped())

// The top bar's actions while picking: pick all or none, and the menu of the picked songs.
@Composable
fun f(selection: SnapshotStateList<*>, menuState: MenuState, selecting: MutableState<Boolean>, scope: RowScope): Any {
    // all is true when every song is picked. It is also true when the list is empty, since all on
    // an empty list is true, so the button then offers "select none".
    val all = selection.all { (it as ItemWrapper<*>).isSelected }
    // Every song is set to the opposite of all. For example, with 3 songs of which 2 are picked,
    // all is false, so a tap picks all 3. A second tap then unpicks all 3.
    IconButton(onClick = { selection.forEach { (it as ItemWrapper<*>).isSelected = !all } }) {
        Icon(
            painterResource(if (all) R.drawable.deselect else R.drawable.select_all),
            contentDescription = stringResource(if (all) R.string.select_none else R.string.select_all),
        )
    }
    // Opens the menu of what to do with the picked songs.
    IconButton(onClick = PlaylistMenuLambda(0, selecting, selection, menuState).unit()) {
        Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options))
    }
    return Unit
}

// The menu of the picked songs.
@Composable
fun C(selection: SnapshotStateList<*>, menuState: MenuState, selecting: MutableState<Boolean>, scope: ColumnScope): Any =
    PickedSongsMenu(selection, menuState, selecting)

// The back button: out of picking, else back to the page before.
fun e(navController: NavController, selecting: MutableState<Boolean>): Any {
    // The top bar's button first leaves picking; only when not picking does it go back a page.
    if (selecting.value) selecting.value = false else navController.navigateUp()
    return Unit
}

// Back while picking: out of picking.
fun p(navController: NavController, selecting: MutableState<Boolean>): Any {
    // Only ends picking, because the back handler is enabled only while picking.
    selecting.value = false
    return Unit
}

/** Plays the album from its first song, or pauses / resumes it while one of its songs plays. */
fun playAlbum(playerConnection: PlayerConnection, album: AlbumWithSongs, mediaMetadata: State<MediaMetadata?>): Any {
    // If the media now playing is one of this album's songs (matched by id), the button pauses or
    // resumes it. Otherwise it starts the whole album from its first song. For example, with song
    // 3 playing, the button toggles pause instead of restarting at song 1.
    if (mediaMetadata.value?.let { current -> album.songs.any { it.id == current.id } } == true) {
        playerConnection.player.togglePlayPause()
    } else {
        playAll(playerConnection, album.album.title, album.songs.map { it.toMediaItem() })
    }
    return Unit
}

/** Plays the album's songs in random order. */
fun shuffleAlbum(playerConnection: PlayerConnection, album: AlbumWithSongs, mediaMetadata: State<MediaMetadata?>): Any {
    // Unlike play, shuffle ignores what is playing and always starts a new shuffled queue of the
    // album.
    shuffleAll(playerConnection, album.album.title, album.songs.map { it.toMediaItem() })
    return Unit
}

/**
 * Unwraps the context layer by layer until it reaches MainActivity. If no MainActivity is found,
 * the result is null and the callers below do nothing.
 */
private fun Context.playerConnection(): PlayerConnection? = when (this) {
    is MainActivity -> playerConnection
    is ContextWrapper -> baseContext.playerConnection()
    else -> null
}

/** Plays the album through the app's player (from a place that has only the context). */
fun albumPlayAction(album: AlbumWithSongs, context: Context): Any {
    // Starts the album only when a player connection can be found from the context.
    context.playerConnection()?.let { playAll(it, album.album.title, album.songs.map { song -> song.toMediaItem() }) }
    return Unit
}

/** Plays the album in random order through the app's player. */
fun albumShuffleAction(album: AlbumWithSongs, context: Context): Any {
    context.playerConnection()?.let { shuffleAll(it, album.album.title, album.songs.map { song -> song.toMediaItem() }) }
    return Unit
}

/** Shares the album's link. */
fun albumShareAction(album: AlbumWithSongs, context: Context): Any {
    // The link uses the album's playlist id, or the album's own id when there is no playlist id.
    val link = "https://music.youtube.com/playlist?list=${album.album.playlistId ?: album.album.id}"
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
    // The chooser is started with FLAG_ACTIVITY_NEW_TASK so it can open even when the context is
    // not an activity.
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return Unit
}

/** The album page's fixed parts: icons, the play and shuffle buttons' contents, placeholders. */
object `ComposableSingletons$AlbumScreenKt` {
    /**
     * Fixed contents of the page that take no inputs beyond their scope.
     */
    @JvmStatic
    @Composable
    fun albumHeaderItemContent(scope: LazyItemScope): Any = albumPlaceholderItemContent(scope)

    @JvmStatic
    @Composable
    fun albumButtonRowContent(scope: RowScope): Any {
        albumPlayIconContent()
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text(stringResource(R.string.play))
        return Unit
    }

    @JvmStatic
    @Composable
    fun albumActionRowContent(scope: RowScope): Any {
        albumShuffleIconContent()
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text(stringResource(R.string.shuffle))
        return Unit
    }

    @JvmStatic
    @Composable
    fun albumPlaceholderItemContent(scope: LazyItemScope): Any {
        // The shimmer placeholder shown while the album loads.
        ShimmerHost { albumPlaceholderColumnContent(this) }
        return Unit
    }

    @JvmStatic
    @Composable
    fun albumPlaceholderColumnContent(scope: ColumnScope): Any {
        Column(Modifier.padding(12.dp)) {
            TextPlaceholder(Modifier.width(200.dp))
            TextPlaceholder(Modifier.width(120.dp))
        }
        // Two text bars stand in for the title and artists, then six placeholder rows stand in for
        // songs.
        repeat(6) { ListItemPlaceHolder() }
        return Unit
    }

    @JvmStatic
    @Composable
    fun albumBackIconContent(): Any {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = stringResource(R.string.back))
        return Unit
    }

    @JvmStatic
    @Composable
    fun albumMoreIconContent(): Any {
        Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options))
        return Unit
    }

    @JvmStatic
    @Composable
    fun albumPlayIconContent(): Any {
        Icon(painterResource(R.drawable.play), contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
        return Unit
    }

    @JvmStatic
    @Composable
    fun albumShuffleIconContent(): Any {
        Icon(painterResource(R.drawable.shuffle), contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
        return Unit
    }

    @JvmStatic
    @Composable
    fun albumDownloadIconContent(): Any {
        Icon(painterResource(R.drawable.download), contentDescription = stringResource(R.string.download))
        return Unit
    }

    @JvmStatic
    @Composable
    fun albumLikeIconContent(): Any {
        Icon(painterResource(R.drawable.favorite), contentDescription = stringResource(R.string.remove_from_library))
        return Unit
    }
}

/** The header's like button: the album into the library, or out of it. */
fun albumAction(database: MusicDatabase, album: AlbumWithSongs): Any {
    // Runs ScreenCallback for this album inside database.query.
    database.query(ScreenCallback(album, 1) as MusicDatabase.() -> Unit)
    return Unit
}
