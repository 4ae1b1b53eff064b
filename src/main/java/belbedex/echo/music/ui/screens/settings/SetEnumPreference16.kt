/*
 * Persists an enum setting as its constant name under key in the app DataStore; the edit suspends
 * until the write completes.
 */
package belbedex.echo.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore

suspend fun setEnumPreference16(context: Context, key: Preferences.Key<String>, value: Enum<*>) {
    val dataStore = context.dataStore
    dataStore.edit { preferences ->
        preferences[key] = value.name
    }
}
