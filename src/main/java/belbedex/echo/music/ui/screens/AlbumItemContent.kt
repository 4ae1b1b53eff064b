/*
 * Draws one album cell of a lazy list. invoke forwards to ItemContent, which casts the element at
 * the index to AlbumItem and shows it as a YouTubeGridItem. The cell is marked active when the
 * album id of the current media matches the item id. Click and long-click are handled by
 * AlbumItemClickAction and AlbumItemLongClickAction. Reading both State values during composition
 * makes the cell recompose when either one changes.
 */
package belbedex.echo.music.ui.screens

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavController
import belbedex.echo.music.models.MediaMetadata
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.component.YouTubeGridItem
import innertube.serializers.AlbumItem
import kotlinx.coroutines.CoroutineScope

class AlbumItemContent(
    private val items: List<*>,
    private val haptic: HapticFeedback,
    private val menuState: MenuState,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val mediaMetadata: State<MediaMetadata?>,
    private val isPlaying: State<Boolean>,
) {

    @Composable
    operator fun invoke(p0: LazyItemScope, i: Int) {
        ItemContent(p0, i)
    }

    @Composable
    fun ItemContent(scope: LazyItemScope, i: Int) {
        // The cast fails if the element at i is not an AlbumItem, so the list must hold only
        // albums.
        val item = items[i] as AlbumItem
        // The parameter named scope shadows the CoroutineScope field, so this.scope is needed to
        // pass the field rather than the LazyItemScope.
        YouTubeGridItem(
            item = item,
            isActive = mediaMetadata.value?.album?.id == item.id,
            isPlaying = isPlaying.value,
            coroutineScope = this.scope,
            modifier = with(scope) {
                // with(scope) makes the LazyItemScope parameter the receiver that animateItem
                // needs.
                Modifier
                    .combinedClickable(
                        onLongClick = AlbumItemLongClickAction(
                            haptic = haptic,
                            menuState = menuState,
                            album = item,
                            navController = navController
                        ),
                        onClick = AlbumItemClickAction(
                            navController = navController,
                            item = item
                        )
                    )
                    .animateItem()
            }
        )
    }
}
