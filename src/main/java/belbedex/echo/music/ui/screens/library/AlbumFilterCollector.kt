/*
 * Maps each Preferences snapshot to an AlbumFilter for the downstream collector, reading the enum
 * name stored under key and falling back to defaultValue when the key is absent.
 */
package belbedex.echo.music.ui.screens.library

import belbedex.echo.music.constants.AlbumFilter

class AlbumFilterCollector<
    T,
    >(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<AlbumFilter>,
    private val key: androidx.datastore.preferences.core.Preferences.Key<String>,
    private val defaultValue: AlbumFilter,
) : kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        downstream.emit(
            value[key]?.let {
                // valueOf throws IllegalArgumentException for a stored name with no matching
                // constant, so that case also emits defaultValue instead of failing the flow.
                try {
                    AlbumFilter.valueOf(it)
                } catch (_: IllegalArgumentException) {
                    defaultValue
                }
            } ?: defaultValue
        )
    }
}
