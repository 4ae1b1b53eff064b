/*
 * Holds a bottom sheet's visible height in an Animatable bounded by the dismissed and expanded
 * heights, and moves that height between three anchors: dismissed, collapsed and expanded.
 * rememberBottomSheetState sets the Animatable's bounds before it builds the state, and every
 * bound getter here depends on that. The starting anchor is read from a saveable int. Each move to
 * an anchor reports the anchor through onAnchorChanged and then launches the animation in the
 * shared coroutine scope. performFling chooses the anchor after a drag.
 */
package app.echo.music.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Anchor ids are kept in the saveable int of rememberBottomSheetState and mapped back to a bound
 * there; any value other than these three starts the sheet dismissed.
 */
const val DismissedAnchor = 0
const val CollapsedAnchor = 1
const val ExpandedAnchor = 2

// A sheet that is dismissed (below the screen), collapsed (a bar of collapsedBound) or expanded
// (expandedBound high); value is its visible height.
@Stable
class BottomSheetState(
    private val draggableState: DraggableState,
    private val coroutineScope: CoroutineScope,
    private val animatable: Animatable<Dp, AnimationVector1D>,
    private val onAnchorChanged: (Int) -> Unit,
    val collapsedBound: Dp,
) {
    /**
     * The two bounds are set by updateBounds in rememberBottomSheetState before the state is
     * built; on an Animatable without bounds, these getters throw.
     */
    val dismissedBound: Dp get() = animatable.lowerBound!!
    val expandedBound: Dp get() = animatable.upperBound!!
    val value: Dp get() = animatable.value

    /**
     * The checks use exact Dp equality, so each holds only when the value sits exactly on that
     * bound. With the default collapsedBound equal to dismissedBound, isDismissed and isCollapsed
     * are true together.
     */
    val isDismissed by derivedStateOf { value == dismissedBound }
    val isCollapsed by derivedStateOf { value == collapsedBound }
    val isExpanded by derivedStateOf { value == expandedBound }

    // 0 collapsed (or below), 1 expanded.
    val progress by derivedStateOf {
        // For example, with collapsed at 64dp, expanded at 800dp and value at 432dp, the range is
        // 736dp and progress is 368/736 = 0.5. A zero or negative range gives 0.
        val range = expandedBound - collapsedBound
        if (range <= 0.dp) 0f else ((value - collapsedBound) / range).coerceIn(0f, 1f)
    }

    /**
     * The anchor is reported at once, before the animation ends. A later call starts a new
     * animateTo on the same Animatable, which cancels the one still running.
     */
    private fun animateTo(bound: Dp, anchor: Int, animationSpec: AnimationSpec<Dp>) {
        onAnchorChanged(anchor)
        coroutineScope.launch { animatable.animateTo(bound, animationSpec) }
    }

    fun collapse(animationSpec: AnimationSpec<Dp> = spring()) = animateTo(collapsedBound, CollapsedAnchor, animationSpec)

    fun expand(animationSpec: AnimationSpec<Dp> = spring()) = animateTo(expandedBound, ExpandedAnchor, animationSpec)

    fun dismiss(animationSpec: AnimationSpec<Dp> = spring()) = animateTo(dismissedBound, DismissedAnchor, animationSpec)

    /**
     * These use a spring with lower stiffness than the default spring(), so the sheet settles more
     * slowly.
     */
    fun collapseSoft() = collapse(spring(stiffness = Spring.StiffnessMediumLow))

    fun expandSoft() = expand(spring(stiffness = Spring.StiffnessMediumLow))

    /**
     * Snapping reports no anchor, so the saved anchor keeps its last value.
     */
    fun snapTo(bound: Dp) {
        coroutineScope.launch { animatable.snapTo(bound) }
    }

    /**
     * The delta goes to the draggable state built in rememberBottomSheetState, whose callback
     * decides how the height changes.
     */
    fun dispatchRawDelta(delta: Float) = draggableState.dispatchRawDelta(delta)

    // After a drag: a fast upward or downward fling picks the next anchor, otherwise the nearest.
    fun performFling(velocity: Float, onDismiss: (() -> Unit)?) {
        // Velocity above 250 always expands the sheet. Velocity below -250 collapses it, or
        // dismisses it. Anything in between goes to the nearest anchor.
        if (velocity > 250) {
            expand()
        } else if (velocity < -250) {
            // A fast fling dismisses only when the sheet is already below its collapsed height and
            // a dismiss callback is given; in every other case it collapses.
            if (value < collapsedBound && onDismiss != null) {
                dismiss()
                onDismiss()
            } else {
                collapse()
            }
        } else {
            // The split points are the midpoints between anchors. With dismissed 0dp, collapsed
            // 64dp and expanded 800dp, l1 is 32dp and l2 is 432dp. A value of 20dp dismisses, or
            // collapses when onDismiss is null; 300dp collapses; 500dp expands. A value exactly at
            // l1 falls in the first range.
            val l0 = dismissedBound
            val l1 = dismissedBound + (collapsedBound - dismissedBound) / 2
            val l2 = collapsedBound + (expandedBound - collapsedBound) / 2
            when (value) {
                in l0..l1 -> {
                    if (onDismiss != null) {
                        dismiss()
                        onDismiss()
                    } else {
                        collapse()
                    }
                }
                in l1..l2 -> collapse()
                else -> expand()
            }
        }
    }

    /**
     * Static wrappers that hand back the Unit of each wrapped call as Any. Collapse and expand use
     * the softer spring, and the snap goes to the collapsed height.
     */
    companion object {
        @JvmStatic
        fun collapseSheet(state: BottomSheetState): Any = state.collapseSoft()

        @JvmStatic
        fun expandSheet(state: BottomSheetState): Any = state.expandSoft()

        @JvmStatic
        fun dismissSheet(state: BottomSheetState): Any = state.dismiss()

        @JvmStatic
        fun snapSheet(state: BottomSheetState): Any = state.snapTo(state.collapsedBound)
    }
}

