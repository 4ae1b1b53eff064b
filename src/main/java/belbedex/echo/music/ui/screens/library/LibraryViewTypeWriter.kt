/*
 * Saves one LibraryViewType choice to the app's preferences DataStore as the constant's name under
 * key, the string form LibraryViewTypeCollector parses back with valueOf.
 */
package belbedex.echo.music.ui.screens.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.constants.LibraryViewType
import belbedex.echo.music.utils.dataStore
import kotlinx.coroutines.CoroutineScope

class LibraryViewTypeWriter(
    private val context: Context,
    private val key: Preferences.Key<String>,
    private val value: LibraryViewType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // edit runs the update atomically and suspends until the new value is persisted.
        context.dataStore.edit {
            it[key] = value.name
        }
    }
}
