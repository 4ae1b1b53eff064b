/*
 * Draws one artist cell of a lazy grid: given the item scope and an index, it takes that entry
 * from items, casts it to Artist and hands it to LibraryArtistGridItem along with the shared
 * navigation, menu and coroutine handles.
 */
package belbedex.echo.music.ui.screens.library

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import belbedex.echo.music.db.entities.Artist
import app.echo.music.ui.component.LibraryArtistGridItem
import app.echo.music.ui.component.MenuState
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController

internal class LibraryArtistGridItemContent(
    private val items: List<Any?>,
    private val navController: NavController,
    private val menuState: MenuState,
    private val coroutineScope: CoroutineScope,
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        return items[index].let { item ->
            val artist = item as Artist
            LibraryArtistGridItem(
                navController = navController,
                menuState = menuState,
                coroutineScope = coroutineScope,
                artist = artist,
                modifier = with(scope) { Modifier.animateItem() },
            )
        }
    }
}
