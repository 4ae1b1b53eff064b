/*
 * Turns each DataStore Preferences snapshot into a LyricsPosition read by name from key and passes
 * it to the wrapped collector, falling back to defaultValue.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LyricsPositionCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val name = (value as Preferences)[key]
        val result = if (name != null) {
            // valueOf throws on any name that matches no constant exactly, including a difference
            // only in letter case.
            try {
                LyricsPosition.valueOf(name)
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
        } else {
            defaultValue
        }
        collector.emit(result)
    }
}
