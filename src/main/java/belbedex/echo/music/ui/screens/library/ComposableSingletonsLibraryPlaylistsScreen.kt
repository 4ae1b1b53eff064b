/*
 * Holds the playlists library's empty-state item bodies for lazy lists and lazy grids, along with
 * the wrappers that run them with the caller's item scope.
 */
package belbedex.echo.music.ui.screens.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$LibraryPlaylistsScreenKt` {
    /**
     * Both bodies are empty, so running either one emits no UI into its list or grid item.
     */
    internal val `lambda$1916410534`: @Composable (LazyItemScope.() -> Unit) = { }

    internal val `lambda$800626970`: @Composable (LazyGridItemScope.() -> Unit) = { }

    // The bodies above, as the screens' compiled callers call them.
    @JvmStatic
    @Composable
    fun playlistsEmptyItem(scope: LazyItemScope): Any = `lambda$1916410534`(scope)

    @JvmStatic
    @Composable
    fun playlistsEmptyGridItem(scope: LazyGridItemScope): Any = `lambda$800626970`(scope)
}
