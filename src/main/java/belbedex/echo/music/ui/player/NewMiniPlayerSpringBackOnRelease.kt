/*
 * Animates the offset back to zero with the given spring after a drag ends, once the skip decision
 * has been made.
 */
package belbedex.echo.music.ui.player

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec

internal suspend fun newMiniPlayerSpringBackOnRelease(
    offsetXAnimatable: Animatable<Float, AnimationVector1D>,
    springAnimationSpec: SpringSpec<Float>
) {
    offsetXAnimatable.animateTo(0f, animationSpec = springAnimationSpec)
}
