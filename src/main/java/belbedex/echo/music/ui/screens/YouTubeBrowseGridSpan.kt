package belbedex.echo.music.ui.screens

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import innertube.serializers.ItemSource

// Maps a grid index to the span of the item at that position.
internal class YouTubeBrowseGridSpan(
    private val span: LazyGridItemSpanScope.(ItemSource) -> GridItemSpan,
    private val items: List<ItemSource>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // Passes the grid's span scope through, so span can read maxLineSpan; index must be within
        // items.
        return span(scope, items[index])
    }
}
