/*
 * Gathers fixed composable bodies for the online search: loading rows, an empty result and icons.
 * Most of them return Unit typed as Any, and those taking a LazyItemScope or ColumnScope ignore
 * it.
 */
package belbedex.echo.music.ui.screens.search

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.echo.music.ui.component.EmptyPlaceholder
import belbedex.echo.music.ui.component.shimmer.ListItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.screens.playlist.PlaylistComposableDispatcher
import belbedex.echo.music.ui.screens.playlist.pageIcon
import belbedex.echo.music.ui.utils.scoped
import echo.music.R

// The online search's fixed parts: the shapes shown while results load, the empty result and the
// search bar's icons (the Compose compiler's singleton holders of OnlineSearchResultPage.kt and
// OnlineSearchPage.kt).
object `ComposableSingletons$OnlineSearchResultKt` {
    @JvmStatic @Composable fun resultPlaceholderItem(scope: LazyItemScope): Any = ListItemPlaceHolder().let { Unit }
    /**
     * Draws eight placeholder rows one under another; repeat itself returns Unit.
     */
    @JvmStatic @Composable fun placeholderColumn(scope: ColumnScope): Any = repeat(8) { ListItemPlaceHolder() }
    /**
     * Wraps the content PlaylistComposableDispatcher(15) gives in ShimmerHost; shimmerColumn does
     * the same with 16.
     */
    @JvmStatic @Composable fun shimmerItem(scope: LazyItemScope): Any = ShimmerHost(content = PlaylistComposableDispatcher(15).scoped()).let { Unit }
    @JvmStatic @Composable fun loadingItem(scope: LazyItemScope): Any = CircularProgressIndicator().let { Unit }
    @JvmStatic @Composable fun shimmerColumn(scope: ColumnScope): Any = ShimmerHost(content = PlaylistComposableDispatcher(16).scoped()).let { Unit }
    @JvmStatic @Composable fun emptyResultItem(scope: LazyItemScope): Any = EmptyPlaceholder(R.drawable.search, stringResource(R.string.no_results_found)).let { Unit }
    /**
     * pageIcon gets the drawable and the label's string resource, and its result is returned
     * unchanged.
     */
    @JvmStatic @Composable fun iconContent(): Any = pageIcon(R.drawable.search, R.string.search)
}

/**
 * The search page's counterparts: one placeholder row, and the search, close and back icons, each
 * with its own label.
 */
object `ComposableSingletons$OnlineSearchScreenKt` {
    @JvmStatic @Composable fun suggestionItem(scope: LazyItemScope): Any = ListItemPlaceHolder().let { Unit }
    @JvmStatic @Composable fun searchIcon(): Any = pageIcon(R.drawable.search, R.string.search)
    @JvmStatic @Composable fun clearIcon(): Any = pageIcon(R.drawable.close, R.string.close)
    @JvmStatic @Composable fun backIcon(): Any = pageIcon(R.drawable.arrow_back, R.string.back)
}
