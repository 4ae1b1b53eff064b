/*
 * Turns each DataStore Preferences snapshot into a LibraryFilter by reading the stored enum name
 * under key and emitting the matching constant downstream.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.LibraryFilter
import kotlinx.coroutines.flow.FlowCollector

class LibraryFilterCollector(
    private val downstream: FlowCollector<LibraryFilter>,
    private val key: Preferences.Key<String>,
    private val defaultValue: LibraryFilter
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val str = value[key]
        // A missing key, or a stored name that matches no constant (valueOf throws
        // IllegalArgumentException), yields defaultValue instead of ending the flow.
        val result = if (str == null) defaultValue else try {
            LibraryFilter.valueOf(str)
        } catch (e: IllegalArgumentException) {
            defaultValue
        }
        downstream.emit(result)
    }
}
