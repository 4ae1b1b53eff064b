/*
 * Writes an enum's constant name under key into the app's preferences DataStore, so save must run
 * in a coroutine because the edit suspends.
 */
package belbedex.echo.music.ui.screens.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore

private class MixSortTypeSaver(
    private val context: Context,
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) {
    suspend fun save() {
        context.dataStore.edit { mutablePreferences ->
            mutablePreferences[key] = value.name
        }
    }
}
