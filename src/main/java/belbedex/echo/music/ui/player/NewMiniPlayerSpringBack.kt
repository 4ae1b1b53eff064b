/*
 * Animates the offset back to zero with the given spring; the drag handler calls it when a gesture
 * is cancelled.
 */
package belbedex.echo.music.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

internal suspend fun newMiniPlayerSpringBack(
    offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    springAnimationSpec: SpringSpec<Float>
) {
    offsetXAnimatable.animateTo(0f, animationSpec = springAnimationSpec)
}
