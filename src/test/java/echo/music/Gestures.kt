package echo.music

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performTouchInput
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Drags [node] down by [step] pixels [steps] times and as far back, the clock running between steps, then lets go. */
fun dragDownAndBack(node: SemanticsNodeInteraction, step: Float, steps: Int) {
    node.performTouchInput { down(center) }
    listOf(step, -step).forEach { move ->
        repeat(steps) {
            node.performTouchInput { moveBy(Offset(0f, move)) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }
    node.performTouchInput { up() }
}
