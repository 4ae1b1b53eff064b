// Stand-in for the DLNA/UPnP renderer manager: there are no cast devices to discover here, so it
// discovers none and lets the app's code run.
package belbedex.echo.music.dlna

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DLNAManager @Inject constructor(
    @ApplicationContext private val context: Context,
)
