package echo.music

import belbedex.echo.music.di.ApplicationScope
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@HiltAndroidApp
class App : Hilt_App() {
    @Inject
    @ApplicationScope
    lateinit var applicationScope: CoroutineScope
}
