/*
 * Acts as the DataStore edit transform that writes an enum under a string key.
 */
package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class EnumPreferenceWriter(
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(it: MutablePreferences) {
        // The collectors parse this name back with valueOf, so renaming a constant makes
        // previously saved values resolve to their default.
        it[key] = value.name
    }
}
