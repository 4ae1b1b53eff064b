package belbedex.echo.music.ui.player

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

// Follows the media router's output routes while the player's device menu scans: those that play
// remotely (Cast devices and the like), not the phone itself. Here none are found.
class BottomSheetPlayerCallback(
    private val mediaRouter: MediaRouter,
    private val selector: MediaRouteSelector,
    private val routes: SnapshotStateList<MediaRouter.RouteInfo>,
) : MediaRouter.Callback() {
    fun refresh() {
        routes.clear()
        routes.addAll(mediaRouter.routes.filter { !it.isDefault && it.isEnabled && it.matchesSelector(selector) })
    }

    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) = refresh()

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) = refresh()

    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) = refresh()

    override fun onRouteSelected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) = refresh()

    override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) = refresh()
}
