package belbedex.echo.music.ui.screens.artist

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavController
import app.echo.music.ui.component.MenuState
import app.echo.music.ui.menu.YouTubeItemMenu
import innertube.serializers.ItemSource
import kotlinx.coroutines.CoroutineScope

/** A long click on an item of the online service on an artist's page: the item's menu. */
class ArtistItemMenuClick(
    private val haptic: HapticFeedback,
    private val menuState: MenuState,
    private val item: ItemSource,
    private val navController: NavController,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        menuState.show { YouTubeItemMenu(item, navController, coroutineScope, menuState::dismiss) }
    }
}
