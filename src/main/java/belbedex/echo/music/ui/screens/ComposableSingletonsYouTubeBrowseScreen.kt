/*
 * Holds shared composable lambdas for a browse screen's loading placeholder and two icons. The
 * loading item nests three lambdas: the item at the bottom of the chain passes the section lambda
 * to ShimmerHost as its content. The section lambda draws a title placeholder and then a LazyRow
 * whose four items each call the grid placeholder lambda.
 */
package belbedex.echo.music.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import echo.music.R
import belbedex.echo.music.ui.component.shimmer.GridItemPlaceHolder
import belbedex.echo.music.ui.component.shimmer.ShimmerHost
import belbedex.echo.music.ui.component.shimmer.TextPlaceholder

/**
 * As an object, its vals are created once, on first access, and the same lambda instances are
 * reused by every caller.
 */
internal object `ComposableSingletons$YouTubeBrowseScreenKt` {
    // Placeholder grid item shown while a row is loading
    val `lambda$-1990795455`: @Composable LazyItemScope.(Int) -> Unit = {
        GridItemPlaceHolder()
    }

    // Placeholder section: title bar followed by a row of four grid placeholders
    val `lambda$-484454251`: @Composable ColumnScope.() -> Unit = {
        TextPlaceholder(
            modifier = Modifier
                .padding(12.dp)
                .width(250.dp),
            height = 36.dp
        )
        LazyRow(
            contentPadding = WindowInsets.Companion.systemBars.only(WindowInsetsSides.Horizontal).asPaddingValues(),
            content = {
                items(
                    count = 4,
                    itemContent = `lambda$-1990795455`
                )
            }
        )
    }

    /**
     * Lazy-list item for one loading section. Modifier.animateItem needs this LazyItemScope
     * receiver and lets the list animate the placeholder as it appears, moves or leaves.
     */
    val `lambda$261741610`: @Composable LazyItemScope.() -> Unit = {
        ShimmerHost(
            modifier = Modifier.animateItem(),
            content = `lambda$-484454251`
        )
    }

    /**
     * Draws the more_vert drawable. A null contentDescription makes accessibility services treat
     * the icon as decorative.
     */
    val `lambda$2109628000`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.more_vert),
            contentDescription = null
        )
    }

    /**
     * Draws the arrow_back drawable, also with no content description.
     */
    val `lambda$-1549364416`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.arrow_back),
            contentDescription = null
        )
    }
}
