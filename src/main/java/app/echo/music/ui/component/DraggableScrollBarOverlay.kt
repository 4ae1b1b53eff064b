/*
 * Draws a thumb along the end edge of a LazyList that shows the scroll position and lets the user
 * drag it to jump through the list. DraggableScrollbar holds two shared states: a dragging flag
 * and a last-interaction time. The drag callbacks write both. A LaunchedEffect reads them,
 * together with the list's scrolling flag, to decide visibility, and an animated alpha turns that
 * into a fade of the whole track. A vertical drag maps the pointer's height to an item index and
 * scrolls there. The thumb's offset is the track's free travel times a value read from the list
 * state. scrollBarOverlay and scrollBarThumb take packed Long colours and Float sizes and pass
 * them on.
 */
package app.echo.music.ui.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import belbedex.echo.music.ui.utils.runComposable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

// A scroll bar along a list's end: its thumb shows where the list is and, dragged, scrolls it.
// It shows while the list scrolls or the thumb is dragged, and fades hideDelayMillis after.
@Composable
fun DraggableScrollbar(
    listState: LazyListState,
    modifier: Modifier = Modifier,
    thumbColor: Color,
    thumbColorActive: Color,
    thumbWidth: Dp = 4.dp,
    thumbHeight: Dp = 48.dp,
    trackWidth: Dp = 24.dp,
    edgePadding: Dp = 4.dp,
    headerItems: Int = 0,
    minItemCount: Int = 30,
    hideDelayMillis: Int = 1500,
) {
    // dragging is true between drag start and drag end and picks the active thumb colour.
    // lastInteraction holds a time written by the drag callbacks; in this function its value is
    // read as an effect key, so a new value restarts the hide timer.
    val dragging = remember { mutableStateOf(false) }
    val lastInteraction = remember { mutableLongStateOf(0L) }
    val scrolling = listState.isScrollInProgress
    var visible by remember { mutableStateOf(false) }
    // These keys restart the effect whenever scrolling or dragging changes or a new interaction
    // time arrives. A restart cancels a delay that is still running, so the bar fades
    // hideDelayMillis after the last of these changes, not after the first.
    LaunchedEffect(scrolling, dragging.value, lastInteraction.longValue) {
        if (scrolling || dragging.value) {
            visible = true
        } else {
            delay(hideDelayMillis.toLong())
            visible = false
        }
    }
    // derivedStateOf passes on a layoutInfo change only when the total count itself differs, so
    // layout passes that leave the count alone do not recompose the bar.
    val itemCount by remember(listState) { derivedStateOf { listState.layoutInfo.totalItemsCount } }
    // With fewer non-header items than minItemCount nothing is drawn. For example, 5 headers among
    // 30 items leave 25, which is below the default 30, so the bar is skipped.
    if (itemCount - headerItems < minItemCount) return
    // The alpha animates towards visible. At 0 the track is still laid out and still receives
    // drags.
    val alpha by animateFloatAsState(if (visible) 1f else 0f, label = "scrollbar")
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    BoxWithConstraints(
        modifier
            .fillMaxHeight()
            .width(trackWidth)
            .alpha(alpha)
            .pointerInput(listState) {
                // The pointer's height inside the track, as a fraction of the track's height,
                // picks an item between the first one after the headers and the last one.
                detectVerticalDragGestures(
                    onDragStart = { DraggableScrollbarRouter(dragging, lastInteraction, 0).invoke() },
                    onDragEnd = DraggableScrollbarRouter(dragging, lastInteraction, 1) as () -> Unit,
                    onDragCancel = DraggableScrollbarRouter(dragging, lastInteraction, 1) as () -> Unit,
                ) { change, _ ->
                    val fraction = (change.position.y / size.height).coerceIn(0f, 1f)
                    // With headerItems 2, 52 items and the pointer at 40% of the height, 0.4 × 49
                    // = 19.6 rounds to 20, so the target is item 22. At 0% the target is item 2,
                    // and at 100% it is item 51.
                    val target = headerItems + (fraction * (itemCount - headerItems - 1)).roundToInt()
                    // scrollToItem suspends, so each drag event launches it in the composition's
                    // scope. When no items follow the headers the span is -1 and the target can
                    // drop below zero; coerceAtLeast(0) keeps it at 0 or above.
                    coroutineScope.launch { listState.scrollToItem(target.coerceAtLeast(0)) }
                }
            },
    ) {
        // The thumb's room to move, in pixels: the track height less the thumb and the padding
        // above and below it. A 600 dp track with the defaults leaves 600 − 48 − 8 = 544 dp.
        val travel = with(density) { (maxHeight - thumbHeight - edgePadding * 2).toPx() }
        // The offset is applied before the padding. At offset 0 the thumb sits edgePadding below
        // the top, and at offset travel it ends edgePadding above the bottom. The horizontal
        // padding centres the thumb in the track, 10 dp on each side with the defaults.
        Box(
            Modifier
                .offset { IntOffset(0, (travel * (SingleArgSupplier(listState, 1).invoke() as Float)).roundToInt()) }
                .padding(vertical = edgePadding, horizontal = (trackWidth - thumbWidth) / 2)
                .width(thumbWidth)
                .height(thumbHeight)
                .background(if (dragging.value) thumbColorActive else thumbColor, RoundedCornerShape(thumbWidth)),
        )
    }
}

