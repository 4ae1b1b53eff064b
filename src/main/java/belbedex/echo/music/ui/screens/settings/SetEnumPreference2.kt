/*
 * Writes an enum's constant name under key through a single DataStore edit, overwriting any
 * earlier value stored for that key.
 */
package belbedex.echo.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore

suspend fun setEnumPreference2(context: Context, key: Preferences.Key<String>, value: Enum<*>) {
    val dataStore = context.dataStore
    dataStore.edit { preferences ->
        preferences[key] = value.name
    }
}
