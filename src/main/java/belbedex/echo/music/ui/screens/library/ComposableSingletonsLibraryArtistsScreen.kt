/*
 * Holds the artists library's fixed Compose bodies as shared lambdas: the artists title, a close
 * icon, and an empty-library placeholder for grids and another for lists. The object builds each
 * lambda once, and every composition reuses it. The wrappers at the end run these lambdas and hand
 * any lazy item scope to the body as its receiver.
 */
package belbedex.echo.music.ui.screens.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import echo.music.R
import app.echo.music.ui.component.EmptyPlaceholder

object `ComposableSingletons$LibraryArtistsScreenKt` {
    internal val `lambda$-613135141`: @Composable (() -> Unit) = {
        Text(
            stringResource(R.string.artists)
        );
    }

    /**
     * Uses the LazyGridItemScope receiver for animateItem, so the placeholder animates as a grid
     * item when it enters, leaves or moves.
     */
    internal val `lambda$648559843`: @Composable (LazyGridItemScope.() -> Unit) = {
        EmptyPlaceholder(
            R.drawable.artist,
            stringResource(R.string.library_artist_empty),
            Modifier.animateItem()
        );
    }

    internal val `lambda$-1021217032`: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.close),
            ""
        );
    }

    /**
     * Same placeholder as the grid one, but scoped to a lazy list item.
     */
    internal val `lambda$678673623`: @Composable (LazyItemScope.() -> Unit) = {
        EmptyPlaceholder(
            R.drawable.artist,
            stringResource(R.string.library_artist_empty),
            Modifier.animateItem()
        );
    }

    // The bodies above, as the screens' compiled callers call them.
    @JvmStatic
    @Composable
    fun artistsTitle(): Any = `lambda$-613135141`()

    @JvmStatic
    @Composable
    fun artistsCloseIcon(): Any = `lambda$-1021217032`()

    @JvmStatic
    @Composable
    fun artistsEmptyItem(scope: LazyItemScope): Any = `lambda$678673623`(scope)

    /**
     * The scope argument becomes the lambda's receiver, which is what lets the body call
     * animateItem.
     */
    @JvmStatic
    @Composable
    fun artistsEmptyGridItem(scope: LazyGridItemScope): Any = `lambda$648559843`(scope)
}
