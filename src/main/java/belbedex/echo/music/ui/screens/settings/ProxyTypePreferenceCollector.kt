/*
 * Maps each Preferences snapshot to a java.net.Proxy.Type for a downstream collector, using the
 * name that ProxyTypePreferenceSetter stored under one string key.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import java.net.Proxy
import kotlinx.coroutines.flow.FlowCollector

class ProxyTypePreferenceCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Upstream must emit Preferences objects, or this cast throws ClassCastException.
        val preferences = value as Preferences
        val raw = preferences[key]

        // Missing or unknown stored names fall back to the default value
        val result = if (raw != null) {
            try {
                // The match is exact and case-sensitive: "HTTP" gives Proxy.Type.HTTP, but "http"
                // throws and falls back to the default.
                Proxy.Type.valueOf(raw)
            } catch (_: IllegalArgumentException) {
                defaultValue
            }
        } else {
            defaultValue
        }

        downstream.emit(result)
    }
}
