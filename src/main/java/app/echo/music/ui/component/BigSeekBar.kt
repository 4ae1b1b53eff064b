/*
 * Draws a horizontal progress bar that a sideways drag can change. The canvas paints the full
 * background, then a fill covering progressProvider's fraction of the width. onSeekBarPositioned
 * stores the laid-out width in pixels. onDrag divides each drag step by that width, adds the
 * result to the current progress and reports the clamped value through onProgressChange.
 */
package app.echo.music.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

// A wide bar filled up to the progress; dragging sideways changes it.
@Composable
fun BigSeekBar(
    progressProvider: () -> Float,
    onProgressChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    background: Color,
    color: Color,
) {
    // Stays zero until the first layout; onDrag ignores drags while it is zero, which also avoids
    // dividing by it.
    val width = remember { mutableFloatStateOf(0f) }
    Canvas(
        modifier
            .onGloballyPositioned(FloatStateLambda(width, 0) as (LayoutCoordinates) -> Unit)
            .seekDrag(progressProvider, onProgressChange, width),
    ) {
        drawRect(color = background)
        // The fill width is the bar's width times the progress, so 0.5 on a 300px bar fills 150px.
        drawRect(color = color, size = Size(size.width * progressProvider(), size.height))
    }
}

private fun Modifier.seekDrag(progressProvider: () -> Float, onProgressChange: (Float) -> Unit, width: MutableFloatState) =
    pointerInput(Unit) {
        detectHorizontalDragGestures(
            onHorizontalDrag = DialogColumnLambda({ value: Any? -> onProgressChange(value as Float) }, progressProvider, width, 2) as (PointerInputChange, Float) -> Unit,
        )
    }

fun onSeekBarPositioned(width: MutableFloatState, coordinates: LayoutCoordinates): Any {
    // Whole pixels of the laid-out width, in the same unit as the drag amounts.
    width.floatValue = coordinates.size.width.toFloat()
    return Unit
}

object `BigSeekBarKt$BigSeekBar$2$1` {
    @JvmStatic
    fun onDrag(onProgressChange: (Any?) -> Any?, progressProvider: () -> Any?, width: MutableFloatState, change: PointerInputChange, dragAmount: Float): Any {
        // Example: on a 400px bar at progress 0.5, a 40px drag to the right gives 0.5 + 40/400 =
        // 0.6. The result is clamped to 0..1, so dragging past either end stops at empty or full.
        if (width.floatValue > 0f) {
            // The change is consumed only once the width is known; before that, the movement is
            // left for other handlers.
            change.consume()
            onProgressChange(((progressProvider() as Float) + dragAmount / width.floatValue).coerceIn(0f, 1f))
        }
        return Unit
    }
}
