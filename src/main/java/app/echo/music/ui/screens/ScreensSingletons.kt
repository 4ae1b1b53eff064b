/*
 * Provides the fixed top-bar pieces and loading placeholders of the charts, explore, home, login,
 * mood and genres, new release, account and browse pages as static composables, with one object
 * per page. The private helpers at the top build the shared parts: a localized title, the back
 * icon, a title-shaped placeholder, a row of two cell placeholders, and a ShimmerHost wrapped
 * around the dispatcher's content for an index. Most page members pick and combine these helpers,
 * while the account and browse members forward to the like-named functions of the other package.
 * The members are typed to return Any, mostly Unit through let, so they all share one signature
 * shape.
 */
package app.echo.music.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import belbedex.echo.music.ui.component.shimmer.GridItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ListItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.component.shimmer.TextPlaceholder
import belbedex.echo.music.ui.player.ComposableSingletonDispatcher
import belbedex.echo.music.ui.screens.accountPlaceholderCellContent as accountFirstCell
import belbedex.echo.music.ui.screens.accountSecondPlaceholderCellContent as accountSecondCell
import belbedex.echo.music.ui.screens.accountThirdPlaceholderCellContent as accountThirdCell
import belbedex.echo.music.ui.screens.browsePlaceholderCellContent as browseCell
import belbedex.echo.music.ui.utils.scoped
import androidx.compose.ui.res.stringResource
import belbedex.echo.music.ui.screens.playlist.pageIcon
import echo.music.R

// The pages' fixed titles and icons, as ComposableSingletonDispatcher2 calls them: the Compose
// compiler's singleton holders of AccountPage.kt, BrowsePage.kt, ChartsPage.kt, ExplorePage.kt,
// HomePage.kt, LoginPage.kt, MoodAndGenresPage.kt and NewReleasePage.kt.

@Composable
private fun title(text: Int): Any = Text(stringResource(text)).let { Unit }

/**
 * Shared by the charts, login and mood pages: arrow_back with the localized back text as its
 * description, as pageIcon builds it.
 */
@Composable
private fun backIcon(): Any = pageIcon(R.drawable.arrow_back, R.string.back)

// The pages' loading placeholders (ComposableSingletonDispatcher's): a section's title, a row of
// cells, a list of rows, each shimmering in the host that holds it.
@Composable
private fun titlePlaceholder(): Any = TextPlaceholder(Modifier.padding(12.dp).width(250.dp), height = 36.dp).let { Unit }

/**
 * Two grid-cell placeholders side by side; the Row's result is dropped through let, so the helper
 * yields Unit.
 */
@Composable
private fun cellsPlaceholder(): Any = Row { repeat(2) { GridItemPlaceHolder() } }.let { Unit }

/**
 * Runs the dispatcher's content for the given index inside a ShimmerHost, so the charts, home and
 * mood items below differ only in the index they pass.
 */
@Composable
private fun shimmering(index: Int): Any = ShimmerHost(content = ComposableSingletonDispatcher(index).scoped()).let { Unit }

object `ComposableSingletons$ChartsScreenKt` {
    @JvmStatic @Composable fun chartsBackIconContent(): Any = backIcon()
    @JvmStatic @Composable fun chartsTitleContent(): Any = title(R.string.charts)
    @JvmStatic @Composable fun chartsMoreIconContent(): Any = pageIcon(R.drawable.more_vert, R.string.more_options)
    /**
     * Only the width decides the cell; the grid item scope and the index are taken to match the
     * caller's shape and go unused.
     */
    @JvmStatic @Composable fun gridItemContent(itemWidth: Float, scope: LazyGridItemScope, index: Int): Any = placeholderCell(itemWidth)
    /**
     * The column width follows the box: its maximum width in dp, as a float, times
     * ChartColumnWidthFactor, so a wider screen gives wider placeholder columns. This page passes
     * 1 where the explore page passes 2.
     */
    @JvmStatic @Composable fun chartsBoxContent(scope: BoxWithConstraintsScope): Any = placeholderColumns(scope.maxWidth.value * ChartColumnWidthFactor, 1).let { Unit }
    /**
     * A title placeholder, then four list-row placeholders; the result is the title helper's,
     * which is Unit.
     */
    @JvmStatic @Composable fun chartsColumnContent(scope: ColumnScope): Any = titlePlaceholder().also { repeat(4) { ListItemPlaceHolder() } }
    @JvmStatic @Composable fun chartsItemContent(scope: LazyItemScope): Any = shimmering(14)
}

