package belbedex.echo.music.ui.screens

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps an item index to the grid span of the item at that position.
class HomeScreenItemsChainDSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(p1: LazyGridItemSpanScope, p2: Int): GridItemSpan =
        invoke1(p1, p2)

    /**
     * The scope is passed through unchanged, so the span lambda can read values such as
     * maxLineSpan. An index outside items throws.
     */
    fun invoke1(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(scope, items.get(index))
}
