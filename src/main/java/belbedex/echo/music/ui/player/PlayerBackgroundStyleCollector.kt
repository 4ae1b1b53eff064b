/*
 * Maps each preferences snapshot to a PlayerBackgroundStyle constant stored under one string key
 * and forwards it downstream. Both a missing key and an unknown name emit the default.
 */
package belbedex.echo.music.ui.player

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.PlayerBackgroundStyle
import kotlinx.coroutines.flow.FlowCollector

class PlayerBackgroundStyleCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not Preferences fails this cast.
        val preferences = value as Preferences
        val name = preferences[key]
        // Names that match no constant fall back to the default value
        val enumValue = if (name == null) defaultValue else {
            try {
                // Only an exact, case-sensitive constant name matches; other text throws and is
                // caught below.
                PlayerBackgroundStyle.valueOf(name)
            } catch (_: IllegalArgumentException) {
                defaultValue
            }
        }
        collector.emit(enumValue)
    }
}
