/*
 * Maps each Preferences snapshot to a LibraryViewType for the downstream collector, reading the
 * enum name stored under key and using defaultValue when it is absent.
 */
package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.LibraryViewType
import kotlinx.coroutines.flow.FlowCollector

class LibraryViewTypeCollector<
    T
    >(
    private val downstream: FlowCollector<LibraryViewType>,
    private val key: Preferences.Key<String>,
    private val defaultValue: LibraryViewType,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[key]?.let {
                // An unknown stored name makes valueOf throw, and the catch maps that to
                // defaultValue, so bad data never stops emission.
                try {
                    LibraryViewType.valueOf(it)
                } catch (_: IllegalArgumentException) {
                    defaultValue
                }
            } ?: defaultValue
        )
    }
}
