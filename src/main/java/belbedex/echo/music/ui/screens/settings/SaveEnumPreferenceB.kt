/*
 * Stores value.name under key in the app DataStore and suspends until the edit transaction has
 * been written.
 */
package belbedex.echo.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore

suspend fun Context.saveEnumPreferenceB(key: Preferences.Key<String>, value: Enum<*>) {
    dataStore.edit { it.set(key, value.name) }
}
