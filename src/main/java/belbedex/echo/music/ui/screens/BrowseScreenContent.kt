/*
 * Supplies composable pieces for a browse screen: an unlabeled back-arrow icon, a full-width grid
 * placeholder cell, and a shimmer grid item built from scoped() on
 * ComposableSingletonDispatcher(12).
 */
package belbedex.echo.music.ui.screens

import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import echo.music.R
import belbedex.echo.music.ui.component.shimmer.GridItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost

@Composable
internal fun browseBackIconContent(): Unit =
    Icon(painterResource(R.drawable.arrow_back), contentDescription = null)

/**
 * Has the same body as the account screen's placeholder cells.
 */
@Composable
internal fun ColumnScope.browsePlaceholderCellContent(): Unit =
    GridItemPlaceHolder(fillMaxWidth = true)

/**
 * The receiver and index parameter match a lazy grid item lambda.
 */
@Composable
internal fun LazyGridItemScope.browseShimmerHostGridContent(index: Int): Unit =
    ShimmerHost(content = ComposableSingletonDispatcher(12).scoped())
