package belbedex.echo.music.ui.screens.library

import androidx.datastore.preferences.core.Preferences
import belbedex.echo.music.constants.LibraryViewType
import kotlinx.coroutines.flow.FlowCollector

private class LibraryViewTypeCollector<T>(
    private val collector: FlowCollector<Enum<*>>,
    private val key: Preferences.Key<String>,
    private val defaultValue: Enum<*>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream must emit Preferences; any other value throws ClassCastException here.
        val preferences = value as Preferences
        val name = preferences[key]
        // A missing or unknown stored name falls back to the default value.
        val next =
            try {
                // valueOf needs the exact, case-sensitive constant name, so a renamed constant
                // reads back as the default.
                name?.let { LibraryViewType.valueOf(it) } ?: defaultValue
            } catch (_: IllegalArgumentException) {
                defaultValue
            }
        collector.emit(next)
    }
}