object `ComposableSingletons$ExploreScreenKt` {
    @JvmStatic @Composable fun exploreTitleContent(): Any = title(R.string.explore)
    @JvmStatic @Composable fun gridItemContent(itemWidth: Float, scope: LazyGridItemScope, index: Int): Any = placeholderCell(itemWidth)
    /**
     * Uses the same width rule as the charts box, with ExploreColumnWidthFactor.
     */
    @JvmStatic @Composable fun exploreBoxContent(scope: BoxWithConstraintsScope): Any = placeholderColumns(scope.maxWidth.value * ExploreColumnWidthFactor, 2).let { Unit }
    @JvmStatic @Composable fun exploreColumnContent(scope: ColumnScope): Any = cellsPlaceholder()
}

object `ComposableSingletons$HomeScreenKt` {
    @JvmStatic @Composable fun homeHistoryIconContent(): Any = pageIcon(R.drawable.history, R.string.history)
    @JvmStatic @Composable fun homeStatsIconContent(): Any = pageIcon(R.drawable.stats, R.string.stats)
    /**
     * 8 dp of space above the list, against 16 dp for the spacer item below.
     */
    @JvmStatic @Composable fun homeHeaderItemContent(scope: LazyItemScope): Any = Spacer(Modifier.height(8.dp)).let { Unit }
    @JvmStatic @Composable fun homeSectionItemContent(scope: LazyItemScope): Any = shimmering(22)
    /**
     * Unlike the other title placeholders, this one gets its own ShimmerHost, since it stands
     * alone as a list item.
     */
    @JvmStatic @Composable fun homeTitleItemContent(scope: LazyItemScope): Any = ShimmerHost { titlePlaceholder() }.let { Unit }
    @JvmStatic @Composable fun homeSpacerItemContent(scope: LazyItemScope): Any = Spacer(Modifier.height(16.dp)).let { Unit }
    @JvmStatic @Composable fun homeColumnContent(scope: ColumnScope): Any = cellsPlaceholder()
    @JvmStatic @Composable fun homePlaceholderItemContent(scope: LazyItemScope): Any = shimmering(24)
    /**
     * A title placeholder over a row of two cells.
     */
    @JvmStatic @Composable fun homePlaceholderColumnContent(scope: ColumnScope): Any = titlePlaceholder().also { cellsPlaceholder() }

    // The home page's list while it loads: the loading placeholders.
    @JvmStatic fun `m417lambda2$lambda1`(scope: LazyListScope): Any = scope.item(content = ComposableSingletonDispatcher(23).scoped())
}

object `ComposableSingletons$LoginScreenKt` {
    @JvmStatic @Composable fun loginBackIconContent(): Any = backIcon()
    @JvmStatic @Composable fun loginTitleContent(): Any = title(R.string.login_title)
}

object `ComposableSingletons$MoodAndGenresScreenKt` {
    @JvmStatic @Composable fun moodBackIconContent(): Any = backIcon()
    @JvmStatic @Composable fun moodTitleContent(): Any = title(R.string.mood_and_genres)
    /**
     * Four title placeholders stacked in the column; repeat's Unit is the result.
     */
    @JvmStatic @Composable fun moodColumnContent(scope: ColumnScope): Any = repeat(4) { titlePlaceholder() }
    @JvmStatic @Composable fun moodItemContent(scope: LazyItemScope): Any = shimmering(25)
}

object `ComposableSingletons$NewReleaseScreenKt` {
    @JvmStatic @Composable fun newReleaseBackIconContent(): Any = backIcon()
    @JvmStatic @Composable fun newReleaseTitleContent(): Any = title(R.string.new_release_albums)
    /**
     * One cell placeholder stretched to the column's full width.
     */
    @JvmStatic @Composable fun newReleaseColumnContent(scope: ColumnScope): Any = GridItemPlaceHolder(fillMaxWidth = true).let { Unit }
}

object `ComposableSingletons$AccountScreenKt` {
    /**
     * The fully qualified call, and the import aliases used below, reach the top-level functions
     * of the other package. A plain name inside this object would resolve to the member itself,
     * which would then call itself without end.
     */
    @JvmStatic @Composable fun accountTitleContent(): Any = belbedex.echo.music.ui.screens.accountTitleContent()
    @JvmStatic @Composable fun accountBackIconContent(): Any = belbedex.echo.music.ui.screens.accountBackIconContent()
    @JvmStatic @Composable fun accountPlaceholderCellContent(scope: ColumnScope): Any = scope.accountFirstCell().let { Unit }
    @JvmStatic @Composable fun accountSecondPlaceholderCellContent(scope: ColumnScope): Any = scope.accountSecondCell().let { Unit }
    @JvmStatic @Composable fun accountThirdPlaceholderCellContent(scope: ColumnScope): Any = scope.accountThirdCell().let { Unit }
}

object `ComposableSingletons$BrowseScreenKt` {
    @JvmStatic @Composable fun browseBackIconContent(): Any = belbedex.echo.music.ui.screens.browseBackIconContent()
    @JvmStatic @Composable fun browsePlaceholderCellContent(scope: ColumnScope): Any = scope.browseCell().let { Unit }
}
