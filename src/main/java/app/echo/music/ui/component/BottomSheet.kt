/*
 * Lays out a sheet that a BottomSheetState moves between a collapsed bar and full height. The
 * whole box is offset so that only the state's current height shows above the bottom. Vertical
 * drags go straight to the state while a VelocityTracker records them, and on release the measured
 * speed goes to performFling. While the sheet is not collapsed, the background and content are
 * drawn with alpha derived from progress. The collapsed bar is drawn until the sheet is fully
 * expanded and fades out as the sheet rises. A back handler exists only while the sheet is neither
 * collapsed nor dismissed.
 */
package app.echo.music.ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// A sheet over the screen: its collapsed content shows as a bar while collapsed, its content and
// background fade in as it is dragged or tapped open.
@Composable
fun BottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    background: @Composable BoxScope.() -> Unit = {},
    onDismiss: (() -> Unit)? = null,
    collapsedContent: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier
            .offset(BottomSheetLambda(state, 1) as Density.() -> IntOffset)
            .pointerInput(state) {
                // One tracker per gesture loop. onDragEnd and onDragCancel below reset it, so the
                // speed of one drag does not carry into the next.
                val velocityTracker = VelocityTracker()
                detectVerticalDragGestures(
                    onVerticalDrag = VelocityDragHandler(velocityTracker, state, 0) as (PointerInputChange, Float) -> Unit,
                    onDragCancel = BottomSheetPairInvoker(velocityTracker, state, 0) as () -> Unit,
                    onDragEnd = TripleArgInvoker(velocityTracker, state, onDismiss, 0) as () -> Unit,
                )
            }
            .fillMaxSize(),
    ) {
        // Registered only while open, so back goes to other handlers when the sheet is a bar or
        // dismissed.
        if (!state.isCollapsed && !state.isDismissed) {
            BackHandler(onBack = BottomSheetStateRouter(state, 0) as () -> Unit)
        }
        // When collapsed, both layers are left out entirely rather than drawn at zero alpha.
        if (!state.isCollapsed) {
            Box(Modifier.fillMaxSize().graphicsLayer(BottomSheetLambda(state, 3) as GraphicsLayerScope.() -> Unit), content = background)
            Box(Modifier.fillMaxSize().graphicsLayer(BottomSheetLambda(state, 0) as GraphicsLayerScope.() -> Unit), content = content)
        }
        // The bar stays while the sheet is partly open so it can fade. Once the sheet is
        // dismissed, the bar is kept only when there is no onDismiss.
        if (!state.isExpanded && (onDismiss == null || !state.isDismissed)) {
            Box(
                modifier = Modifier
                    .graphicsLayer(BottomSheetLambda(state, 2) as GraphicsLayerScope.() -> Unit)
                    .fillMaxWidth()
                    .height(state.collapsedBound)
                    .clickable(onClick = BottomSheetStateRouter(state, 1) as () -> Unit),
                content = collapsedContent,
            )
        }
    }
}

// Where the sheet's top is: its visible height above the bottom.
fun sheetOffset(state: BottomSheetState, density: Density): Any =
    IntOffset(0, with(density) { (state.expandedBound - state.value).roundToPx() })

fun sheetContentLayer(state: BottomSheetState, scope: GraphicsLayerScope): Any {
    // Content stays invisible for the first quarter of progress, then fades in over the next
    // quarter: 0.25 gives 0, 0.375 gives 0.5, and 0.5 or more gives 1.
    scope.alpha = ((state.progress - 0.25f) * 4).coerceIn(0f, 1f)
    return Unit
}

fun sheetHandleLayer(state: BottomSheetState, scope: GraphicsLayerScope): Any {
    // The bar fades out over the first quarter of progress: 0 gives 1, 0.125 gives 0.5, and 0.25
    // or more gives 0.
    scope.alpha = 1f - (state.progress * 4).coerceAtMost(1f)
    return Unit
}

fun sheetBackgroundLayer(state: BottomSheetState, scope: GraphicsLayerScope): Any {
    // The background's alpha equals progress directly, with no easing.
    scope.alpha = state.progress
    return Unit
}

// A drag moves the sheet by as much as the finger moved (upwards opens it).
fun onSheetDrag(scope: CoroutineScope, animatable: Animatable<Dp, AnimationVector1D>, density: Density, delta: Float): Any =
    scope.launch { animatable.snapTo(animatable.value - with(density) { delta.toDp() }) }

fun updateIntState(state: MutableIntState, value: Int): Any {
    state.intValue = value
    return Unit
}

// The sheet's drag handling: it follows the finger, then flings to an anchor.
object `BottomSheetKt$BottomSheet$3$1` {
    @JvmStatic
    fun onVerticalDrag(velocityTracker: VelocityTracker, state: BottomSheetState, change: PointerInputChange, dragAmount: Float): Any {
        // The change reaches the tracker before the state moves, so the speed measured at release
        // includes every step of the drag.
        velocityTracker.addPointerInputChange(change)
        // dragAmount is in pixels, positive for a downward move, and goes to the state unscaled.
        state.dispatchRawDelta(dragAmount)
        change.consume()
        return Unit
    }

    @JvmStatic
    fun onDragEnd(velocityTracker: VelocityTracker, state: BottomSheetState, onDismiss: (() -> Any?)?): Any {
        // Negated because screen y grows downward: an upward flick measures as, say, -1500 px/s
        // and becomes 1500 here.
        val velocity = -velocityTracker.calculateVelocity().y
        velocityTracker.resetTracking()
        // onDismiss is wrapped to drop its result; when there is none, null is passed.
        state.performFling(velocity, onDismiss?.let { { it() } })
        return Unit
    }

    @JvmStatic
    fun onDragCancel(velocityTracker: VelocityTracker, state: BottomSheetState): Any {
        velocityTracker.resetTracking()
        // A cancelled drag settles with zero velocity and no dismiss callback, so it cannot reach
        // onDismiss.
        state.performFling(0f, null)
        return Unit
    }
}
