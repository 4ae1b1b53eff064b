/*
 * Saves an enum into a string preference as its constant name, which valueOf can parse back.
 */
package belbedex.echo.music.ui.player

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun MutablePreferences.setEnumPreference(
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    set(key, value.name)
}
