package echo.music

import belbedex.echo.music.di.ApplicationScope
import belbedex.echo.music.ui.screens.settings.applyContentSettings
import belbedex.echo.music.utils.dataStore
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    @ApplicationScope
    lateinit var applicationScope: CoroutineScope

    override fun onCreate() {
        super.onCreate()
        // The online client follows the content settings (language, country, proxy) as they change.
        applicationScope.launch { dataStore.data.collect { applyContentSettings(it) } }
    }
}
