package belbedex.echo.music.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavController
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.menu.SongMenu
import app.echo.music.ui.menu.YouTubeAlbumMenu
import belbedex.echo.music.db.entities.Song
import belbedex.echo.music.ui.utils.ItemWrapper
import app.echo.music.ui.menu.YouTubeItemMenu
import app.echo.music.ui.screens.openOnlineItem
import app.echo.music.ui.screens.showItemMenu
import innertube.serializers.AlbumItem
import innertube.serializers.ItemSource
import kotlinx.coroutines.CoroutineScope

// The menus the pages' items open.

/** A long click on an album of the online service: its menu. */
class AlbumItemLongClickAction(
    private val haptic: HapticFeedback,
    private val menuState: MenuState,
    private val album: AlbumItem,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        menuState.show { YouTubeAlbumMenu(album, navController, menuState::dismiss) }
    }
}

/** The "more" button of a song of a list: the song's menu. */
class SongMenuContent(
    private val menuState: MenuState,
    private val wrapper: ItemWrapper<*>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        menuState.show { SongMenu(wrapper.item as Song, navController = navController, onDismiss = menuState::dismiss) }
    }
}

/** A tap on an item of the online service in a row: its page opens. */
fun onItemClick(item: ItemSource, navController: NavController) = openOnlineItem(item, navController, null, null)

/** A long click on an item of the online service: its menu. */
fun onItemLongClick(item: ItemSource, haptic: HapticFeedback, menuState: MenuState, navController: NavController, coroutineScope: CoroutineScope) =
    showItemMenu(haptic, menuState) { YouTubeItemMenu(item, navController, coroutineScope, menuState::dismiss) }
