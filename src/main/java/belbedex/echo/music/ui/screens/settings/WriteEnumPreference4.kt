/*
 * Puts an enum's constant name under key in MutablePreferences; it persists only if the caller's
 * edit commits it.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun writeEnumPreference4(preferences: MutablePreferences, key: Preferences.Key<String>, value: Enum<*>) {
    preferences[key] = value.name
}
