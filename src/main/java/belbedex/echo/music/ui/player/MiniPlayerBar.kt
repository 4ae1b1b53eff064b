/*
 * Draws the collapsed player bar in one of two looks, chosen by a preference, and both looks share
 * one horizontal swipe built by rememberSwipe. That swipe slides the bar's content through an
 * Animatable offset. Song details, play state and skip ability come from PlayerConnection flows,
 * which are collected as Compose state. The caller supplies position and duration, which become a
 * progress fraction clamped to 0..1. Clicks go to small functions that take the connection and the
 * states they need: play/pause starts over from the first song once the queue has ended, and
 * skip-next checks that a next song exists. The plain functions after the composables supply text
 * slots, offsets, fades and the entries that recompose one look on its own.
 */
@file:JvmName("MiniPlayerKt")

package belbedex.echo.music.ui.player

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.media3.common.C
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.echo.music.ui.component.PlayingIndicator
import belbedex.echo.music.constants.SwipeSensitivityKey
import belbedex.echo.music.constants.UseNewMiniPlayerDesignKey
import belbedex.echo.music.models.MediaMetadata
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.utils.composable
import belbedex.echo.music.ui.utils.scopedWith
import belbedex.echo.music.utils.rememberPreference
import coil3.compose.AsyncImage
import echo.music.LocalPlayerConnection
import echo.music.R
import kotlin.math.roundToInt

/**
 * Height of the collapsed bar; BottomSheetPlayer gives the collapsed content exactly this height.
 */
val MiniPlayerHeight = 64.dp

// The bar the collapsed player sheet shows: the current song, its progress, play/pause and next.
// A sideways swipe skips to the song on that side. The settings choose the new or the legacy look.
@Composable
fun MiniPlayer(position: Long, duration: Long, modifier: Modifier = Modifier, pureBlack: Boolean = false) {
    // Defaults to true, so the new look shows unless the setting has been turned off.
    val useNewDesign by rememberPreference(UseNewMiniPlayerDesignKey, true)
    if (useNewDesign) {
        // Both branches add the same test tag, so a test finds the bar whichever look is active.
        NewMiniPlayer(position, duration, modifier.testTag("mini_player"), pureBlack)
    } else {
        LegacyMiniPlayer(position, duration, modifier.testTag("mini_player"), pureBlack)
    }
}

// The swipe-to-skip gesture both looks share (LegacyMiniPlayerDragHandler's steps; the new look
// takes them through the given drag lambdas), and the offset it moves the content by.
@Composable
private fun rememberSwipe(playerConnection: PlayerConnection, legacy: Boolean = true): Pair<Animatable<Float, AnimationVector1D>, Modifier> {
    // Passed to the drag handlers; in the new look it is also a pointerInput key, so a change of
    // layout direction restarts the gesture detector.
    val layoutDirection = LocalLayoutDirection.current
    val coroutineScope = rememberCoroutineScope()
    // Kept as the preference state rather than a plain value, so the handlers read the current
    // sensitivity when a drag ends.
    val swipeSensitivity = rememberPreference(SwipeSensitivityKey, 0.73f)
    val canSkipPrevious = playerConnection.canSkipPrevious.collectAsState()
    val canSkipNext = playerConnection.canSkipNext.collectAsState()
    // The horizontal offset in pixels, starting at 0. It is returned to the caller, which shifts
    // the content by it, and the drag handlers move it and spring it back.
    val offsetX = remember { Animatable(0f) }
    // Drag start time and total distance are written when a drag starts and read when it ends, so
    // every callback of one gesture must get these same two objects.
    val dragStartTime = remember { mutableLongStateOf(0L) }
    val totalDragDistance = remember { mutableFloatStateOf(0f) }
    // The auto-swipe distance in pixels; at a density of 2.0 the 120 dp become 240 px.
    val autoSwipeThreshold = with(LocalDensity.current) { 120.dp.roundToPx() }
    // Remembered so the same spring (medium bounce, low stiffness) is reused for every settle.
    val animationSpec: SpringSpec<Float> = remember { spring(dampingRatio = Spring.DampingRatioMediumBouncy, stiffness = Spring.StiffnessLow) }
    // Rebuilt on every recomposition so it holds the latest states and layout direction.
    val handler = LegacyMiniPlayerDragHandler(
        dragStartTime, totalDragDistance, offsetX, autoSwipeThreshold, playerConnection, coroutineScope,
        swipeSensitivity, canSkipPrevious, canSkipNext, animationSpec, layoutDirection,
    )
    // The legacy detector starts once, because it is keyed on Unit. Reading the handler through
    // this updated state lets that running detector use the newest handler without restarting.
    val currentHandler = rememberUpdatedState(handler)
    // New look: the four callbacks get the same shared states. The keys restart detection when the
    // layout direction, the threshold or the connection changes.
    if (!legacy) return offsetX to Modifier.pointerInput(layoutDirection, autoSwipeThreshold, playerConnection) {
        detectHorizontalDragGestures(
            onDragStart = MiniPlayerOffsetDragHandler(dragStartTime, totalDragDistance, 1) as (Offset) -> Unit,
            onDragEnd = MiniPlayerSpringAnimator(offsetX, autoSwipeThreshold, playerConnection, coroutineScope, dragStartTime, totalDragDistance, swipeSensitivity, canSkipPrevious, canSkipNext, animationSpec, 1) as () -> Unit,
            onDragCancel = MiniPlayerSpringAction(coroutineScope, offsetX, animationSpec, 1) as () -> Unit,
            onHorizontalDrag = MiniPlayerDragChangeHandler(layoutDirection, playerConnection, coroutineScope, totalDragDistance, offsetX, 1) as (PointerInputChange, Float) -> Unit,
        )
    }
    // Legacy look: the detector never restarts and reads the current handler each time it runs.
    return offsetX to Modifier.pointerInput(Unit) { with(currentHandler.value) { invoke() } }
}

