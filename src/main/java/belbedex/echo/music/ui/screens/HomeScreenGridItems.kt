/*
 * Supplies lazy list item content: for each slot index Compose passes to invoke, the matching
 * entry of items is drawn by ytGridItem inside a replace group, and the work is skipped when the
 * flags show scope and index unchanged.
 */
package belbedex.echo.music.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import innertube.serializers.HomeGridItem

/**
 * Lazy list item content that draws the [HomeGridItem] at the given index with [ytGridItem].
 */
class HomeScreenGridItems(private val items: List<HomeGridItem>, private val ytGridItem: (HomeGridItem, Composer, Int) -> Unit) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags: bits 1-3 describe the scope, bits 4-6 the index
        var dirty = changed
        // When the caller left the scope bits at zero, composer.changed decides them: 4 means
        // changed, 2 means the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body runs unless the masked flags equal 146, the pattern where both "same" bits (2
        // and 16) are set and bit 0 is clear.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val item = items.get(index)
            composer.startReplaceGroup(2031710355)
            ytGridItem.invoke(item, composer, 48);
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }

}
