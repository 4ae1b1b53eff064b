/*
 * Shows the player's queue as a one-row horizontal grid of pages, one per queue window, keyed by
 * the window's uid, with snapping flings so one page settles in view. The grid and the player
 * follow each other. A change of the current index scrolls the grid to that page, and a user drag
 * that settles on another page seeks the player there and starts playback. Two remembered states,
 * a seek amount and a visibility flag, are handed to every page and drive a centred overlay that
 * hides one second after it appears. The connection's error state drives a second overlay.
 */
package belbedex.echo.music.ui.player

import androidx.media3.common.MediaItem
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.media3.common.PlaybackException
import belbedex.echo.music.constants.TapAlbumArtForLyricsKey
import belbedex.echo.music.playback.PlayerConnection
import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.utils.dataStore
import belbedex.echo.music.utils.rememberPreference
import echo.music.LocalPlayerConnection
import echo.music.R
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

// The player's artwork: one page a song of the queue, swiped sideways to the song before or after.
// Double taps seek, a tap plays/pauses or shows the lyrics; a playback error shows over it.
@Composable
fun Thumbnail(
    sliderPositionProvider: () -> Long?,
    modifier: Modifier = Modifier,
    isPlayerExpanded: Boolean = true,
    onToggleLyrics: () -> Unit = {},
) {
    // With no player connection in the composition, nothing is drawn and no state is remembered.
    val playerConnection = LocalPlayerConnection.current ?: return
    val context = LocalContext.current
    val layoutDirection = LocalLayoutDirection.current
    // Read as a plain value, so a new queue list recomposes the grid and restarts the swipe effect
    // keyed on it.
    val queueWindows = playerConnection.queueWindows.collectAsState().value
    val currentIndex by playerConnection.currentWindowIndex.collectAsState()
    val error = playerConnection.error.collectAsState()
    val tapAlbumArtForLyrics = rememberPreference(TapAlbumArtForLyricsKey, true)
    // Handed to every page and to the centred seek overlay; it holds 0 until something sets it.
    val seekDirection = remember { mutableStateOf(0) }
    val showSeekEffect = remember { createThumbnailState() }
    // The grid opens on the current page; an index of -1 (no current window) is clamped to page 0.
    val gridState = rememberLazyGridState(initialFirstVisibleItemIndex = currentIndex.coerceAtLeast(0))
    // Rebuilt from queueWindows on each recomposition, so the item count and the key lambda index
    // the same list.
    val items = queueWindows.map { it.mediaItem }

    // Also keyed on isPlayerExpanded so that expanding the player realigns the grid. A negative
    // index or a page already in view causes no scroll.
    LaunchedEffect(currentIndex, isPlayerExpanded) {
        if (currentIndex >= 0 && currentIndex != gridState.firstVisibleItemIndex) gridState.animateScrollToItem(currentIndex)
    }
    // A page swiped into place plays its song.
    val isDragged by gridState.interactionSource.collectIsDraggedAsState()
    // Separates a user's swipe from the animated scroll above; without it, the scroll to the
    // current index would seek again when it ended.
    val swiped = remember { mutableStateOf(false) }
    // Set when a drag starts and never cleared here; only the end of the following scroll clears
    // it.
    LaunchedEffect(isDragged) { if (isDragged) swiped.value = true }
    LaunchedEffect(gridState, queueWindows) {
        // Emits each change of isScrollInProgress. For example, a drag emits true (ignored), then
        // the fling settles and emits false while swiped is true, so the seek below runs once.
        snapshotFlow { gridState.isScrollInProgress }.collect { scrolling ->
            if (scrolling || !swiped.value) return@collect
            // Cleared before seeking, so the programmatic scroll that the index change triggers
            // finds it false and is ignored.
            swiped.value = false
            val index = GridThumbnailIndex(gridState, 0).invoke() as Int
            // Gives null for an index outside the current queue, which skips the seek.
            val window = queueWindows.getOrNull(index)
            // Compares with the connection's live index rather than currentIndex, which this
            // effect captured at launch and does not restart on; a swipe back onto the playing
            // song does nothing.
            if (window != null && index != playerConnection.currentWindowIndex.value) {
                // The player jumps to the start position of the page's song, and playWhenReady
                // makes it play once ready.
                playerConnection.player.seekToDefaultPosition(window.firstPeriodIndex)
                playerConnection.player.playWhenReady = true
            }
        }
    }
    // Each time the flag turns true, it is reset after 1000 ms. Setting it true again while it is
    // already true does not change the key, so the timer is not restarted.
    LaunchedEffect(showSeekEffect.value) {
        if (showSeekEffect.value) {
            delay(1000)
            showSeekEffect.value = false
        }
    }

    // maxWidth is passed as each page's width, so exactly one page fills the area.
    BoxWithConstraints(modifier) {
        val pageWidth = maxWidth
        LazyHorizontalGrid(
            rows = GridCells.Fixed(1),
            state = gridState,
            flingBehavior = rememberSnapFlingBehavior(gridState),
            modifier = Modifier.fillMaxSize(),
        ) {
            items(items.size, key = { index -> queueWindows[index].uid.hashCode() }) { index ->
                ThumbnailItemContent(
                    items, pageWidth, playerConnection, layoutDirection, context, tapAlbumArtForLyrics,
                    onToggleLyrics, seekDirection, showSeekEffect, pageWidth,
                ).invoke(this, index)
            }
        }
        // Both overlays are placed after the grid, so they draw on top of it, centred.
        AnimatedVisibility(visible = showSeekEffect.value, enter = fadeIn(), exit = fadeOut(), modifier = Modifier.align(Alignment.Center), content = QueueItemContentAdapter(seekDirection, 2).scoped())
        // Visible while the connection reports any error; it fades in and out.
        AnimatedVisibility(visible = error.value != null, enter = fadeIn(), exit = fadeOut(), modifier = Modifier.align(Alignment.Center), content = RowAnimatedVisibilityContent(playerConnection, error).scoped())
    }
}

