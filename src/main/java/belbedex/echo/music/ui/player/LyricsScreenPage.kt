/*
 * Renders a full-screen lyrics page for one song: a header with title, artist and a menu button,
 * the Lyrics view, a seek slider with time labels, and a transport row. The page keeps two
 * positions. position follows the player's position flow. sliderPosition is null except during a
 * drag, when it holds the target in milliseconds and takes precedence over position in the slider
 * and the time labels. onLyricsOffsetChange records that target, and onSeekFinished seeks to it.
 * settle then clears it and reads the player's position again, as the transport actions also do.
 * The lyrics come from a database flow keyed by song id, and the menu functions can fetch them
 * again or copy them.
 */
@file:JvmName("LyricsScreenKt")

package belbedex.echo.music.ui.player

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import android.app.Activity
import android.content.ClipboardManager
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.echo.music.db.MusicDatabase
import app.echo.music.ui.component.LocalMenuState
import app.echo.music.ui.component.Lyrics
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.NewMenuItem
import app.echo.music.ui.component.NewMenuTitle
import belbedex.echo.music.db.entities.LyricsEntity
import belbedex.echo.music.extensions.togglePlayPause
import belbedex.echo.music.lyrics.LyricsHelper
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.viewmodels.LyricsMenuViewModel
import echo.music.LocalDatabase
import echo.music.LocalPlayerConnection
import echo.music.R

