/*
 * Renders one lazy-grid cell by casting the list element at an index to Playlist and passing it to
 * LibraryPlaylistGridItem, with navigation, menu state and coroutine scope fixed at construction.
 */
package belbedex.echo.music.ui.screens.library

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import belbedex.echo.music.db.entities.Playlist
import app.echo.music.ui.component.LibraryPlaylistGridItem
import app.echo.music.ui.component.MenuState
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController

// Content of one cell in the library playlists grid.
class LibraryPlaylistsItemContent(
    private val items: List<Any>,
    private val navController: NavController,
    private val menuState: MenuState,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The index must lie within items, and a non-Playlist element throws ClassCastException
        // here.
        val item = items[index] as Playlist
        // Modifier.animateItem needs the LazyGridItemScope receiver, which with(scope) supplies.
        LibraryPlaylistGridItem(
            navController,
            menuState,
            coroutineScope,
            item,
            with(scope) { Modifier.animateItem() }
        )
    }
}
