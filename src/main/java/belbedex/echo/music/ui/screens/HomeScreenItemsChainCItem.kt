package belbedex.echo.music.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import innertube.serializers.ItemSource

// Renders the item at the given index with the supplied grid item content.
class HomeScreenItemsChainCItem(
    private val items: List<Any?>,
    private val ytGridItem: @Composable (ItemSource) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Every element of items must be an i3.h0_2, or the cast throws ClassCastException. The
        // item scope is dropped.
        ytGridItem.invoke(items.get(index) as ItemSource)
    }
}
