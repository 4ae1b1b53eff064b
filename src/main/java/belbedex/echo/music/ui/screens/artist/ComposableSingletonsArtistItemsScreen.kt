/*
 * Provides shimmer loading placeholders and toolbar icons for the artist items screen. The list
 * placeholders extend ColumnScope, so they are called inside ShimmerHost's content lambda, as
 * shimmerHostItem does with three rows. The grid placeholder is wrapped in ShimmerHost the same
 * way by animatedGridPlaceholder.
 */
package belbedex.echo.music.ui.screens.artist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import echo.music.R
import belbedex.echo.music.ui.component.shimmer.GridItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ListItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost

@Composable
fun ColumnScope.threeListPlaceholders() {
    repeat(3) { ListItemPlaceHolder() }
}

@Composable
fun LazyItemScope.shimmerHostItem() {
    ShimmerHost { threeListPlaceholders() }
}

@Composable
fun ColumnScope.eightListPlaceholders() {
    repeat(8) { ListItemPlaceHolder() }
}

@Composable
fun ColumnScope.gridItemPlaceholder() {
    GridItemPlaceHolder(fillMaxWidth = true)
}

@Composable
fun LazyGridItemScope.animatedGridPlaceholder() {
    // animateItem lets the lazy grid animate this placeholder's placement when grid items appear,
    // disappear or move.
    ShimmerHost(
        modifier = Modifier.animateItem()
    ) { gridItemPlaceholder() }
}

@Composable
fun moreVertIcon() {
    Icon(
        painter = painterResource(R.drawable.more_vert),
        contentDescription = null,
    )
}

@Composable
fun backArrowIcon() {
    Icon(
        painter = painterResource(R.drawable.arrow_back),
        contentDescription = null,
    )
}