@Composable
fun NewMiniPlayer(position: Long, duration: Long, modifier: Modifier = Modifier, pureBlack: Boolean = false) {
    // With no player connection provided, nothing is drawn.
    val playerConnection = LocalPlayerConnection.current ?: return
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val isPlaying by playerConnection.isPlaying.collectAsState()
    // Kept as State objects rather than delegated values, so the click handlers get the State and
    // read it when tapped, not when composed.
    val playbackState = playerConnection.playbackState.collectAsState()
    val canSkipNext = playerConnection.canSkipNext.collectAsState()
    // Wrapped with rememberUpdatedState so content holding these states sees each new position and
    // duration without being rebuilt.
    val positionState = rememberUpdatedState(position)
    val durationState = rememberUpdatedState(duration)
    // Starts true and is handed, with the position states, to the content drawn at the back of the
    // box.
    val showProgress = remember { mutableStateOf(true) }
    val (offsetX, swipe) = rememberSwipe(playerConnection, legacy = false)
    // The bar is clipped to a 32 dp rounding before the background is drawn, so the colour follows
    // the rounded shape. The swipe modifier comes last.
    Box(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 6.dp)
            .clip(RoundedCornerShape(32.dp))
            .background(if (pureBlack) Color.Black else MaterialTheme.colorScheme.surfaceContainer)
            .then(swipe),
    ) {
        // Composed before the Row, so it lies beneath the artwork, texts and buttons.
        PlayerComposeContentAdapter(positionState, durationState, showProgress, 2).composable()()
        // Offsetting through a block defers the read to placement, so each frame of the swipe
        // animation moves the row without recomposing it.
        Row(
            Modifier.fillMaxSize().offset { AnimatedOffsetAction(offsetX, 1).invoke(this) as IntOffset }.padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(Modifier.size(40.dp).clip(RoundedCornerShape(20.dp)), contentAlignment = Alignment.Center) {
                // A null thumbnail URL gives the image no model, leaving the 40 dp circle empty.
                AsyncImage(mediaMetadata?.thumbnailUrl, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                // One flag shared by the title and artist lines, so both scroll or both ellipsize
                // together.
                val titleMarquee = remember { mutableStateOf(true) }
                // AnimatedContent is keyed on the title string, so the fade runs only when the
                // text actually changes. A missing title becomes "".
                AnimatedContent(mediaMetadata?.title.orEmpty(), label = "title", transitionSpec = { `m872lambda3$lambda1`(this) }, content = AnimatedContentSlotAdapter(titleMarquee, 0).scopedWith())
                // Artist names are joined with the default ", " separator: Alpha and Beta give
                // "Alpha, Beta", and no artists give "".
                AnimatedContent(mediaMetadata?.artists.orEmpty().joinToString(transform = ::`m866lambda11$lambda5$lambda0`), label = "artists", transitionSpec = { `m873lambda4$lambda1`(this) }, content = AnimatedContentSlotAdapter(titleMarquee, 1).scopedWith())
            }
            // The icon and its description follow isPlaying. The click handler also gets the
            // playback state, so it can tell when the queue has ended.
            IconButton(onClick = PlayerConnectionAction(playerConnection, playbackState, 2) as () -> Unit) {
                Icon(
                    painterResource(if (isPlaying) R.drawable.pause else R.drawable.play),
                    contentDescription = stringResource(if (isPlaying) R.string.pause else R.string.play),
                )
            }
            // Disabled while there is no next song. The handler receives the same state, so it can
            // check again when clicked.
            IconButton(onClick = PlayerConnectionAction(playerConnection, canSkipNext, 3) as () -> Unit, enabled = canSkipNext.value) {
                Icon(painterResource(R.drawable.skip_next), contentDescription = stringResource(R.string.next))
            }
        }
    }
}

