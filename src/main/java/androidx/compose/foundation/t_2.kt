/*
 * Adapts one of six single-object helpers into a one-argument function chosen by `caseId`. It
 * passes the captured `arg0` plus the `invoke` argument, each cast for its branch.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope


class t_2(val arg0: Any?, val caseId: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        when (caseId) {
    0 -> return `ClickableNode$createPointerInputNodeIfNeeded$1`.a(arg0 as ClickableNode, p1 as Offset)
    1 -> return MarqueeModifierNode.a(arg0 as ContentDrawScope, p1 as DrawScope)
    2 -> return BasicTooltipKt.f(arg0 as BasicTooltipState, p1 as DisposableEffectScope)
    3 -> return BorderModifierNode.c(arg0 as BorderModifierNode, p1 as CacheDrawScope)
    4 -> return a(arg0 as kotlin.jvm.internal.c0_2, p1 as androidx.compose.ui.node.TraversableNode)
    else -> return ScrollState.a(arg0 as ScrollState, p1 as Float)
}
    }
}
