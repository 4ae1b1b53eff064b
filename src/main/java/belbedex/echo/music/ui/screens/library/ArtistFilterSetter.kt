/*
 * Writes one enum's name as a string under one preferences key in the context's dataStore each
 * time the object is invoked.
 */
package belbedex.echo.music.ui.screens.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore
import kotlinx.coroutines.CoroutineScope

class ArtistFilterSetter(private val context: Context, private val key: Preferences.Key<String>, private val value: Enum<*>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dataStore = context.dataStore
        // edit applies the change as one transaction and overwrites any earlier value under the
        // key.
        dataStore.edit { preferences ->
            preferences[key] = value.name
        }
    }
}
