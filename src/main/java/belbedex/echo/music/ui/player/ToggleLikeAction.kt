/*
 * Adapts a player connection into a no-argument function value; each call forwards once to the
 * connection's toggleLike.
 */
package belbedex.echo.music.ui.player

import belbedex.echo.music.playback.PlayerConnection

internal class ToggleLikeAction(
    private val receiver: PlayerConnection,
) : () -> Unit {
    /** Calls [PlayerConnection.toggleLike] on [receiver]. */
    override fun invoke() {
        toggleLike()
    }

    private fun toggleLike() {
        receiver.toggleLike()
    }
}
