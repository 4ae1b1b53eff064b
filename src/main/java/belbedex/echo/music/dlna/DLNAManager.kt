// Stand-in for the DLNA/UPnP renderer manager: there are no cast devices to discover here; it
// "discovers" the renderers the system property dlna.devices names (comma-separated; none unless
// set) and lets the app's code run.
package belbedex.echo.music.dlna

import android.content.Context
import app.network.PairLambda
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

    private val discovered = LinkedHashSet<DLNADevice>()

    /** Looks for renderers; each one found is added to [devices]. */
    fun startDiscovery() {
        discovered.clear()
        found.value = emptyList()
        val onFound = PairLambda(discovered, this, 28)
        System.getProperty("dlna.devices").orEmpty().split(',').filter { it.isNotBlank() }
            .forEach { onFound(DLNADevice(it.trim(), "stand-in:${it.trim()}")) }
    }

    companion object {
        /** A renderer found: it joins those found so far, which [devices] then lists. */
        @JvmStatic
        fun addDiscoveredDevice(discovered: LinkedHashSet<*>, manager: DLNAManager, device: DLNADevice): Any {
            @Suppress("UNCHECKED_CAST")
            (discovered as LinkedHashSet<DLNADevice>).add(device)
            manager.found.value = discovered.toList()
            return Unit
        }
    }

    /** Sends [mediaMetadata] to [device]; with no devices found this is never called. */
    fun play(device: DLNADevice, mediaMetadata: MediaMetadata?) = Unit
}
