/*
 * Turns horizontal drags on the mini player into a sliding offset and, on release, a possible
 * track skip. The class holds shared Compose state and hands it to companion functions, one per
 * gesture phase. Drag start stamps the time and zeroes the distance, each drag step adds to the
 * distance and shifts the offset, and drag end reads both to judge speed before the offset springs
 * back to zero. A cancelled gesture only springs back. Offset changes run in coroutines on the
 * given scope because the animatable's calls suspend.
 */
package belbedex.echo.music.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.LayoutDirection
import belbedex.echo.music.playback.PlayerConnection
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LegacyMiniPlayerDragHandler(
    private val dragStartTime: MutableLongState,
    private val totalDragDistance: MutableFloatState,
    private val offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    private val autoSwipeThreshold: Int,
    private val playerConnection: PlayerConnection,
    private val coroutineScope: CoroutineScope,
    private val swipeSensitivity: MutableState<Float>,
    private val canSkipPrevious: State<Boolean>,
    private val canSkipNext: State<Boolean>,
    private val animationSpec: SpringSpec<Float>,
    private val layoutDirection: LayoutDirection
) {

    /**
     * Used as the pointer-input block; it suspends while the detector listens and passes the
     * constructor's state to the matching companion function for each phase.
     */
    suspend fun PointerInputScope.invoke() {
        detectHorizontalDragGestures(
            onDragStart = { offset ->
                onDragStart(dragStartTime, totalDragDistance, offset)
            },
            onHorizontalDrag = { change: PointerInputChange, dragAmount: Float ->
                onHorizontalDrag(
                    layoutDirection,
                    playerConnection,
                    coroutineScope,
                    totalDragDistance,
                    offsetXAnimatable,
                    change,
                    dragAmount
                )
            },
            onDragEnd = {
                onDragEnd(
                    offsetXAnimatable,
                    autoSwipeThreshold,
                    playerConnection,
                    coroutineScope,
                    dragStartTime,
                    totalDragDistance,
                    swipeSensitivity,
                    canSkipPrevious,
                    canSkipNext,
                    animationSpec
                )
            },
            onDragCancel = {
                snapBackOffset(coroutineScope, offsetXAnimatable, animationSpec)
            }
        )
    }

    companion object {
        /**
         * Records the start time and resets the distance so that onDragEnd measures only the
         * current gesture.
         */
        fun onDragStart(
            dragStartTime: MutableLongState,
            totalDragDistance: MutableFloatState,
            offset: Offset
        ) {
            dragStartTime.longValue = System.currentTimeMillis()
            totalDragDistance.floatValue = 0f
        }

        fun onHorizontalDrag(
            layoutDirection: LayoutDirection,
            playerConnection: PlayerConnection,
            coroutineScope: CoroutineScope,
            totalDragDistance: MutableFloatState,
            offsetXAnimatable: Animatable<Float, AnimationVector1D>,
            change: PointerInputChange,
            dragAmount: Float
        ) {
            // Right-to-left layouts negate the raw drag, so a positive amount points toward the
            // previous track in both layouts.
            var adjustedDragAmount = dragAmount
            if (layoutDirection == LayoutDirection.Rtl) {
                adjustedDragAmount = -adjustedDragAmount
            }

            // An index of -1 means there is no item that way; a drag toward a missing neighbour
            // leaves offset and distance unchanged.
            val hasPrevious = playerConnection.player.previousMediaItemIndex != -1
            val hasNext = playerConnection.player.nextMediaItemIndex != -1

            if ((adjustedDragAmount < 0 && hasNext) || (adjustedDragAmount > 0 && hasPrevious)) {
                // Only accepted movement is added, and as a magnitude, so back-and-forth motion
                // still counts toward speed.
                totalDragDistance.floatValue = totalDragDistance.floatValue + abs(adjustedDragAmount)
                // Each step launches its own instant snap, so the offset follows the finger
                // without animation.
                coroutineScope.launch {
                    newMiniPlayerDragOffset(
                        offsetXAnimatable,
                        adjustedDragAmount
                    )
                }
            }
        }

        fun onDragEnd(
            offsetXAnimatable: Animatable<Float, AnimationVector1D>,
            autoSwipeThreshold: Int,
            playerConnection: PlayerConnection,
            coroutineScope: CoroutineScope,
            dragStartTime: MutableLongState,
            totalDragDistance: MutableFloatState,
            swipeSensitivity: MutableState<Float>,
            canSkipPrevious: State<Boolean>,
            canSkipNext: State<Boolean>,
            animationSpec: SpringSpec<Float>
        ) {
            // Speed is pixels per millisecond over the whole gesture; a zero duration gives zero
            // speed rather than a division by zero.
            val dragDuration = System.currentTimeMillis() - dragStartTime.longValue
            val velocity = if (dragDuration > 0) totalDragDistance.floatValue / dragDuration else 0f
            val offsetFloat = offsetXAnimatable.value
            // Higher sensitivity lowers the velocity needed to skip
            val sensitivityFactor = -8.25f * swipeSensitivity.value + 8.5f

            val swipeThreshold = 50f
            val velocityThreshold = sensitivityFactor
            
            // A skip needs either a drag past 50 px that is faster than the sensitivity threshold,
            // or a drag past autoSwipeThreshold at any speed. Example: sensitivity 1 gives a
            // threshold of 0.25 px/ms and sensitivity 0 gives 8.5. A 200 px drag in 100 ms (2
            // px/ms) with offset 120 skips at sensitivity 1, but at sensitivity 0 it skips only if
            // 120 exceeds autoSwipeThreshold.
            if ((abs(offsetFloat) > swipeThreshold && velocity > velocityThreshold) ||
                abs(offsetFloat) > autoSwipeThreshold
            ) {
                // The offset is already direction-corrected, so a positive value moves toward the
                // previous track; a blocked direction skips nothing.
                val isSwipeRight = offsetFloat > 0
                if (isSwipeRight && canSkipPrevious.value) {
                    playerConnection.player.seekToPreviousMediaItem()
                } else if (!isSwipeRight && canSkipNext.value) {
                    playerConnection.player.seekToNext()
                }
            }

            // The spring back runs after every release, whether or not a skip happened.
            coroutineScope.launch {
                newMiniPlayerSpringBackOnRelease(
                    offsetXAnimatable,
                    animationSpec
                )
            }
        }

        fun snapBackOffset(
            coroutineScope: CoroutineScope,
            offsetXAnimatable: Animatable<Float, AnimationVector1D>,
            animationSpec: SpringSpec<Float>
        ) {
            coroutineScope.launch {
                newMiniPlayerSpringBack(offsetXAnimatable, animationSpec)
            }
        }
    }
}
