/*
 * Persists a proxy type choice by running ProxyTypePreferenceSetter inside an edit of the app's
 * preferences DataStore.
 */
package belbedex.echo.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore
import kotlinx.coroutines.CoroutineScope

class ProxyTypePreferenceWriter(
    private val context: Context,
    private val key: Preferences.Key<String>,
    private val value: Enum<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val dataStore = context.dataStore
        // edit suspends until the write completes, and a failure reaches the caller with the old
        // value kept.
        dataStore.edit(ProxyTypePreferenceSetter(key, value))
    }
}
