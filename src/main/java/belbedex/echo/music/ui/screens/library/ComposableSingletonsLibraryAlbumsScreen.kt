/*
 * Holds the albums library's fixed Compose bodies as shared lambdas: an empty-library placeholder
 * for lists and one for grids, a close icon and the albums title. Each lambda is built once with
 * the object and reused on every composition. The @JvmStatic wrappers below run these lambdas,
 * passing any item scope on as the receiver.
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

object `ComposableSingletons$LibraryAlbumsScreenKt` {
    /**
     * Grid form of the empty placeholder. Modifier.animateItem() comes from the LazyGridItemScope
     * receiver, so this body can run only inside a lazy grid item.
     */
    internal val `lambda$1677500423`: @Composable (LazyGridItemScope.() -> Unit) = {
        EmptyPlaceholder(
            R.drawable.album,
            stringResource(R.string.library_album_empty),
            Modifier.animateItem()
        );
    }

    /**
     * List form of the same placeholder, which takes animateItem from LazyItemScope instead.
     */
    internal val `lambda$626934931`: @Composable (LazyItemScope.() -> Unit) = {
        EmptyPlaceholder(
            R.drawable.album,
            stringResource(R.string.library_album_empty),
            Modifier.animateItem()
        );
    }

    internal val `lambda$-1266506222`: @Composable (() -> Unit) = {
        Icon(
            painterResource(R.drawable.close),
            ""
        );
    }

    internal val `lambda$-925674737`: @Composable (() -> Unit) = {
        Text(
            stringResource(R.string.albums)
        );
    }

    // The bodies above, as the screens' compiled callers call them.
    @JvmStatic
    @Composable
    fun albumsTitle(): Any = `lambda$-925674737`()

    @JvmStatic
    @Composable
    fun albumsCloseIcon(): Any = `lambda$-1266506222`()

    @JvmStatic
    @Composable
    fun albumsEmptyItem(scope: LazyItemScope): Any = `lambda$626934931`(scope)

    /**
     * Returns Any, which holds the Unit the body yields.
     */
    @JvmStatic
    @Composable
    fun albumsEmptyGridItem(scope: LazyGridItemScope): Any = `lambda$1677500423`(scope)
}
