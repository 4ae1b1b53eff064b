package echo.music

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import belbedex.echo.music.constants.AlbumFilter
import belbedex.echo.music.ui.screens.library.AlbumFilterCollector
import belbedex.echo.music.ui.screens.library.AlbumFilterWriter
import belbedex.echo.music.utils.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class PreferenceTest {
    private val key = stringPreferencesKey("albumFilter")

    private fun fromMainActivity(block: suspend CoroutineScope.(Context) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { runBlocking { block(it) } }
        }
    }

    private suspend fun read(context: Context): AlbumFilter {
        var read: AlbumFilter? = null
        context.dataStore.data.take(1).collect(AlbumFilterCollector<Unit>(FlowCollector { read = it }, key, AlbumFilter.LIBRARY))
        return read!!
    }

    @Test
    fun writtenFilterIsReadBack() {
        fromMainActivity { context ->
            AlbumFilterWriter(context, key, AlbumFilter.LIKED).invoke(this)
            assertEquals(AlbumFilter.LIKED, read(context))
        }
    }

    @Test
    fun unknownStoredNameFallsBackToDefault() {
        fromMainActivity { context ->
            context.dataStore.edit { it[key] = "REMOVED_FILTER" }
            assertEquals(AlbumFilter.LIBRARY, read(context))
        }
    }
}