// How far down the list is scrolled, from 0 to 1.
fun listScrollProgress(listState: LazyListState): Any {
    // Progress is the first visible index divided by the number of positions it can take before
    // the last item comes into view. With 100 items, 10 visible and the first visible at 45, that
    // is 45 / 90 = 0.5.
    val info = listState.layoutInfo
    val total = info.totalItemsCount
    val visible = info.visibleItemsInfo.size
    // When the visible items cover the total, or there are none, there is nothing to scroll and 0
    // is returned. This also keeps the division below from using a zero or negative divisor.
    if (total <= visible || total == 0) return 0f
    return (listState.firstVisibleItemIndex.toFloat() / (total - visible)).coerceIn(0f, 1f)
}

fun scrollBarOverlay(
    listState: LazyListState,
    modifier: Modifier,
    thumbColor: Long,
    thumbColorActive: Long,
    thumbWidth: Float,
    thumbHeight: Float,
    trackWidth: Float,
    edgePadding: Float,
    headerItems: Int,
    minItemCount: Int,
    hideDelayMillis: Int,
    changed: Int,
    changed1: Int,
    default: Int,
    composer: Composer,
    composerChanged: Int,
): Any = runComposable(composer, composerChanged) {
    // Colours arrive as packed Long values and are reinterpreted as ULong for Color's packed-value
    // constructor. Sizes arrive as plain floats and become dp.
    DraggableScrollbar(
        listState, modifier, Color(thumbColor.toULong()), Color(thumbColorActive.toULong()),
        thumbWidth.dp, thumbHeight.dp, trackWidth.dp, edgePadding.dp, headerItems, minItemCount, hideDelayMillis,
    )
}

// The bar drawn always visible (while its list is being dragged through).
fun scrollBarThumb(
    listState: LazyListState,
    modifier: Modifier,
    thumbColor: Long,
    thumbColorActive: Long,
    thumbWidth: Float,
    thumbHeight: Float,
    trackWidth: Float,
    edgePadding: Float,
    headerItems: Int,
    minItemCount: Int,
    hideDelayMillis: Int,
    changed: Int,
    changed1: Int,
    default: Int,
    composer: Composer,
    composerChanged: Int,
): Any = runComposable(composer, composerChanged) {
    // A minItemCount of 0 lets the bar appear whenever the items are at least as many as the
    // headers. A delay of Int.MAX_VALUE milliseconds, about 24.8 days, keeps the bar from fading
    // once a scroll or a drag has shown it.
    DraggableScrollbar(
        listState, modifier, Color(thumbColor.toULong()), Color(thumbColorActive.toULong()),
        thumbWidth.dp, thumbHeight.dp, trackWidth.dp, edgePadding.dp, headerItems, 0, Int.MAX_VALUE,
    )
}

// A drag on the bar marks it active; its end records when, for the bar's fade.
object `DraggableScrollBarOverlayKt$DraggableScrollbar$2$1` {
    /**
     * Writing a new time to lastInteraction gives the LaunchedEffect in DraggableScrollbar a new
     * key value, so the effect restarts while dragging is true and keeps the bar shown.
     */
    @JvmStatic
    fun onDragStart(dragging: MutableState<Boolean>, lastInteraction: MutableLongState): Any {
        dragging.value = true
        lastInteraction.longValue = System.currentTimeMillis()
        return Unit
    }

    /**
     * Clearing dragging, together with a fresh time, lets the restarted effect take its else
     * branch. The bar then hides after hideDelayMillis unless the list is still scrolling.
     */
    @JvmStatic
    fun onDragEnd(dragging: MutableState<Boolean>, lastInteraction: MutableLongState): Any {
        dragging.value = false
        lastInteraction.longValue = System.currentTimeMillis()
        return Unit
    }
}
