package app.echo.music.ui.screens

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import belbedex.echo.music.ui.screens.playlist.pageIcon
import echo.music.R

// The pages' fixed titles and icons, as ComposableSingletonDispatcher2 calls them: the Compose
// compiler's singleton holders of AccountPage.kt, BrowsePage.kt, ChartsPage.kt, ExplorePage.kt,
// HomePage.kt, LoginPage.kt, MoodAndGenresPage.kt and NewReleasePage.kt.

@Composable
private fun title(text: Int): Any = Text(stringResource(text)).let { Unit }

@Composable
private fun backIcon(): Any = pageIcon(R.drawable.arrow_back, R.string.back)

object `ComposableSingletons$ChartsScreenKt` {
    @JvmStatic @Composable fun chartsBackIconContent(): Any = backIcon()
    @JvmStatic @Composable fun chartsTitleContent(): Any = title(R.string.charts)
    @JvmStatic @Composable fun chartsMoreIconContent(): Any = pageIcon(R.drawable.more_vert, R.string.more_options)
    @JvmStatic @Composable fun gridItemContent(itemWidth: Float, scope: LazyGridItemScope, index: Int): Any = placeholderCell(itemWidth)
}

object `ComposableSingletons$ExploreScreenKt` {
    @JvmStatic @Composable fun exploreTitleContent(): Any = title(R.string.explore)
    @JvmStatic @Composable fun gridItemContent(itemWidth: Float, scope: LazyGridItemScope, index: Int): Any = placeholderCell(itemWidth)
}

object `ComposableSingletons$HomeScreenKt` {
    @JvmStatic @Composable fun homeHistoryIconContent(): Any = pageIcon(R.drawable.history, R.string.history)
    @JvmStatic @Composable fun homeStatsIconContent(): Any = pageIcon(R.drawable.stats, R.string.stats)
}

object `ComposableSingletons$LoginScreenKt` {
    @JvmStatic @Composable fun loginBackIconContent(): Any = backIcon()
    @JvmStatic @Composable fun loginTitleContent(): Any = title(R.string.login_title)
}

object `ComposableSingletons$MoodAndGenresScreenKt` {
    @JvmStatic @Composable fun moodBackIconContent(): Any = backIcon()
    @JvmStatic @Composable fun moodTitleContent(): Any = title(R.string.mood_and_genres)
}

object `ComposableSingletons$NewReleaseScreenKt` {
    @JvmStatic @Composable fun newReleaseBackIconContent(): Any = backIcon()
    @JvmStatic @Composable fun newReleaseTitleContent(): Any = title(R.string.new_release_albums)
}

object `ComposableSingletons$AccountScreenKt` {
    @JvmStatic @Composable fun accountTitleContent(): Any = belbedex.echo.music.ui.screens.accountTitleContent()
    @JvmStatic @Composable fun accountBackIconContent(): Any = belbedex.echo.music.ui.screens.accountBackIconContent()
}

object `ComposableSingletons$BrowseScreenKt` {
    @JvmStatic @Composable fun browseBackIconContent(): Any = belbedex.echo.music.ui.screens.browseBackIconContent()
}
