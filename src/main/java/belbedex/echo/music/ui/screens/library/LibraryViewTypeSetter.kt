/*
 * Persists one enum value as its name under one string key in the context's dataStore when
 * invoked.
 */
package belbedex.echo.music.ui.screens.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore
import kotlinx.coroutines.CoroutineScope

class LibraryViewTypeSetter(private val context: Context, private val key: Preferences.Key<String>, private val value: Enum<*>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val dataStore = context.dataStore
        // edit suspends until the change is written and overwrites any earlier value under the
        // key.
        dataStore.edit { preferences ->
            preferences[key] = value.name
        }
    }
}
