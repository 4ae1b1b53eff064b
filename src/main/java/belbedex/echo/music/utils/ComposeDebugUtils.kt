/*
 * Shows, for debugging, how long content takes from composition to drawing. modifierLambda stamps
 * the time on each composition and hooks a draw callback onto the modifier. drawDebugContent then
 * draws the content and measures against that stamp. maxTime is a one-slot array shared by all
 * draws from one call site, so the maximum survives recompositions.
 */
package belbedex.echo.music.utils

import android.graphics.Paint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas

// A debug overlay: over the content it is set on, how long the content took from its composition
// to being drawn (ms), and the longest yet.
@Suppress("UNCHECKED_CAST")
@Composable
fun modifierLambda(modifier: Modifier): Modifier {
    // A plain array rather than state, so raising the maximum while drawing never triggers
    // recomposition.
    val maxTime = remember { arrayOf(0L) }
    val operationStartTime = remember { mutableLongStateOf(0L) }
    // This runs on every composition, so the next draw measures from the latest composition.
    operationStartTime.longValue = System.nanoTime()
    return modifier.drawWithCache(ComposeDebugDrawLambda(maxTime, operationStartTime, 0) as CacheDrawScope.() -> DrawResult)
}

@Suppress("UNCHECKED_CAST")
fun buildDebugDrawCache(maxTime: Array<Long>, operationStartTime: MutableLongState, scope: CacheDrawScope): DrawResult =
    scope.onDrawWithContent(ComposeDebugDrawLambda(maxTime, operationStartTime, 1) as ContentDrawScope.() -> Unit)

fun drawDebugContent(maxTime: Array<Long>, operationStartTime: MutableLongState, scope: ContentDrawScope): Any {
    scope.drawContent()
    // Integer division truncates: 1,999,999 ns gives 1 ms.
    val took = (System.nanoTime() - operationStartTime.longValue) / 1_000_000
    maxTime[0] = maxOf(maxTime[0], took)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = android.graphics.Color.RED
        textSize = 24f
    }
    // The baseline sits at y = textSize (24 px), which keeps the text just inside the top edge, 4
    // px from the left.
    scope.drawContext.canvas.nativeCanvas.drawText("$took ms (${maxTime[0]} ms)", 4f, paint.textSize, paint)
    return Unit
}
