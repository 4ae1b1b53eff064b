/*
 * Supplies configuration callbacks chosen by an index c fixed at construction, each applied to the
 * object passed in. Indices 3 and 4 return constant booleans, and 15 returns Unit whatever the
 * input. The remaining indices cast the input and set options on a JSON builder, an OkHttp builder
 * or Ktor client plugin configs. Index 26 builds a second e_2 to configure the Json it registers,
 * so its behaviour depends on the else branch's settings. Any unlisted index treats the input as a
 * JsonBuilder.
 */
package androidx.compose.ui.tooling

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.DeflateEncoder
import io.ktor.util.GZipEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.OkHttpClient

class e_2(
    @JvmField val c: Int
) : Function1<Any?, Any?> {

    /**
     * Configuring branches change the passed object in place and return Unit; an input of the
     * wrong type throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? =
        when(c) {
            3 ->
                false
            4 ->
                true
            8 ->
                (input as JsonBuilder).run {
                    ignoreUnknownKeys = true
                    isLenient = true
                    allowStructuredMapKeys = true
                    // allowStructuredMapKeys lets maps with non-primitive keys be encoded as
                    // arrays, and prettyPrint adds indentation and line breaks to the output.
                    prettyPrint = true
                    Unit
                }
            14 ->
                (input as OkHttpClient.Builder).run {
                    // Neither HTTP nor HTTPS redirects are followed, so callers see 3xx responses
                    // directly, while failed connections are still retried.
                    followRedirects(false)
                    followSslRedirects(false)
                    retryOnConnectionFailure(true)
                    Unit
                }
            15 ->
                Unit
            26 ->
                (input as ContentNegotiationConfig).run {
                    // Registers with a Json set up by e_2(29), the else branch: defaults encoded,
                    // nulls left out, unknown keys ignored.
                    json(Json(builderAction = e_2(29) as JsonBuilder.() -> Unit))
                    Unit
                }
            27 -> {
                (input as ContentEncodingConfig).run {
                    // 0.9 ranks gzip above deflate at 0.8.
                    customEncoder(GZipEncoder, 0.9f)
                    customEncoder(DeflateEncoder, 0.8f)
                    Unit
                }
            }
            28 ->
                (input as DefaultRequest.DefaultRequestBuilder).run {
                    // Fills the default request URL from the innertube.url setting, else the service's base URL.
                    url.takeFrom(System.getProperty("innertube.url", "https://music.youtube.com/youtubei/v1/"))
                    Unit
                }
            else ->
                (input as JsonBuilder).run {
                    encodeDefaults = true
                    // With explicitNulls off, nullable properties missing from the input also
                    // decode as null.
                    explicitNulls = false
                    ignoreUnknownKeys = true
                    Unit
                }
        }
}
