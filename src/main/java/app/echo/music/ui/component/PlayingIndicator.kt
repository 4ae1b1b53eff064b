package app.echo.music.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

// Three bars that rise and fall while playing and stand still while paused.
@Composable
fun PlayingIndicator(color: Color, modifier: Modifier = Modifier, isPlaying: Boolean = true) {
    val transition = rememberInfiniteTransition(label = "playing")
    Row(
        modifier = modifier.height(16.dp).testTag("playing_indicator"),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        repeat(3) { bar ->
            val fraction = if (isPlaying) {
                transition.animateFloat(
                    initialValue = 0.3f,
                    targetValue = 1f,
                    animationSpec = infiniteRepeatable(tween(300 + 100 * bar), RepeatMode.Reverse),
                    label = "bar$bar",
                ).value
            } else {
                0.3f
            }
            Box(
                Modifier
                    .width(4.dp)
                    .fillMaxHeight(fraction)
                    .background(color, RoundedCornerShape(1.dp)),
            )
        }
    }
}

// The indicator, shown only for the active item.
@Composable
fun PlayingIndicatorBox(isActive: Boolean, playWhenReady: Boolean, color: Color, modifier: Modifier = Modifier) {
    AnimatedVisibility(visible = isActive) {
        animatedIndicatorContent(modifier, playWhenReady, color.value.toLong(), this)
    }
}

@Composable
fun animatedIndicatorContent(
    modifier: Modifier,
    playWhenReady: Boolean,
    color: Long,
    scope: AnimatedVisibilityScope,
): Any {
    PlayingIndicator(Color(color.toULong()), modifier, playWhenReady)
    return Unit
}

@Composable
fun playingIndicatorRecompose(
    modifier: Modifier,
    isActive: Boolean,
    playWhenReady: Boolean,
    color: Long,
    changed: Int,
    default: Int,
): Any {
    PlayingIndicatorBox(isActive, playWhenReady, Color(color.toULong()), modifier)
    return Unit
}
