/*
 * Persists an enum choice to the app's preferences DataStore when it is invoked as a suspend
 * function of a coroutine scope.
 */
package belbedex.echo.music.ui.screens.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore
import kotlinx.coroutines.CoroutineScope

internal class EnumPreferenceSaver(
    private val context: Context,
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The edit suspends until the write is committed, so callers resume only after the name is
        // stored.
        context.dataStore.edit(EnumPreferenceWriter(key, value))
    }
}
