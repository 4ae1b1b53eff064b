/*
 * Saves the chosen background style by writing the enum's name under the given key in the app's
 * preferences data store.
 */
package belbedex.echo.music.ui.player

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.writeBackgroundStyle(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    // edit suspends until the change is written.
    context.dataStore.edit { preferences ->
        preferences[key] = value.name
    }
}