// The lyrics full screen: the song, its lyrics following it, and its own transport (slider,
// back/forward, previous/next, play/pause). The menu fetches the lyrics again or copies them.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LyricsScreen(
    mediaMetadata: MediaMetadata,
    onBackClick: () -> Unit,
    navController: NavController,
    modifier: Modifier = Modifier,
    backgroundAlpha: Float = 1f,
    showBackButton: Boolean = true,
) {
    // The database, menu state and player connection all come from composition locals. Without a
    // player connection, nothing is drawn.
    val context = LocalContext.current
    val database = LocalDatabase.current
    val menuState = LocalMenuState.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val player = playerConnection.player
    // The starting value comes from the player directly. After that, the assignment below
    // overwrites it with the collected flow value on every composition.
    val position = remember { mutableLongStateOf(player.currentPosition) }
    val positionState by playerConnection.position.collectAsState()
    position.longValue = positionState
    val isPlaying = playerConnection.isPlaying.collectAsState()
    // This is null while nobody is dragging. Otherwise it holds the drag target in milliseconds.
    val sliderPosition = remember { mutableStateOf<Long?>(null) }
    // Keyed on the song id, the database flow is created again only when the song changes. Its
    // value is null until the flow first emits.
    val lyrics = remember(mediaMetadata.id) { database.lyrics(mediaMetadata.id) }.collectAsState(null)
    // The scale starts at 1 and is passed to the menu functions.
    val fontScale = remember { mutableStateOf(1f) }
    (context as? Activity)?.let { activity -> DisposableEffect(activity, effect = ActivityEffectHandler(activity, 1) as DisposableEffectScope.() -> DisposableEffectResult) }

    // backgroundAlpha scales only the surface colour, so values below 1 let content behind this
    // screen show through.
    Column(modifier.fillMaxSize().background(MaterialTheme.colorScheme.surface.copy(alpha = backgroundAlpha))) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (showBackButton) {
                // The colour is passed as the Long of its packed value. The content functions
                // below rebuild it with Color(color.toULong()), so the bits arrive unchanged.
                IconButton(onClick = onBackClick, content = LongComposeLambda(MaterialTheme.colorScheme.onSurface.value.toLong(), 3).composable())
            }
            Column(Modifier.weight(1f)) {
                // Title and artist are each limited to one line.
                Text(MediaMetadataThunk(mediaMetadata, 0).invoke() as String, style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold), maxLines = 1)
                Text(MediaMetadataThunk(mediaMetadata, 1).invoke() as String, style = MaterialTheme.typography.bodyMedium, maxLines = 1)
            }
            IconButton(onClick = LyricsStateThunk(0, lyrics, fontScale, mediaMetadata, menuState) as () -> Unit) {
                Icon(painterResource(R.drawable.more_vert), contentDescription = stringResource(R.string.more_options))
            }
        }
        Lyrics(sliderPositionProvider = LyricsStateProvider(sliderPosition, 0) as () -> Long?, modifier = Modifier.weight(1f))
        // When the player does not know the duration yet (C.TIME_UNSET), it counts as 0. The
        // slider range is then 0..0 and every value is clamped to 0.
        val duration = player.duration.takeIf { it != C.TIME_UNSET } ?: 0L
        // A drag target wins over the player position. Either value is clamped into the range, so
        // a position of 200000 ms with a duration of 180000 ms shows 180000.
        Slider(
            value = (sliderPosition.value ?: position.longValue).toFloat().coerceIn(0f, duration.toFloat()),
            valueRange = 0f..duration.toFloat(),
            onValueChange = LyricsOffsetCallbackAdapter(sliderPosition, 5) as (Float) -> Unit,
            onValueChangeFinished = PlayerProgressThunk(sliderPosition, player, position, 5) as () -> Unit,
            modifier = Modifier.padding(horizontal = 24.dp),
            thumb = SliderComposeLambda(MaterialTheme.colorScheme.primary.value.toLong(), true, sliderPosition, 1).scoped(),
            track = { `ComposableSingletons$LyricsScreenKt`.`m821lambda7$lambda5`(it) },
        )
        // The time labels use the same preference as the slider, so while dragging they show the
        // target rather than the playing position.
        Box(Modifier.fillMaxWidth().padding(horizontal = 28.dp)) {
            LyricsTimeComposeLambda(sliderPosition.value ?: position.longValue, duration, isPlaying, 1).composable()()
        }
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = PlayerProgressThunk(sliderPosition, player, position, 3) as () -> Unit) {
                Icon(painterResource(R.drawable.skip_previous), contentDescription = stringResource(R.string.previous))
            }
            IconButton(onClick = PlayerProgressThunk(sliderPosition, player, position, 0) as () -> Unit) {
                Icon(painterResource(R.drawable.replay), contentDescription = stringResource(R.string.seek_back))
            }
            // The middle button is larger, at 64dp with a filled circle behind it. Its icon
            // depends on both the playback state and isPlaying.
            IconButton(onClick = PlayerProgressThunk(sliderPosition, player, position, 2) as () -> Unit, modifier = Modifier.size(64.dp).background(MaterialTheme.colorScheme.primaryContainer, CircleShape)) {
                PlayerComposeLambda(playerConnection.playbackState.collectAsState(), isPlaying, 1).composable()()
            }
            IconButton(onClick = PlayerProgressThunk(sliderPosition, player, position, 1) as () -> Unit) {
                Icon(painterResource(R.drawable.forward), contentDescription = stringResource(R.string.seek_forward))
            }
            IconButton(onClick = PlayerProgressThunk(sliderPosition, player, position, 4) as () -> Unit) {
                Icon(painterResource(R.drawable.skip_next), contentDescription = stringResource(R.string.next))
            }
        }
    }
}

