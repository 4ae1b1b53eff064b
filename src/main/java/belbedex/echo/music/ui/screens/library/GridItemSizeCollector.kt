/*
 * Turns each Preferences value from an upstream flow into a GridItemSize parsed from the string
 * stored under key, then passes it to the wrapped collector.
 */
package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.GridItemSize
import kotlinx.coroutines.flow.FlowCollector

private class GridItemSizeCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // If upstream emits anything other than Preferences, this cast throws ClassCastException.
        val preferences = value as Preferences
        val name = preferences[key]
        // A missing or unknown stored name falls back to the default value.
        val next =
            if (name != null) {
                try {
                    GridItemSize.valueOf(name)
                } catch (_: IllegalArgumentException) {
                    defaultValue
                }
            } else {
                defaultValue
            }
        // Forwards once for each upstream emission, even when the result is unchanged.
        collector.emit(next)
    }
}
