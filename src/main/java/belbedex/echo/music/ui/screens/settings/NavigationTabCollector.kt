/*
 * Maps Preferences to NavigationTab the same way the lyrics collector maps them to LyricsPosition:
 * every snapshot becomes one tab value sent downstream, and defaultValue covers a stored name that
 * is absent or not recognised.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NavigationTabCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The upstream flow must emit Preferences; any other type fails this cast with
        // ClassCastException.
        val name = (value as Preferences)[key]
        val result = if (name != null) {
            try {
                NavigationTab.valueOf(name)  // accede al enum correcto por nombre
            } catch (e: IllegalArgumentException) {
                defaultValue
            }
        } else {
            defaultValue
        }
        collector.emit(result)
    }
}
