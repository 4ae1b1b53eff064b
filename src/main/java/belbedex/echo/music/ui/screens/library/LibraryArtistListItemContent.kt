/*
 * Draws one artist row of a lazy list: given the item scope and an index, it takes that entry from
 * items, casts it to Artist and hands it to LibraryArtistListItem along with the shared
 * navigation, menu and coroutine handles.
 */
package belbedex.echo.music.ui.screens.library

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import belbedex.echo.music.db.entities.Artist
import app.echo.music.ui.component.LibraryArtistListItem
import app.echo.music.ui.component.MenuState
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController

internal class LibraryArtistListItemContent(
    private val items: List<Any?>,
    private val navController: NavController,
    private val menuState: MenuState,
    private val coroutineScope: CoroutineScope,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        items[index].let { item ->
            val artist = item as Artist
            LibraryArtistListItem(
                navController = navController,
                menuState = menuState,
                coroutineScope = coroutineScope,
                artist = artist,
                modifier = with(scope) { Modifier.animateItem() },
            )
        }
    }
}
