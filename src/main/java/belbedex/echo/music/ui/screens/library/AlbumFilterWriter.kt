/*
 * Saves one AlbumFilter choice to the app's preferences DataStore, storing the constant's name
 * under key, which AlbumFilterCollector turns back into the enum with valueOf.
 */
package belbedex.echo.music.ui.screens.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.constants.AlbumFilter
import belbedex.echo.music.utils.dataStore
import kotlinx.coroutines.CoroutineScope

class AlbumFilterWriter(
    private val context: Context,
    private val key: Preferences.Key<String>,
    private val value: AlbumFilter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // edit applies the change as one transaction and suspends until it is written.
        context.dataStore.edit {
            it[key] = value.name
        }
    }
}
