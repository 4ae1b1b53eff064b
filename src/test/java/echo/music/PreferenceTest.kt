package echo.music

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import belbedex.echo.music.constants.AlbumFilter
import belbedex.echo.music.ui.screens.library.AlbumFilterCollector
import belbedex.echo.music.ui.screens.library.AlbumFilterWriter
import belbedex.echo.music.utils.dataStore
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class PreferenceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val key = stringPreferencesKey("albumFilter")

    private suspend fun read(): AlbumFilter {
        var read: AlbumFilter? = null
        context.dataStore.data.take(1).collect(AlbumFilterCollector<Unit>(FlowCollector { read = it }, key, AlbumFilter.LIBRARY))
        return read!!
    }

    @Test
    fun writtenFilterIsReadBack() = runBlocking {
        AlbumFilterWriter(context, key, AlbumFilter.LIKED).invoke(this)
        assertEquals(AlbumFilter.LIKED, read())
    }

    @Test
    fun unknownStoredNameFallsBackToDefault() = runBlocking {
        context.dataStore.edit { it[key] = "REMOVED_FILTER" }
        assertEquals(AlbumFilter.LIBRARY, read())
    }
}
