/*
 * Persists an enum choice by writing its constant name under key, the form the collectors parse
 * back with valueOf.
 */
package belbedex.echo.music.ui.screens.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import belbedex.echo.music.utils.dataStore

suspend fun Context.saveEnumPreference(key: Preferences.Key<String>, value: Enum<*>) {
    dataStore.edit { it.set(key, value.name) }
}
