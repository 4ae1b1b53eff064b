// Stand-in for the DLNA/UPnP renderer manager: there are no cast devices to discover here, so it
// discovers none and lets the app's code run.
package belbedex.echo.music.dlna

import android.content.Context
import belbedex.echo.music.models.MediaMetadata
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A renderer playback can be sent to: its name and where it is reached. */
data class DLNADevice(val name: String, val location: String)

@Singleton
class DLNAManager @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    private val found = MutableStateFlow<List<DLNADevice>>(emptyList())

    /** The renderers found so far (none here). */
    val devices: StateFlow<List<DLNADevice>> = found

    /** Looks for renderers; the stand-in finds none. */
    fun startDiscovery() {
        found.value = emptyList()
    }

    /** Sends [mediaMetadata] to [device]; with no devices found this is never called. */
    fun play(device: DLNADevice, mediaMetadata: MediaMetadata?) = Unit
}
