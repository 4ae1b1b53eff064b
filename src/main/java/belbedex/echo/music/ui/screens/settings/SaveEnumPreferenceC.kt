/*
 * Writes the enum's name as a string preference; edit replaces any earlier value stored under the
 * same key.
 */
package belbedex.echo.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore

suspend fun Context.saveEnumPreferenceC(key: Preferences.Key<String>, value: Enum<*>) {
    dataStore.edit { it.set(key, value.name) }
}