@Composable
fun LegacyMiniPlayer(position: Long, duration: Long, modifier: Modifier = Modifier, pureBlack: Boolean = false) {
    val playerConnection = LocalPlayerConnection.current ?: return
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val canSkipNext by playerConnection.canSkipNext.collectAsState()
    // Collected here and passed on, so the legacy look can show the error in place of the artists.
    val error by playerConnection.error.collectAsState()
    val (offsetX, swipe) = rememberSwipe(playerConnection)
    Box(
        modifier
            .fillMaxWidth()
            .background(if (pureBlack) Color.Black else MaterialTheme.colorScheme.surfaceContainer)
            .then(swipe),
    ) {
        // Takes the fraction of the position and duration passed in, not of the player's own
        // flows.
        LinearProgressIndicator(
            progress = { ProgressFraction(position, duration, 0).invoke() as Float },
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
        )
        Row(
            Modifier.fillMaxSize().offset { AnimatedOffsetAction(offsetX, 0).invoke(this) as IntOffset }.padding(horizontal = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without metadata nothing takes the weighted space, so the buttons stay at the row's
            // start.
            mediaMetadata?.let { MiniMediaInfo(it, error, marquee = true, pureBlack = pureBlack, modifier = Modifier.weight(1f)) }
            IconButton(onClick = PlayerConnectionSupplier(playerConnection, 3) as () -> Unit) {
                Icon(
                    painterResource(if (isPlaying) R.drawable.pause else R.drawable.play),
                    contentDescription = stringResource(if (isPlaying) R.string.pause else R.string.play),
                )
            }
            // Disabled while canSkipNext is false.
            IconButton(onClick = PlayerConnectionSupplier(playerConnection, 4) as () -> Unit, enabled = canSkipNext) {
                Icon(painterResource(R.drawable.skip_next), contentDescription = stringResource(R.string.next))
            }
        }
    }
}

// The legacy look's song: artwork, title, and its artists or, when it can't play, why.
@Composable
fun MiniMediaInfo(mediaMetadata: MediaMetadata, error: PlaybackException?, marquee: Boolean, pureBlack: Boolean, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // Fixed at 48 dp with 6 dp corners. Cropping fills the square whatever the artwork's
        // aspect ratio.
        AsyncImage(mediaMetadata.thumbnailUrl, null, Modifier.size(48.dp).clip(RoundedCornerShape(6.dp)), contentScale = ContentScale.Crop)
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            AnimatedContent(mediaMetadata.title, label = "title", transitionSpec = { `m869lambda5$lambda1`(this) }, content = MiniPlayerContent(marquee, 0).scopedWith())
            // When an error is present it takes the artists' place. A null message shows an empty
            // red line.
            if (error != null) {
                Text(error.message.orEmpty(), color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium, maxLines = 1)
            } else {
                // Same ", " join as the new look; the marquee flag is passed as a plain Boolean
                // here.
                AnimatedContent(mediaMetadata.artists.joinToString(transform = ::`m868lambda6$lambda0`), label = "artists", transitionSpec = { `m870lambda8$lambda1`(this) }, content = MiniPlayerContent(marquee, 1).scopedWith())
            }
        }
    }
}

@Composable
fun miniPlayerRecompose(mediaMetadata: MediaMetadata, error: PlaybackException?, marquee: Boolean, pureBlack: Boolean, modifier: Modifier, changed: Int, default: Int): Any {
    // Forwards every argument but changed and default, which are not read.
    MiniMediaInfo(mediaMetadata, error, marquee, pureBlack, modifier)
    return Unit
}