/**
 * Animates to the bound of the saved anchor whenever a bound changes. The Animatable itself is
 * kept, so the new animation starts from the current height.
 */
@Composable
fun rememberBottomSheetState(
    dismissedBound: Dp,
    expandedBound: Dp,
    collapsedBound: Dp = dismissedBound,
    initialAnchor: Int = DismissedAnchor,
): BottomSheetState {
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()
    // rememberSaveable keeps the anchor across configuration changes, so a recreated sheet reopens
    // where it was left.
    val previousAnchor = rememberSaveable { mutableIntStateOf(initialAnchor) }
    // The Animatable starts at 0dp and is remembered once; it outlives the BottomSheetState
    // objects that the keyed remember below rebuilds.
    val animatable = remember { Animatable(0.dp, Dp.VectorConverter) }
    val draggableState = rememberDraggableState(TextLayoutLambda(coroutineScope, animatable, density, 1) as (Float) -> Unit)
    // A new state is built whenever any bound or the coroutine scope changes.
    return remember(dismissedBound, expandedBound, collapsedBound, coroutineScope) {
        val initialValue = when (previousAnchor.intValue) {
            ExpandedAnchor -> expandedBound
            CollapsedAnchor -> collapsedBound
            else -> dismissedBound
        }
        // The lower bound is clamped to the expanded bound, so the pair stays ordered even if the
        // dismissed height is passed above the expanded one.
        animatable.updateBounds(dismissedBound.coerceAtMost(expandedBound), expandedBound)
        // The target is clamped into the bounds; a collapsedBound outside them animates to the
        // nearer bound.
        coroutineScope.launch { animatable.animateTo(initialValue.coerceIn(dismissedBound, expandedBound)) }
        BottomSheetState(
            draggableState = draggableState,
            coroutineScope = coroutineScope,
            animatable = animatable,
            onAnchorChanged = { SingleArgLambdaRouter(previousAnchor, 2).invoke(it) },
            collapsedBound = collapsedBound,
        )
    }
}
