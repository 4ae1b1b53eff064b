/*
 * Stores an enum's constant name under one string key when DataStore runs it as an edit transform,
 * so the collector can parse it back.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class LyricsProviderPreferenceSetter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[key] = value.name
    }
}
