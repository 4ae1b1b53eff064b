/*
 * Adapts a preferences flow to an ArtistFilter collector: the string stored under one key in each
 * snapshot is turned into an enum value and sent downstream.
 */
package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.ArtistFilter
import kotlinx.coroutines.flow.FlowCollector

class ArtistFilterCollector<T : Preferences>(private val collector: FlowCollector<ArtistFilter>, private val key: Preferences.Key<String>, private val defaultValue: ArtistFilter) : FlowCollector<T> {
    // A missing or unknown stored name falls back to the default.
    override suspend fun emit(value: T) {
        // valueOf needs the exact constant name, case included, so a name in different case also
        // yields the default.
        this.collector.emit(try { ArtistFilter.valueOf(value[this.key] ?: this.defaultValue.name) } catch (e: IllegalArgumentException) { this.defaultValue })
    }
}
