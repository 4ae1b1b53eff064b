/*
 * Saves an enum choice to the app DataStore by writing its constant name under key in one edit,
 * the form the collectors parse back.
 */
package belbedex.echo.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore

suspend fun setEnumPreference14(context: Context, key: Preferences.Key<String>, value: Enum<*>) {
    val dataStore = context.dataStore
    dataStore.edit { settings ->
        settings[key] = value.name
    }
}
