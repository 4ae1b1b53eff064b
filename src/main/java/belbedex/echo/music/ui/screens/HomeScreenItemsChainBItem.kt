package belbedex.echo.music.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import innertube.serializers.ItemSource

// Renders the item at the given index with the supplied grid item content.
class HomeScreenItemsChainBItem(
    private val items: List<Any?>,
    private val ytGridItem: @Composable (ItemSource) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // This throws ClassCastException unless every element of items is an i3.h0_2. The item
        // scope is not passed on.
        ytGridItem.invoke(items.get(index) as ItemSource)
    }
}