// The screen stays on while the lyrics show.
fun lyricsActivityEffect(activity: Activity, scope: DisposableEffectScope): Any {
    // FLAG_KEEP_SCREEN_ON is held only while this effect is active and is removed in onDispose.
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    return scope.onDispose { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
}

// A dialog's buttons.
@JvmName("runDismiss")
fun lyricsRunDismiss(onDismiss: () -> Any?): Any? = onDismiss.invoke()

@JvmName("runConfirm")
fun lyricsRunConfirm(onConfirm: () -> Any?): Any? = onConfirm.invoke()

// The lyrics screen's transport on the player.
fun lyricsSeekBack(player: ExoPlayer): Any = player.seekBack()

fun lyricsSeekForward(player: ExoPlayer): Any = player.seekForward()

fun lyricsTogglePlayback(player: ExoPlayer): Any = player.togglePlayPause()

fun lyricsSkipPrevious(player: ExoPlayer): Any = player.seekToPrevious()

fun lyricsSkipNext(player: ExoPlayer): Any = player.seekToNext()

/**
 * This returns the player's current position in milliseconds.
 */
fun lyricsReadPosition(player: ExoPlayer): Any = player.currentPosition

// The header's icons and texts in the given colour.
@Composable
fun lyricsIconContent(color: Long): Any {
    // The Long is the colour's packed value, turned back into a Color with toULong.
    Icon(painterResource(R.drawable.lyrics), contentDescription = stringResource(R.string.lyrics), tint = Color(color.toULong()))
    return Unit
}

@Composable
fun lyricsTextContent(color: Long): Any {
    Text(stringResource(R.string.lyrics), color = Color(color.toULong()), style = MaterialTheme.typography.titleLarge)
    return Unit
}

@Composable
fun lyricsLabelContent(color: Long): Any {
    Text(stringResource(R.string.lyrics), color = Color(color.toULong()), style = MaterialTheme.typography.labelLarge)
    return Unit
}

@Composable
fun lyricsButtonContent(color: Long): Any {
    // The close icon uses the same colour round trip.
    Icon(painterResource(R.drawable.expand_more), contentDescription = stringResource(R.string.close), tint = Color(color.toULong()))
    return Unit
}

// The menu: fetch the lyrics again.
@Suppress("UNCHECKED_CAST")
@Composable
fun lyricsMenuContent(lyrics: State<*>, fontScale: State<*>, mediaMetadata: MediaMetadata, menuState: MenuState, scope: ColumnScope): Any {
    // The view model comes from Hilt for the current navigation entry.
    val viewModel = hiltViewModel<LyricsMenuViewModel>()
    NewMenuTitle(stringResource(R.string.lyrics))
    // The current stored lyrics, which may be null, go along with the song to the refetch. The
    // menu then closes.
    NewMenuItem(R.drawable.replay, stringResource(R.string.refetch_lyrics), onClick = {
        viewModel.refetchLyrics(mediaMetadata, (lyrics as State<LyricsEntity?>).value)
        menuState.dismiss()
    })
    // The copy option is added under the same title.
    lyricsOptionsContent(lyrics, fontScale, mediaMetadata, menuState, scope)
    return Unit
}

// The options: copy the lyrics.
@Suppress("UNCHECKED_CAST")
@Composable
fun lyricsOptionsContent(lyrics: State<*>, fontScale: State<*>, mediaMetadata: MediaMetadata, menuState: MenuState, scope: ColumnScope): Any {
    val context = LocalContext.current
    // There is nothing to copy when there is no stored entry, when the text is empty, or when it
    // equals LyricsHelper.LYRICS_NOT_FOUND. In those cases the item is disabled.
    val text = (lyrics as State<LyricsEntity?>).value?.lyrics?.takeIf { it.isNotEmpty() && it != LyricsHelper.LYRICS_NOT_FOUND }
    NewMenuItem(R.drawable.share, stringResource(R.string.copy_lyrics), enabled = text != null, onClick = {
        copyTextToClipboard(text.orEmpty(), context.getSystemService(ClipboardManager::class.java)!!, context)
        menuState.dismiss()
    })
    return Unit
}

// A line's start time, bright once the song reached it; the elapsed and remaining time.
@Composable
fun timedLineContent(time: Long, position: State<*>): Any {
    // A position that is not a Long counts as 0. For example, with time 12000, a position of 11999
    // still draws at half alpha, and a position of 12000 draws at full alpha.
    val reached = ((position.value as? Long) ?: 0L) >= time
    Text(formatTime(time), style = MaterialTheme.typography.labelMedium, modifier = Modifier.alpha(if (reached) 1f else 0.5f))
    return Unit
}

@Composable
fun timedWordContent(time: Long, position: State<*>): Any {
    val reached = ((position.value as? Long) ?: 0L) >= time
    Text(formatTime(time), style = MaterialTheme.typography.labelSmall, modifier = Modifier.alpha(if (reached) 1f else 0.5f))
    return Unit
}

@Composable
fun timedHeaderContent(time: Long, position: State<*>): Any {
    // This shows the live position when it is a Long and falls back to the given time otherwise.
    Text(formatTime((position.value as? Long) ?: time), style = MaterialTheme.typography.labelMedium)
    return Unit
}

@Composable
fun timedFooterContent(duration: Long, position: State<*>): Any {
    // The remaining time is clamped at zero. For example, a duration of 180000 and a position of
    // 185000 give formatTime(0), not a negative time.
    Text("-" + formatTime((duration - ((position.value as? Long) ?: 0L)).coerceAtLeast(0)), style = MaterialTheme.typography.labelMedium)
    return Unit
}

// The appearance settings' sliders: each sets its value.
@Suppress("UNCHECKED_CAST")
private fun setFloat(value: Float, state: MutableState<*>): Any {
    (state as MutableState<Float>).value = value
    return Unit
}

fun onLyricsSizeChange(value: Float, state: MutableState<*>): Any = setFloat(value, state)

fun onLyricsSpacingChange(value: Float, state: MutableState<*>): Any = setFloat(value, state)

fun onLyricsBlurChange(value: Float, state: MutableState<*>): Any = setFloat(value, state)

fun onLyricsOpacityChange(value: Float, state: MutableState<*>): Any = setFloat(value, state)

// The slider dragged: where it would seek (ms).
@Suppress("UNCHECKED_CAST")
fun onLyricsOffsetChange(value: Float, sliderPosition: MutableState<*>): Any {
    (sliderPosition as MutableState<Long?>).value = value.toLong()
    return Unit
}

fun onLyricsScaleChange(value: Float, state: MutableState<*>): Any = setFloat(value, state)

// A state's value, read when asked.
fun currentStateValue(state: State<*>): Any? = state.value

fun currentStateText(state: State<*>): Any = state.value?.toString().orEmpty()

fun currentStateEnabled(state: State<*>): Any = state.value == true

fun currentStateVisible(state: State<*>): Any = state.value != null

/**
 * onMenuClick and onMoreClick both put a column into the shared menu state. They differ only in
 * the first argument, 0 or 1.
 */
fun onMenuClick(menuState: MenuState, lyrics: State<*>, fontScale: State<*>, mediaMetadata: MediaMetadata): Any {
    menuState.show(LyricsColumnComposeLambda(0, lyrics, fontScale, mediaMetadata, menuState).scoped())
    return Unit
}

fun onMoreClick(menuState: MenuState, lyrics: State<*>, fontScale: State<*>, mediaMetadata: MediaMetadata): Any {
    menuState.show(LyricsColumnComposeLambda(1, lyrics, fontScale, mediaMetadata, menuState).scoped())
    return Unit
}

// A time range (a line's start and end), bright while the song is in it; its label.
@Composable
fun timeRangeContent(start: Long, end: Long, position: State<*>): Any {
    val now = (position.value as? Long) ?: 0L
    // The range excludes its end. With start 1000 and end 5000, a position of 4999 is bright and a
    // position of 5000 is dimmed.
    Text(formatTime(start) + " – " + formatTime(end), style = MaterialTheme.typography.labelMedium, modifier = Modifier.alpha(if (now in start until end) 1f else 0.5f))
    return Unit
}

@Composable
fun timeRangeLabelContent(position: Long, duration: Long, isPlaying: State<*>): Any {
    // The weighted left text pushes the duration to the right edge.
    Row(Modifier.fillMaxWidth()) {
        Text(formatTime(position), style = MaterialTheme.typography.labelMedium, modifier = Modifier.weight(1f))
        Text(formatTime(duration), style = MaterialTheme.typography.labelMedium)
    }
    return Unit
}

fun titleOf(mediaMetadata: MediaMetadata): String = mediaMetadata.title

fun artistsOf(mediaMetadata: MediaMetadata): String = mediaMetadata.artistNames()

// The lyrics screen as recomposed on its own.
@Composable
fun restartLyricsHeader(
    mediaMetadata: MediaMetadata,
    onBackClick: functions.NoArgFunction,
    navController: NavController,
    modifier: Modifier,
    backgroundAlpha: Float,
    showBackButton: Boolean,
    changed: Int,
    default: Int,
): Any {
    LyricsScreen(mediaMetadata, { onBackClick.invoke() }, navController, modifier, backgroundAlpha, showBackButton)
    return Unit
}

/**
 * This does the same as restartLyricsHeader.
 */
@Composable
fun restartLyricsTitle(
    mediaMetadata: MediaMetadata,
    onBackClick: functions.NoArgFunction,
    navController: NavController,
    modifier: Modifier,
    backgroundAlpha: Float,
    showBackButton: Boolean,
    changed: Int,
    default: Int,
): Any = restartLyricsHeader(mediaMetadata, onBackClick, navController, modifier, backgroundAlpha, showBackButton, changed, default)

/**
 * This delegates to togglePlayerPlayPause with the playback state.
 */
fun lyricsPlayPause(playerConnection: PlayerConnection, playbackState: State<*>): Any = togglePlayerPlayPause(playerConnection, playbackState)

// A line tapped: the song goes to its start.
fun lyricsSeekToLine(playerConnection: PlayerConnection, lineTime: State<*>): Any {
    (lineTime.value as? Long)?.let { playerConnection.seekTo(it) }
    return Unit
}

fun lyricsTogglePlayAction(playerConnection: PlayerConnection): Any = playerConnection.togglePlayPause()

fun lyricsSeekNextAction(playerConnection: PlayerConnection): Any = playerConnection.seekToNext()

// The transport's buttons and the slider let go: each moves the player and shows where it is.
@Suppress("UNCHECKED_CAST")
private fun settle(sliderPosition: MutableState<*>, player: ExoPlayer, position: MutableLongState) {
    (sliderPosition as MutableState<Long?>).value = null
    position.longValue = player.currentPosition
}

/**
 * Each transport handler runs its player action first, so settle reads the position after the
 * action.
 */
fun onSeekBackward(sliderPosition: MutableState<*>, player: ExoPlayer, position: MutableLongState): Any {
    ExoPlayerAction(player, 0).invoke()
    settle(sliderPosition, player, position)
    return Unit
}

fun onSeekForward(sliderPosition: MutableState<*>, player: ExoPlayer, position: MutableLongState): Any {
    ExoPlayerAction(player, 1).invoke()
    settle(sliderPosition, player, position)
    return Unit
}

fun onPlayPause(sliderPosition: MutableState<*>, player: ExoPlayer, position: MutableLongState): Any {
    ExoPlayerAction(player, 2).invoke()
    settle(sliderPosition, player, position)
    return Unit
}

fun onSkipPrevious(sliderPosition: MutableState<*>, player: ExoPlayer, position: MutableLongState): Any {
    ExoPlayerAction(player, 3).invoke()
    settle(sliderPosition, player, position)
    return Unit
}

fun onSkipNext(sliderPosition: MutableState<*>, player: ExoPlayer, position: MutableLongState): Any {
    ExoPlayerAction(player, 4).invoke()
    settle(sliderPosition, player, position)
    return Unit
}

@Suppress("UNCHECKED_CAST")
fun onSeekFinished(sliderPosition: MutableState<*>, player: ExoPlayer, position: MutableLongState): Any {
    (sliderPosition as MutableState<Long?>).value?.let { player.seekTo(it) }
    settle(sliderPosition, player, position)
    return Unit
}

// The slider's track and thumb in the given colour.
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("sliderTrackContent")
@Composable
fun lyricsSliderTrackContent(color: Long, enabled: Boolean, sliderPosition: MutableState<*>, sliderState: SliderState): Any {
    // Only the active part of the track takes the given colour.
    SliderDefaults.Track(sliderState = sliderState, enabled = enabled, colors = SliderDefaults.colors(activeTrackColor = Color(color.toULong())))
    return Unit
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun sliderThumbContent(color: Long, enabled: Boolean, sliderPosition: MutableState<*>, sliderState: SliderState): Any {
    // The thumb grows from 14dp to 20dp while a drag target is held.
    Box(Modifier.size(if (sliderPosition.value != null) 20.dp else 14.dp).background(Color(color.toULong()), CircleShape))
    return Unit
}

/**
 * These delegate to showPlayerMenu and hidePlayerMenu.
 */
fun showLyricsMenu(state: MutableState<*>): Any = showPlayerMenu(state)

fun hideLyricsMenu(state: MutableState<*>): Any = hidePlayerMenu(state)

// Lyrics edited or fetched for the song, stored for it.
object `LyricsScreenKt$LyricsScreen$2$1$1` {
    @JvmStatic
    fun lyricsDatabaseUpdate(mediaMetadata: MediaMetadata, lyrics: String, database: MusicDatabase): Any {
        // The text is stored under the song's id through upsert.
        database.upsert(LyricsEntity(mediaMetadata.id, lyrics))
        return Unit
    }
}

// The lyrics screen's content changes fade.
fun contentTransform(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith fadeOut()
