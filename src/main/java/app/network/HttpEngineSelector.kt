/*
 * Chooses the HTTP client engine once, when the object is first initialised. The choice comes from
 * a fixed list in which the OkHttp container precedes CIO.
 */
package app.network

import app.network.k_2

import io.ktor.client.engine.cio.CIOEngineContainer
import io.ktor.client.engine.okhttp.OkHttpEngineContainer

import java.util.ServiceConfigurationError

object HttpEngineSelector {
    @JvmField
    val engine: d5.i_2

    init {
        val iterator = try {
            listOf<k_2>(OkHttpEngineContainer(), CIOEngineContainer()).iterator()
        } catch (e: Throwable) {
            // Any failure while building the candidate list is rethrown as the error that service
            // loading uses.
            throw ServiceConfigurationError(e.message, e)
        }
        // Uses the first available engine container
        val container = iterator.asSequence().firstOrNull()
        // If no container is found, initialisation fails and names the missing engine dependency.
        engine = container?.a()
            ?: error("Failed to find HTTP client engine implementation: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html")
    }
}
