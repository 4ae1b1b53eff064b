/*
 * Reads a stored PlayerButtonsStyle name from each emitted Preferences snapshot and forwards the
 * matching constant, or defaultValue when the key is unset or names no constant.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.PlayerButtonsStyle
import kotlinx.coroutines.flow.FlowCollector

class PlayerButtonsStyleCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val name = (value as Preferences)[key]
        val result = if (name != null) {
            try {
                PlayerButtonsStyle.valueOf(name)
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
        } else {
            defaultValue
        }
        // Emits once for each upstream snapshot, so a snapshot where this key did not change still
        // sends a repeat value.
        collector.emit(result)
    }
}
