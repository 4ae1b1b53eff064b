/*
 * Maps each Preferences snapshot to an AlbumSortType for the downstream collector, reading the
 * enum name stored under key and using defaultValue when it is absent.
 */
package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.AlbumSortType
import kotlinx.coroutines.flow.FlowCollector

class AlbumSortTypeCollector<
    T
    >(
    private val downstream: FlowCollector<AlbumSortType>,
    private val key: Preferences.Key<String>,
    private val defaultValue: AlbumSortType,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(
            value[key]?.let {
                // An unknown stored name makes valueOf throw, and the catch turns that into
                // defaultValue, so bad data never stops emission.
                try {
                    AlbumSortType.valueOf(it)
                } catch (_: IllegalArgumentException) {
                    defaultValue
                }
            } ?: defaultValue
        )
    }
}
