package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.LibraryViewType
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each preferences snapshot into a LibraryViewType for the downstream collector, matching
 * the stored string against exact constant names.
 */
class LibraryViewTypeCollector<T : Preferences>(private val collector: FlowCollector<LibraryViewType>, private val key: Preferences.Key<String>, private val defaultValue: LibraryViewType) : FlowCollector<T> {
    // A missing or unknown stored name falls back to the default.
    override suspend fun emit(value: T) {
        this.collector.emit(try { LibraryViewType.valueOf(value[this.key] ?: this.defaultValue.name) } catch (e: IllegalArgumentException) { this.defaultValue })
    }
}
