package androidx.media3.common

import app.innertube.InnerTubeClient
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The proxy authenticator of the online music service's client (ClientConfigurator kind 2):
 * answers a proxy's demand for credentials with the client's proxyAuth, once.
 */
class o_2(private val target: InnerTubeClient, private val kind: Int) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val credentials = target.proxyAuth ?: return null
        if (response.request.header("Proxy-Authorization") != null) return null
        return response.request.newBuilder().header("Proxy-Authorization", credentials).build()
    }
}
