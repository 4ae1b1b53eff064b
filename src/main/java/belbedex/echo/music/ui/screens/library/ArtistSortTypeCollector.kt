/*
 * Maps each preferences snapshot to an ArtistSortType, read by name from one string key, and emits
 * the result to the wrapped collector.
 */
package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.ArtistSortType
import kotlinx.coroutines.flow.FlowCollector

class ArtistSortTypeCollector<T : Preferences>(private val collector: FlowCollector<ArtistSortType>, private val key: Preferences.Key<String>, private val defaultValue: ArtistSortType) : FlowCollector<T> {
    // A missing or unknown stored name falls back to the default.
    override suspend fun emit(value: T) {
        // Only IllegalArgumentException is caught; valueOf needs the exact constant name, so a
        // lowercase name, for example, yields the default.
        this.collector.emit(try { ArtistSortType.valueOf(value[this.key] ?: this.defaultValue.name) } catch (e: IllegalArgumentException) { this.defaultValue })
    }
}
