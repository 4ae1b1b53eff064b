/*
 * Turns each Preferences snapshot from a flow into a GridItemSize by reading one string entry as a
 * constant name, then forwards the result downstream.
 */
package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.GridItemSize
import kotlinx.coroutines.flow.FlowCollector

internal class GridItemSizePreferenceCollector<T>(
    private val downstream: FlowCollector<GridItemSize>,
    private val key: Preferences.Key<String>,
    private val defaultValue: GridItemSize,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the upstream flow emits anything other than
        // Preferences.
        val stored = (value as Preferences)[key]
        // An unknown stored name falls back to the default
        val resolved = stored
            ?.let {
                try {
                    GridItemSize.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            ?: defaultValue
        downstream.emit(resolved)
    }
}
