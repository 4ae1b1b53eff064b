package belbedex.echo.music.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.network.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

// The app's settings, one preferences file.
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

// A stored name read back as a constant of T; a missing or unknown name gives the default.
inline fun <reified T : Enum<T>> String?.toEnum(defaultValue: T): T =
    if (this == null) defaultValue else try {
        enumValueOf<T>(this)
    } catch (e: IllegalArgumentException) {
        defaultValue
    }

// A setting as a state: it follows the stored value, and setting it writes the value back.
@Composable
fun <T> rememberPreference(key: Preferences.Key<T>, defaultValue: T): MutableState<T> {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val initial = remember(key) { runBlocking { context.dataStore.data.first()[key] } ?: defaultValue }
    val stored = remember(key) {
        context.dataStore.data.map { it[key] ?: defaultValue }.distinctUntilChanged()
    }.collectAsState(initial)
    @Suppress("UNCHECKED_CAST")
    return remember(key, stored) { `DataStoreKt$rememberPreference$1$1`(context, coroutineScope, key, stored) as MutableState<T> }
}

// The state rememberPreference gives (named as its callers name it): it reads the stored value,
// and a value set is written to the settings.
@Suppress("UNCHECKED_CAST")
class `DataStoreKt$rememberPreference$1$1`(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val key: Preferences.Key<*>,
    private val stored: State<*>,
) : MutableState<Any?> {
    override var value: Any?
        get() = stored.value
        set(value) {
            coroutineScope.launch { context.dataStore.edit { it[key as Preferences.Key<Any?>] = value } }
        }

    override fun component1() = value

    override fun component2(): (Any?) -> Unit = DispatchLambda(this, 20) as (Any?) -> Unit

    companion object {
        @JvmStatic
        fun updatePreference(state: `DataStoreKt$rememberPreference$1$1`, value: Any?): Any {
            state.value = value
            return Unit
        }
    }
}

// An enum setting, stored by constant name.
@Composable
inline fun <reified T : Enum<T>> rememberEnumPreference(key: Preferences.Key<String>, defaultValue: T): MutableState<T> {
    val name = rememberPreference(key, defaultValue.name)
    return remember(name) {
        object : MutableState<T> {
            override var value: T
                get() = name.value.toEnum(defaultValue)
                set(value) {
                    name.value = value.name
                }

            override fun component1() = value

            override fun component2(): (T) -> Unit = { value = it }
        }
    }
}
