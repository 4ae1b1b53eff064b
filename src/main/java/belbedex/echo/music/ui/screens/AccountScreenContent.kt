/*
 * Supplies the small composable pieces an account screen draws: a back-arrow icon, a title read
 * from string resources, full-width grid placeholder cells, and three shimmer grid items. The
 * three placeholder functions are identical. The shimmer functions differ only in the number given
 * to ComposableSingletonDispatcher (4, 6 or 5). Each one turns that number into ShimmerHost
 * content through scoped().
 */
package belbedex.echo.music.ui.screens

import belbedex.echo.music.ui.utils.scoped
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import echo.music.R
import belbedex.echo.music.ui.component.shimmer.GridItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost

/**
 * The null contentDescription gives accessibility services no label for this icon.
 */
@Composable
internal fun accountBackIconContent(): Unit =
    Icon(painterResource(R.drawable.arrow_back), contentDescription = null)

@Composable
internal fun accountTitleContent(): Unit =
    Text(text = stringResource(R.string.account))

/**
 * Runs inside a ColumnScope and asks the placeholder to take the column's full width.
 */
@Composable
internal fun ColumnScope.accountPlaceholderCellContent(): Unit =
    GridItemPlaceHolder(fillMaxWidth = true)

/**
 * The LazyGridItemScope receiver and Int parameter give this the shape of a lazy grid item lambda.
 */
@Composable
internal fun LazyGridItemScope.accountFirstShimmerGridContent(index: Int): Unit =
    ShimmerHost(content = ComposableSingletonDispatcher(4).scoped())

@Composable
internal fun ColumnScope.accountSecondPlaceholderCellContent(): Unit =
    GridItemPlaceHolder(fillMaxWidth = true)

@Composable
internal fun LazyGridItemScope.accountSecondShimmerGridContent(index: Int): Unit =
    ShimmerHost(content = ComposableSingletonDispatcher(6).scoped())

@Composable
internal fun ColumnScope.accountThirdPlaceholderCellContent(): Unit =
    GridItemPlaceHolder(fillMaxWidth = true)

@Composable
internal fun LazyGridItemScope.accountShimmerHostGridContent(index: Int): Unit =
    ShimmerHost(content = ComposableSingletonDispatcher(5).scoped())
