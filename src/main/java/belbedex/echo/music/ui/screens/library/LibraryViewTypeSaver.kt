/*
 * Persists an enum's constant name under key in the app's preferences DataStore in a single edit
 * transaction.
 */
package belbedex.echo.music.ui.screens.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore

private class LibraryViewTypeSaver(
    private val context: Context,
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) {
    suspend fun save() {
        // Suspends until the write completes, and a failed write throws out of save.
        context.dataStore.edit { mutablePreferences ->
            mutablePreferences[key] = value.name
        }
    }
}
