/*
 * Turns one of three drawing or text-layout helpers into a one-argument function selected by
 * `caseId`. It forwards three captured objects and an unboxed `Long`, plus the value passed to
 * `invoke`.
 */
package androidx.compose.foundation

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph


import kotlin.jvm.internal.h0_2

class q_2(val arg1: Any?, val arg2: Any?, val longArg: Long, val arg3: Any?, val caseId: Int) : (Any?) -> Any? {
    /**
     * Places `floats` in `arg1`, `intRef` in `arg2` and `floatRef` in `arg3` with `caseId` 2, the
     * order the fallback branch casts them.
     */
    constructor(longArg: Long, floats: FloatArray, intRef: kotlin.jvm.internal.f0_2, floatRef: kotlin.jvm.internal.e0) : this(floats, intRef, longArg, floatRef, 2)

    override operator fun invoke(p1: Any?): Any? {
        // Only 0 and 1 are matched; 2 and any other value reach the `MultiParagraph` branch.
        when (caseId) {
    0 -> return BorderModifierNode.e(arg1 as Rect, arg2 as h0_2, longArg, arg3 as ColorFilter, p1 as ContentDrawScope)
    1 -> return androidx.compose.material3.pulltorefresh.f(arg1 as FloatProducer, arg2 as androidx.compose.runtime.State<*>, longArg, arg3 as androidx.compose.ui.graphics.Path, p1 as DrawScope)
    else -> return MultiParagraph.a(longArg, arg1 as FloatArray, arg2 as kotlin.jvm.internal.f0_2, arg3 as kotlin.jvm.internal.e0, p1 as androidx.compose.ui.text.ParagraphInfo)
}
    }
}
