/*
 * Turns a per-item span function into the index-based form a lazy grid calls, resolving
 * items[index] first.
 */
package belbedex.echo.music.ui.screens.library

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class LibraryArtistGridItemSpan(
    private val span: LazyGridItemSpanScope.(Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int
    ): GridItemSpan {
        // The grid's span scope is passed as receiver so span can read values like maxLineSpan.
        return span(scope, items[index])
    }
}
