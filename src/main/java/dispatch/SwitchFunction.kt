package dispatch

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import belbedex.echo.music.ui.component.shimmer.drawShimmerHost

/** Runs one of several small functions, chosen by [kind]. */
internal class SwitchFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? {
        return when (kind) {
            1 -> context
            3 -> Unit
            else -> drawShimmerHost(context as ContentDrawScope)
        }
    }
}
