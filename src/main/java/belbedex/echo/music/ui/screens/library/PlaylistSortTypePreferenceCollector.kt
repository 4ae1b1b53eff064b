/*
 * Converts each Preferences snapshot from upstream into a PlaylistSortType, uses the given default
 * when needed, and forwards the result to the downstream collector.
 */
package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.PlaylistSortType
import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistSortTypePreferenceCollector<T>(
    private val downstream: FlowCollector<PlaylistSortType>,
    private val key: Preferences.Key<String>,
    private val defaultValue: PlaylistSortType,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val stored = (value as Preferences)[key]
        // An unknown stored name falls back to the default
        val resolved = stored
            ?.let {
                try {
                    PlaylistSortType.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            ?: defaultValue
        // A value is forwarded on every snapshot, even one where only other keys changed, so
        // downstream can receive the same sort type repeatedly.
        downstream.emit(resolved)
    }
}
