/*
 * Builds the Ktor client setup as a chain of nested blocks. Kind 0 installs content negotiation,
 * encoding and default-request settings, and passes the engine a kind 1 instance only when the
 * target has a proxy. That instance sets the proxy and passes the OkHttp builder a kind 2 instance
 * only when proxy credentials exist. Each kind casts its receiver and returns Unit.
 */
package app.innertube

import okhttp3.OkHttpClient

import androidx.compose.ui.tooling.e_2
import androidx.media3.common.o_2

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig

/**
 * Configures the HTTP client (kind 0), its engine (kind 1) and the OkHttp builder (other kinds).
 */
class ClientConfigurator(
    private val target: InnerTubeClient,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        return when (kind) {
            0 -> invoke0(o)
            1 -> invoke1(o)
            else -> invoke2(o)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke0(receiver: Any?): Any {
        val config = receiver as HttpClientConfig<OkHttpConfig>
        // With expectSuccess on, Ktor throws for non-2xx responses instead of returning them.
        config.expectSuccess = true
        config.install(ContentNegotiation, e_2(26) as ContentNegotiationConfig.() -> Unit)
        config.install(ContentEncoding, e_2(27) as ContentEncodingConfig.() -> Unit)

        // Without a proxy the engine keeps its defaults and proxyAuth is never read.
        if (target.proxy != null) {
            val engineBlock = ClientConfigurator(target, 1)
            config.engine(engineBlock as OkHttpConfig.() -> Unit)
        }

        val loggingBlock = e_2(28)
        config.install(DefaultRequest, loggingBlock as DefaultRequest.DefaultRequestBuilder.() -> Unit)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun invoke1(receiver: Any?): Any {
        val engine = receiver as OkHttpConfig
        engine.proxy = target.proxy
        // The proxy authenticator is added only when credentials exist.
        if (target.proxyAuth != null) {
            val builderBlock = ClientConfigurator(target, 2)
            engine.config(builderBlock as OkHttpClient.Builder.() -> Unit)
        }
        return Unit
    }

    private fun invoke2(receiver: Any?): Any {
        val builder = receiver as OkHttpClient.Builder
        builder.proxyAuthenticator(o_2(target, 25))
        return Unit
    }
}
