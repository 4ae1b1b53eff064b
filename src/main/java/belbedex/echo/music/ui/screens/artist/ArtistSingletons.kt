package belbedex.echo.music.ui.screens.artist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import echo.music.R

// The artist pages' fixed parts: their titles while what they show loads, their icons, the
// placeholders of the artist's items.

@Composable
internal fun pageTitle(text: Int): Any {
    Text(stringResource(text))
    return Unit
}

object `ComposableSingletons$ArtistItemsScreenKt` {
    @JvmStatic @Composable fun artistItemsBackIcon(): Any = backArrowIcon().let { Unit }
    @JvmStatic @Composable fun artistItemsTitle(): Any = pageTitle(R.string.artist_items)

    // The placeholders while the items load: in a list, and in a grid.
    @JvmStatic @Composable fun itemsTitle(scope: ColumnScope): Any = scope.threeListPlaceholders().let { Unit }
    @JvmStatic @Composable fun itemsCloseIcon(scope: ColumnScope): Any = scope.eightListPlaceholders().let { Unit }
    @JvmStatic @Composable fun itemsEmptyItem(scope: LazyItemScope): Any = scope.shimmerHostItem().let { Unit }
    @JvmStatic @Composable fun itemsColumnContent(scope: ColumnScope): Any = scope.gridItemPlaceholder().let { Unit }
    @JvmStatic @Composable fun itemsEmptyGridItem(scope: LazyGridItemScope): Any = scope.animatedGridPlaceholder().let { Unit }
}

object `ComposableSingletons$ArtistSongsScreenKt` {
    @JvmStatic @Composable fun artistSongsBackIcon(): Any = songsBackArrowIcon().let { Unit }
    @JvmStatic @Composable fun artistSongsTitle(): Any = pageTitle(R.string.songs)
}

object `ComposableSingletons$ArtistAlbumsScreenKt` {
    @JvmStatic @Composable fun artistAlbumsBackIcon(): Any = albumsBackArrowIcon().let { Unit }
}
