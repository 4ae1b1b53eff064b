/*
 * Shifts the offset by one drag step instantly, with no animation, so it tracks the finger.
 */
package belbedex.echo.music.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun newMiniPlayerDragOffset(
    offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    adjustedDragAmount: Float
) {
    offsetXAnimatable.snapTo(offsetXAnimatable.value + adjustedDragAmount)
}