// Whether a tap on the artwork goes to the lyrics (the setting "tap the artwork for the lyrics"),
// rather than playing or pausing.
fun Context.isMediaPlaybackAutostartEnabled(): Boolean =
    runBlocking { dataStore.data.first()[TapAlbumArtForLyricsKey] } ?: true

// The artwork's swipe: a page scales down and moves as it leaves.
fun scaleByFraction(fraction: Float, minScale: Float): Float = 1f - (1f - minScale) * abs(fraction).coerceAtMost(1f)

/**
 * Moves a page in proportion to its swipe fraction; for example, -0.5 × 1080 gives -540 px.
 */
fun offsetByFraction(fraction: Float, width: Float): Float = fraction * width

/**
 * Takes the first laid-out page that still has at least half its width on screen. With a width of
 * 1000, a page at x = -400 counts and one at -600 is passed over. When nothing is laid out, it
 * falls back to firstVisibleItemIndex.
 */
fun firstVisibleIndex(state: LazyGridState): Int = state.layoutInfo.visibleItemsInfo.firstOrNull { item ->
    item.offset.x >= -item.size.width / 2
}?.index ?: state.firstVisibleItemIndex

/**
 * Takes the last laid-out page, or firstVisibleItemIndex when nothing is laid out.
 */
fun lastVisibleIndex(state: LazyGridState): Int = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: state.firstVisibleItemIndex

// How far a double tap seeked (ms; negative backwards).
@Composable
fun thumbnailVisibilityContent(seekDirection: MutableState<*>, scope: AnimatedVisibilityScope): Any {
    // A value that is not an Int counts as 0. Seconds use integer division, so -1500 shows "-"
    // with 1 and 0 shows "+" with 0.
    val amount = (seekDirection.value as? Int) ?: 0
    Text(
        text = (if (amount >= 0) "+" else "-") + stringResource(R.string.seconds_short, abs(amount) / 1000),
        style = MaterialTheme.typography.headlineMedium,
        color = Color.White,
        modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(Color.Black.copy(alpha = 0.5f)).padding(16.dp),
    )
    // Returns Unit only to satisfy the Any return type.
    return Unit
}

// The playback error over the artwork; a tap tries again.
@Composable
fun thumbnailOverlayContent(error: State<*>, playerConnection: PlayerConnection, scope: AnimatedVisibilityScope): Any {
    // A value that is not a PlaybackException is passed as null. Retry prepares the player again
    // and sets it to play once ready.
    PlaybackError(error.value as? PlaybackException, retry = {
        playerConnection.player.prepare()
        playerConnection.player.playWhenReady = true
    })
    return Unit
}

// The artwork as recomposed on its own.
@Suppress("UNCHECKED_CAST")
@Composable
fun thumbnailContent(sliderPositionProvider: () -> Any?, modifier: Modifier, isPlayerExpanded: Boolean, onToggleLyrics: () -> Any?, changed: Int, default: Int): Any {
    // changed and default are not passed on; the two lambdas are only rewrapped to Thumbnail's
    // parameter types.
    Thumbnail({ sliderPositionProvider.invoke() as Long? }, modifier, isPlayerExpanded, { onToggleLyrics.invoke() })
    return Unit
}

/**
 * Delegates to thumbnailContent with the same arguments.
 */
@Composable
fun thumbnailPagerContent(sliderPositionProvider: () -> Any?, modifier: Modifier, isPlayerExpanded: Boolean, onToggleLyrics: () -> Any?, changed: Int, default: Int): Any =
    thumbnailContent(sliderPositionProvider, modifier, isPlayerExpanded, onToggleLyrics, changed, default)

// Whether the double tap's seek shows over the artwork, as first remembered: no.
fun createThumbnailState(): MutableState<Boolean> = mutableStateOf(false)

// A page's artwork.
fun `lambda$1269404321$lambda$11`(item: MediaItem): Any? = item.mediaMetadata.artworkUri
