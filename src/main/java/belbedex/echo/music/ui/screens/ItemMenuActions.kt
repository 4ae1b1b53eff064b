package belbedex.echo.music.ui.screens

import android.content.Context
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavController
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.menu.SongMenu
import app.echo.music.ui.menu.YouTubeAlbumComposableContent
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.models.toMediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import echo.music.R
import belbedex.echo.music.ui.utils.ItemWrapper
import belbedex.echo.music.ui.utils.composable
import app.echo.music.ui.menu.YouTubeItemMenu
import app.echo.music.ui.screens.LocalItemMenu
import app.echo.music.ui.screens.openOnlineItem
import app.echo.music.ui.screens.playSong
import app.echo.music.ui.screens.showItemMenu
import app.echo.music.ui.component.NoArgLambdaRouter
import app.echo.music.ui.screens.library.SongMenuButton
import belbedex.echo.music.db.entities.EventWithSong
import belbedex.echo.music.viewmodels.DateAgo
import innertube.serializers.SongItem
import innertube.serializers.AlbumItem
import innertube.serializers.ItemSource
import kotlinx.coroutines.CoroutineScope

// What the pages' items do on a tap, a long press or their menu button.

/** A long click on an album of the online service: its menu. */
class AlbumItemLongClickAction(
    private val haptic: HapticFeedback,
    private val menuState: MenuState,
    private val album: AlbumItem,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        menuState.show { YouTubeAlbumComposableContent(album, navController, { menuState.dismiss() }, 0, 0).composable()() }
    }
}

/** A tap on an album of the online service: its page opens. */
class AlbumItemClickAction(
    private val navController: NavController,
    private val item: AlbumItem,
) : () -> Unit {
    override fun invoke() = openOnlineItem(item, navController, null, null)
}

/** The "more" button of a song of a list: the song's menu. */
class SongMenuContent(
    private val menuState: MenuState,
    private val wrapper: ItemWrapper<*>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        menuState.show { SongMenu(wrapper.item as Song, navController = navController, onDismiss = menuState::dismiss) }
    }
}

/** The "more" button of an online song of a grid (YouTubeBrowseGridItemContent): the song's menu. */
@Composable
fun SongMenuContent(menuState: MenuState, song: SongItem, navController: NavController) {
    val coroutineScope = rememberCoroutineScope()
    SongMenuButton { menuState.show { YouTubeItemMenu(song, navController, coroutineScope, menuState::dismiss) } }
}

/** A tap on an item of the online service in a row: its page opens. */
fun onItemClick(item: ItemSource, navController: NavController) = openOnlineItem(item, navController, null, null)

/** A long click on an item of the online service: its menu. */
fun onItemLongClick(item: ItemSource, haptic: HapticFeedback, menuState: MenuState, navController: NavController, coroutineScope: CoroutineScope) =
    showItemMenu(haptic, menuState) { YouTubeItemMenu(item, navController, coroutineScope, menuState::dismiss) }

/** A tap on a song of home's grid: it plays with its radio, or pauses / resumes while it plays. */
fun homeScreenSongLongClick(playerConnection: PlayerConnection, song: State<Song?>, mediaMetadata: State<MediaMetadata?>): () -> Unit = {
    song.value?.let { playSong(playerConnection, mediaMetadata.value, it.toMediaMetadata(), null) }
}

/** A long click on a song of home's grid: its menu. */
fun homeScreenSongClick(haptic: HapticFeedback, menuState: MenuState, navController: NavController, song: State<Song?>): () -> Unit = {
    song.value?.let { current -> showItemMenu(haptic, menuState) { LocalItemMenu(current, navController, menuState) } }
}

/** The "more" button of a song of home's grid: its menu. */
fun homeScreenSongMenu(haptic: HapticFeedback, menuState: MenuState, song: State<Song?>, navController: NavController): @Composable () -> Unit = {
    IconButton(onClick = { song.value?.let { current -> menuState.show { LocalItemMenu(current, navController, menuState) } } }) {
        Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options))
    }
}

/** An online item's cell in a row; its clicks come with [modifier]. */
@Composable
fun YouTubeGridItem(item: ItemSource, isActive: Boolean, isPlaying: Boolean, coroutineScope: CoroutineScope, modifier: Modifier) =
    app.echo.music.ui.component.YouTubeGridItem(item, modifier, isActive = isActive, isPlaying = isPlaying)

/** A tap on a play of the history (HistoryScreenItemContent): picked or not while picking, paused or resumed while it plays, else its time's plays play from it. */
class SongClickHandler(
    event: EventWithSong,
    private val playerConnection: PlayerConnection,
    dateAgo: DateAgo,
    private val items: List<WrappedHistoryItem>,
    index: Int,
    private val item: WrappedHistoryItem,
    private val selection: MutableState<Boolean>,
    private val mediaMetadata: State<MediaMetadata?>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        NoArgLambdaRouter(items, playerConnection, context, listOf(item), selection, mediaMetadata).invoke()
    }
}

/** A long press on a play of the history: picking starts with it alone. */
class SongLongClickHandler(
    private val haptic: HapticFeedback,
    private val items: List<WrappedHistoryItem>,
    private val item: WrappedHistoryItem,
    private val selection: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        items.forEach { it.isSelected = false }
        item.isSelected = true
        selection.value = true
    }
}

/** A tap on an online song of a grid (YouTubeBrowseGridItemContent): it plays with its radio, or pauses / resumes while it plays. */
fun PlaySongClick(song: SongItem, playerConnection: PlayerConnection, mediaMetadata: State<MediaMetadata?>) =
    playSong(playerConnection, mediaMetadata.value, song.toMediaMetadata(), song.endpoint)