/**
 * A null receiver or a null artist list gives "". Two artists named Alpha and Beta give "Alpha,
 * Beta".
 */
fun MediaMetadata?.artistNames(): String = this?.artists?.joinToString { it.name }.orEmpty()

@Composable
private fun MiniPlayerText(text: String, isTitle: Boolean, marquee: Boolean) {
    // Title lines use bold bodyLarge in onSurface; artist lines use bodyMedium in
    // onSurfaceVariant.
    Text(
        text = text,
        style = if (isTitle) MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold) else MaterialTheme.typography.bodyMedium,
        color = if (isTitle) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
        maxLines = 1,
        overflow = if (marquee) TextOverflow.Clip else TextOverflow.Ellipsis,
        modifier = if (marquee) Modifier.basicMarquee() else Modifier,
    )
}

// The new look's title and artists; the state says whether long texts scroll.
@Composable
fun miniPlayerTitleContent(marquee: MutableState<Boolean>, scope: AnimatedContentScope, title: String): Any {
    // Reads the state's value while composing, so flipping the flag recomposes the line with or
    // without scrolling. The scope is not used.
    MiniPlayerText(title, isTitle = true, marquee = marquee.value)
    return Unit
}

@Composable
fun miniPlayerSubtitleContent(marquee: MutableState<Boolean>, scope: AnimatedContentScope, artists: String): Any {
    MiniPlayerText(artists, isTitle = false, marquee = marquee.value)
    return Unit
}

// The legacy look's title and artists.
@Composable
fun miniPlayerTitle(marquee: Boolean, scope: AnimatedContentScope, title: String): Any {
    // Same as the slot above, but with a fixed flag.
    MiniPlayerText(title, isTitle = true, marquee = marquee)
    return Unit
}

@Composable
fun miniPlayerSubtitle(marquee: Boolean, scope: AnimatedContentScope, artists: String): Any {
    MiniPlayerText(artists, isTitle = false, marquee = marquee)
    return Unit
}

// How far the swipe moved the content.
fun animatedOffset(offsetX: Animatable<Float, AnimationVector1D>, density: Density): Any = IntOffset(offsetX.value.roundToInt(), 0)

/**
 * Same as animatedOffset: x is rounded, so -37.6 gives -38, y is always 0, and the density is not
 * read.
 */
fun animatedSwipeOffset(offsetX: Animatable<Float, AnimationVector1D>, density: Density): Any = IntOffset(offsetX.value.roundToInt(), 0)

// The mini player's looks, as recomposed on their own.
@Composable
fun miniPlayerContentRestart(position: Long, duration: Long, modifier: Modifier, pureBlack: Boolean, changed: Int, default: Int): Any {
    // Goes through MiniPlayer, so the preference still picks the look.
    MiniPlayer(position, duration, modifier, pureBlack)
    return Unit
}

@Composable
fun miniPlayerTitleRestart(position: Long, duration: Long, modifier: Modifier, pureBlack: Boolean, changed: Int, default: Int): Any {
    // Calls the new look directly, whatever the preference says.
    NewMiniPlayer(position, duration, modifier, pureBlack)
    return Unit
}

@Composable
fun miniPlayerProgressRestart(position: Long, duration: Long, modifier: Modifier, pureBlack: Boolean, changed: Int, default: Int): Any {
    // Calls the legacy look directly, whatever the preference says.
    LegacyMiniPlayer(position, duration, modifier, pureBlack)
    return Unit
}

@Composable
fun miniPlayerControlsRestart(position: Long, duration: Long, modifier: Modifier, pureBlack: Boolean, changed: Int, default: Int): Any {
    NewMiniPlayer(position, duration, modifier, pureBlack)
    return Unit
}

@Composable
fun miniPlayerLayoutRestart(position: Long, duration: Long, modifier: Modifier, pureBlack: Boolean, changed: Int, default: Int): Any {
    LegacyMiniPlayer(position, duration, modifier, pureBlack)
    return Unit
}

