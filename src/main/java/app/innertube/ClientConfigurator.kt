package app.innertube

import okhttp3.OkHttpClient

import androidx.compose.runtime.snapshots.b_2
import androidx.compose.ui.tooling.e_2
import androidx.media3.common.o_2

import app.encoding.EncodingPlugins
import app.engine.EngineSettings
import app.logging.LoggingPlugins
import app.negotiation.NegotiationPlugins
import app.network.ClientPluginRegistry
import app.network.PairLambda

/**
 * Configures the HTTP client (kind 0), its engine (kind 1) and the OkHttp builder (other kinds).
 */
class ClientConfigurator(
    private val target: InnerTubeClient,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * Each kind casts its argument to a different receiver, so a block built with the wrong kind
     * fails with ClassCastException.
     */
    override fun invoke(o: Any?): Any {
        return when (kind) {
            0 -> invoke0(o)
            1 -> invoke1(o)
            else -> invoke2(o)
        }
    }

    private fun invoke0(receiver: Any?): Any {
        val config = receiver as ClientPluginRegistry
        config.expectSuccess = true
        config.install(NegotiationPlugins.plugin, e_2(26))
        config.install(EncodingPlugins.plugin, e_2(27))

        // The engine block is chained only when a proxy is set; the earlier default configuration
        // is handed along, not dropped.
        if (target.proxy != null) {
            val engineBlock = ClientConfigurator(target, 1)
            val previous = config.defaultConfig
            config.defaultConfig = PairLambda(previous, engineBlock, 0)
        }

        val loggingBlock = e_2(28)
        config.install(LoggingPlugins.plugin, b_2(loggingBlock, 1))
        return Unit
    }

    private fun invoke1(receiver: Any?): Any {
        val engine = receiver as EngineSettings
        engine.proxy = target.proxy
        // The proxy authenticator (kind 2) is installed only when credentials exist, and only
        // under the proxy branch.
        if (target.proxyAuth != null) {
            val builderBlock = ClientConfigurator(target, 2)
            val previous = engine.clientConfig
            engine.clientConfig = PairLambda(previous, builderBlock, 18)
        }
        return Unit
    }

    private fun invoke2(receiver: Any?): Any {
        val builder = receiver as OkHttpClient.Builder
        builder.proxyAuthenticator(o_2(target, 25))
        return Unit
    }
}
