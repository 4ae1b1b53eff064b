/*
 * Stores an enum's constant name as a string under key in preferences that the caller is already
 * editing.
 */
package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

private class GridItemSizeWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) {
    fun write(preferences: MutablePreferences) {
        preferences[key] = value.name
    }
}
