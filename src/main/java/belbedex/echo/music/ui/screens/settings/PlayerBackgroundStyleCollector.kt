/*
 * Turns each DataStore Preferences snapshot into a PlayerBackgroundStyle by reading the stored
 * constant name under key and emitting the parsed value downstream.
 */
package belbedex.echo.music.ui.screens.settings

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.PlayerBackgroundStyle
import kotlinx.coroutines.flow.FlowCollector

class PlayerBackgroundStyleCollector(
    private val downstream: FlowCollector<PlayerBackgroundStyle>,
    private val key: Preferences.Key<String>,
    private val defaultValue: PlayerBackgroundStyle
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val str = value[key]
        // valueOf matches names exactly and case-sensitively, so an absent key or any unknown
        // string such as "" falls back to defaultValue.
        val result = if (str == null) defaultValue else try {
            PlayerBackgroundStyle.valueOf(str)
        } catch (e: IllegalArgumentException) {
            defaultValue
        }
        downstream.emit(result)
    }
}
