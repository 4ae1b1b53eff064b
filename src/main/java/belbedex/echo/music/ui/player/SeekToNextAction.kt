/*
 * Adapts a player connection into a no-argument function value, so it can be passed as a plain
 * callback.
 */
package belbedex.echo.music.ui.player

import belbedex.echo.music.playback.PlayerConnection

internal class SeekToNextAction(
    private val receiver: PlayerConnection,
) : () -> Unit {
    /** Calls [PlayerConnection.seekToNext] on [receiver]. */
    override fun invoke() {
        seekToNext()
    }

    private fun seekToNext() {
        receiver.seekToNext()
    }
}
