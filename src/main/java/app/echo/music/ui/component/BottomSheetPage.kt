/*
 * Shows the page held by a BottomSheetPageState as a dimmed scrim with a rounded column sliding up
 * from the bottom; both animate in and out with the state's visibility. A vertical drag on the
 * page moves it down by the amount kept in a shared float state, never above its resting place.
 * onDragStopped dismisses the page when it is released more than 200 pixels down, and always puts
 * the offset back to zero. handleOffset and onPageDismiss both simply dismiss the state.
 */
package app.echo.music.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import belbedex.echo.music.ui.utils.scoped
import kotlin.math.roundToInt

// A page over the screen, shown while its state is visible: a scrim, and the page rising from the
// bottom. A tap on the scrim, back, or dragging the page down dismisses it.
@Composable
fun BottomSheetPage(
    state: BottomSheetPageState,
    modifier: Modifier = Modifier,
    background: Color = MaterialTheme.colorScheme.surfaceContainer,
) {
    // Pixels the page is dragged below its resting place. It is remembered across recompositions
    // and shared by the drag handlers and the page's offset modifier.
    val offset = remember { mutableFloatStateOf(0f) }
    // registered as the page shows, after the player sheet's, so back reaches it first
    if (state.isVisible) BackHandler(onBack = SingleArgSupplier(state, 0) as () -> Unit)
    Box(modifier.fillMaxSize()) {
        AnimatedVisibility(visible = state.isVisible, enter = fadeIn(), exit = fadeOut(), content = ColumnContentDispatcher(state, 1).scoped())
        // The background Color is passed as its packed value converted to a Long. pageContent
        // reads it back as unsigned, so the bits and the colour are unchanged.
        AnimatedVisibility(
            visible = state.isVisible,
            enter = slideInVertically { it },
            exit = slideOutVertically { it },
            modifier = Modifier.align(Alignment.BottomCenter),
            content = TimedBottomSheetContent(background.value.toLong(), state, offset, 0).scoped(),
        )
    }
}

@Composable
fun pageScrim(state: BottomSheetPageState, scope: AnimatedVisibilityScope): Any {
    // The scrim fills the whole screen beneath the page, so a tap anywhere off the page lands on
    // it.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .pointerInput(state) { detectTapGestures { SingleArgLambdaRouter(state, 0).invoke(it) } },
    )
    return Unit
}

@Composable
fun pageContent(background: Long, state: BottomSheetPageState, offset: MutableFloatState, scope: AnimatedVisibilityScope): Any {
    // The lambda form of offset reads the drag amount at placement time, so moving the page during
    // a drag repositions it without recomposing the column.
    Column(
        Modifier
            .offset { IntOffset(0, offset.floatValue.roundToInt()) }
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(Color(background.toULong()))
            .pointerInput(state) {
                // Release and cancel get the same handler, so an interrupted drag also either
                // dismisses the page or returns it to its place.
                detectVerticalDragGestures(
                    onDragEnd = BottomSheetPairInvoker(state, offset, 1) as () -> Unit,
                    onDragCancel = BottomSheetPairInvoker(state, offset, 1) as () -> Unit,
                    onVerticalDrag = ComposableCallRouter(offset, 0) as (PointerInputChange, Float) -> Unit,
                )
            }
            .navigationBarsPadding()
            .padding(vertical = 8.dp),
    ) {
        // The state's content is drawn in this column's scope, below the rounded top and above the
        // navigation bar padding.
        state.content(this)
    }
    return Unit
}

fun onPageDismiss(state: BottomSheetPageState): Any = state.dismiss()

// A tap on the scrim dismisses the page.
object `BottomSheetPageKt$BottomSheetPage$1$2$1` {
    // The tap position is ignored; a tap anywhere on the scrim dismisses the page.
    @JvmStatic
    @JvmName("handleOffset")
    fun handleOffset(state: BottomSheetPageState, offset: Offset?): Any = state.dismiss()
}

// The page follows a downward drag; let go far enough down, it is dismissed, else it springs back.
object `BottomSheetPageKt$BottomSheetPage$4$1$1` {
    @JvmStatic
    fun handleDrag(offset: MutableFloatState, change: PointerInputChange, dragAmount: Float): Any {
        // Consuming the change keeps other pointer handlers from acting on the same movement.
        change.consume()
        // Clamped at zero, so dragging up cannot lift the page above its place: at offset 50, an
        // 80px upward drag (-80) gives 0, not -30.
        offset.floatValue = (offset.floatValue + dragAmount).coerceAtLeast(0f)
        return Unit
    }

    @JvmStatic
    fun onDragStopped(state: BottomSheetPageState, offset: MutableFloatState): Any {
        // Example: a release at 250px is past 200, so the page is dismissed; at 150 it only
        // returns. The threshold is in raw pixels, so it is a shorter physical distance on denser
        // screens.
        if (offset.floatValue > 200f) state.dismiss()
        // Reset in both cases, so the page starts at its resting place the next time it shows.
        offset.floatValue = 0f
        return Unit
    }
}
