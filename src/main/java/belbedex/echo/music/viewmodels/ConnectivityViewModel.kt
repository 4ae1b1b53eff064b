/*
 * Publishes whether the device is online. It starts from the active network's state, then follows
 * a default-network callback that is registered in init and removed in onCleared.
 */
package belbedex.echo.music.viewmodels

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the device has a connected network, followed as networks come and go. */
@HiltViewModel
class ConnectivityViewModel @Inject constructor(
    val application: Application,
) : ViewModel() {
    private val connectivityManager = application.getSystemService(ConnectivityManager::class.java)!!

    val isOnline = MutableStateFlow(connected())

    private val callback = object : ConnectivityManager.NetworkCallback() {
        // Any available default network counts as online, without querying the active network
        // again.
        override fun onAvailable(network: Network) {
            isOnline.value = true
        }

        // On a loss the active network is queried again, since another network may already have
        // taken over.
        override fun onLost(network: Network) {
            isOnline.value = connected()
        }
    }

    init {
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    /**
     * This pairs with the registration in init, so the callback does not outlive the view model.
     */
    override fun onCleared() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    @Suppress("DEPRECATION")
    private fun connected() = connectivityManager.activeNetworkInfo?.isConnected == true
}
