/*
 * When invoked on a MutablePreferences, stores one enum value's name under one key, overwriting
 * any earlier value.
 */
package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class ArtistSortTypeEdit(private val key: Preferences.Key<String>, private val value: Enum<*>) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[this.key] = this.value.name
    }
}