// The new look's progress: a thin bar along its bottom while shown.
@Composable
fun miniPlayerProgressContent(position: State<Long>, duration: State<Long>, visible: MutableState<Boolean>): Any {
    // While the flag is false nothing is drawn, and the bar's background shows through.
    if (visible.value) {
        // Insets the bar 24 dp on each side and pins it to the bottom edge of the box.
        Box(Modifier.fillMaxSize().padding(horizontal = 24.dp), contentAlignment = Alignment.BottomCenter) {
            LinearProgressIndicator(
                progress = { ProgressFraction(position.value, duration.value, 0).invoke() as Float },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
    return Unit
}

// Play/pause: a finished queue starts over.
fun miniPlayerPlayPause(playerConnection: PlayerConnection, playbackState: State<Int>): Any {
    // Once the queue has ended, toggling would not restart it, so playback moves to the first item
    // at 0 ms and is set to play as soon as ready.
    if (playbackState.value == Player.STATE_ENDED) {
        playerConnection.player.seekTo(0, 0)
        playerConnection.player.playWhenReady = true
    } else {
        playerConnection.togglePlayPause()
    }
    return Unit
}

fun miniPlayerSkipNext(playerConnection: PlayerConnection, canSkipNext: State<Boolean>): Any {
    // Checks the state at click time, so a tap that arrives as the button is disabled does
    // nothing.
    if (canSkipNext.value) playerConnection.seekToNext()
    return Unit
}

fun miniPlayerTogglePlayAction(playerConnection: PlayerConnection): Any = playerConnection.togglePlayPause()

fun miniPlayerSeekNextAction(playerConnection: PlayerConnection): Any = playerConnection.seekToNext()

// Over the artwork while the song plays.
@Composable
fun animatedVisibilityContent(isPlaying: Boolean, scope: AnimatedVisibilityScope): Any {
    // A 40% black scrim under a white 18 dp indicator, centred over whatever it covers.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
        PlayingIndicator(color = Color.White, modifier = Modifier.size(18.dp), isPlaying = isPlaying)
    }
    return Unit
}

// How much of the song has played, and how much is buffered, as 0..1.
fun progressFraction(position: Long, duration: Long): Float =
    if (duration == C.TIME_UNSET || duration <= 0) 0f else (position.toFloat() / duration).coerceIn(0f, 1f)

/**
 * Uses the same formula, so with 90 s buffered of 180 s it gives 0.5.
 */
fun secondaryProgressFraction(bufferedPosition: Long, duration: Long): Float = progressFraction(bufferedPosition, duration)

// The play/pause icon the state asks for.
@Composable
fun miniPlayerStateContent(isPlaying: MutableState<Boolean>): Any {
    // The icon and its description follow the state's value when composed.
    Icon(
        painterResource(if (isPlaying.value) R.drawable.pause else R.drawable.play),
        contentDescription = stringResource(if (isPlaying.value) R.string.pause else R.string.play),
    )
    return Unit
}

@Composable
fun miniPlayerStateIcon(isPlaying: MutableState<Boolean>): Any {
    // Smaller (20 dp) and without a content description, unlike miniPlayerStateContent.
    Icon(painterResource(if (isPlaying.value) R.drawable.pause else R.drawable.play), contentDescription = null, modifier = Modifier.size(20.dp))
    return Unit
}

// A swipe's start, for the compiled drag callbacks (which hand the start position over boxed).
fun onMiniPlayerDragStart(dragStartTime: MutableLongState, totalDragDistance: MutableFloatState, offset: Any): Any {
    // The boxed start position is cast back to Offset; any other type throws ClassCastException.
    LegacyMiniPlayerDragHandler.onDragStart(dragStartTime, totalDragDistance, offset as Offset)
    return Unit
}

// The mini player's titles and artists fade as the song changes.
fun `m869lambda5$lambda1`(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith fadeOut()

/**
 * Incoming text fades in while outgoing text fades out at the same time, both with the default
 * specs.
 */
fun `m870lambda8$lambda1`(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith fadeOut()

fun `m872lambda3$lambda1`(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith fadeOut()

fun `m873lambda4$lambda1`(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn() togetherWith fadeOut()

// An artist as the artists' line names it.
fun `m866lambda11$lambda5$lambda0`(artist: MediaMetadata.Artist): CharSequence = artist.name

/**
 * Only the name is used, so artists that share a name appear twice in the joined line.
 */
fun `m868lambda6$lambda0`(artist: MediaMetadata.Artist): CharSequence = artist.name

// The new design's outline, drawn behind it.
fun `m867lambda9$lambda0`(scope: DrawScope): Any {
    // A corner radius of half the height gives fully round ends. The outline is a 1 px stroke in
    // 30% grey.
    scope.drawRoundRect(Color.Gray.copy(alpha = 0.3f), cornerRadius = CornerRadius(scope.size.height / 2), style = Stroke(width = 1f))
    return Unit
}
