/*
 * Maps each Preferences snapshot in a flow to a LibraryViewType by reading one string entry and
 * parsing it as a constant name, then passes the result on.
 */
package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.LibraryViewType
import kotlinx.coroutines.flow.FlowCollector

internal class LibraryViewTypePreferenceCollector<T>(
    private val downstream: FlowCollector<LibraryViewType>,
    private val key: Preferences.Key<String>,
    private val defaultValue: LibraryViewType,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val stored = (value as Preferences)[key]
        // An unknown stored name falls back to the default
        val resolved = stored
            ?.let {
                // When the key was never written, stored is null, so the parse is skipped and the
                // default is emitted instead.
                try {
                    LibraryViewType.valueOf(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            ?: defaultValue
        downstream.emit(resolved)
    }
}
