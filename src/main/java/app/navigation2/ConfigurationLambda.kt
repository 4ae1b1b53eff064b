/*
 * Stands in for many one-argument lambdas, each chosen by `kind`. These cover byte-to-hex
 * formatting, a null test, single-character tests and text length, plus two Ktor HttpClient
 * setups. Kind 3 installs JSON negotiation (kind 4, with the Json settings of kind 6) and
 * gzip/deflate encoding (kind 5). Kind 18 installs lenient JSON (kind 19 using kind 21) and a
 * default base URL (kind 20). Nested kinds are created inside their parent, so only 3 and 18 need
 * to be passed to a client. Unlisted kinds return true.
 */
package app.navigation2

import androidx.compose.ui.layout.Placeable
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.compression.ContentEncoding
import io.ktor.client.plugins.compression.ContentEncodingConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import io.ktor.util.DeflateEncoder
import io.ktor.util.GZipEncoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

class ConfigurationLambda(val kind: Int) : (Any?) -> Any? {
    // Each kind is a separate lambda body
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // `%02x` gives two lowercase hex digits, with negative bytes taken as unsigned. For
            // example, 10 gives "0a" and -1 gives "ff".
            1 -> return "%02x".format(p1 as Byte)
            2 -> return p1 == null
            3 -> {
                val config = p1 as HttpClientConfig<*>
                // With `expectSuccess`, Ktor throws for responses with status 300 or above instead
                // of returning them.
                config.expectSuccess = true
                config.install(ContentNegotiation, ConfigurationLambda(4) as ContentNegotiationConfig.() -> Unit)
                config.install(ContentEncoding, ConfigurationLambda(5) as ContentEncodingConfig.() -> Unit)
                return Unit
            }
            4 -> {
                val negotiation = p1 as ContentNegotiationConfig
                // One Json instance, built from kind 6, is shared by all three registrations
                // below.
                val json = Json(builderAction = ConfigurationLambda(6) as JsonBuilder.() -> Unit)
                negotiation.json(json)
                negotiation.json(json, ContentType.Text.Plain)
                negotiation.json(json, ContentType.Text.Any)
                return Unit
            }
            5 -> {
                val encoding = p1 as ContentEncodingConfig
                // A null quality means the encoder is listed in Accept-Encoding without a q-value.
                encoding.customEncoder(GZipEncoder, null)
                encoding.customEncoder(DeflateEncoder, null)
                return Unit
            }
            6 -> {
                val builder = p1 as JsonBuilder
                // Unknown fields are ignored, nulls are left out when encoding, and properties
                // equal to their defaults are still written.
                builder.ignoreUnknownKeys = true
                builder.explicitNulls = false
                builder.encodeDefaults = true
                return Unit
            }
            // Kinds 11 and 12 match '-', kind 13 matches 'T' in either case, and kinds 14 and 15
            // match ':'.
            11 -> return (p1 as Char) == '-'
            12 -> return (p1 as Char) == '-'
            13 -> {
                val charValue = p1 as Char
                return charValue == 'T' || charValue == 't'
            }
            14 -> return (p1 as Char) == ':'
            15 -> return (p1 as Char) == ':'
            16 -> {
                val charValue = p1 as Char
                // ':' comes right after '9', so this accepts '0' through '9'. For example, '7'
                // gives true and ':' gives false.
                return '0' <= charValue && charValue < ':'
            }
            18 -> {
                val config = p1 as HttpClientConfig<*>
                config.install(ContentNegotiation, ConfigurationLambda(19) as ContentNegotiationConfig.() -> Unit)
                val defaultRequest = ConfigurationLambda(20)
                // DefaultRequest merges this builder's URL into each request, so calls can supply
                // only a path.
                config.install(DefaultRequest, defaultRequest as DefaultRequest.DefaultRequestBuilder.() -> Unit)
                config.expectSuccess = true
                return Unit
            }
            19 -> {
                val negotiation = p1 as ContentNegotiationConfig
                negotiation.json(Json(builderAction = ConfigurationLambda(21) as JsonBuilder.() -> Unit))
                return Unit
            }
            20 -> {
                val request = p1 as DefaultRequest.DefaultRequestBuilder
                // The lyrics service's base URL: the lyrics.url setting, else the service's own.
                request.url.takeFrom(System.getProperty("lyrics.url", "https://lrclib.net"))
                return Unit
            }
            21 -> {
                val builder = p1 as JsonBuilder
                // Lenient parsing accepts unquoted keys and string values, and unknown fields are
                // skipped.
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                return Unit
            }
            23 -> {
                // The placement scope is only type-checked; nothing is placed.
                p1 as Placeable.PlacementScope
                return Unit
            }
            // Returns the character count as an Int, not a Boolean like the neighbouring kinds.
            26 -> return (p1 as CharSequence).length
            else -> {
                // Any other kind accepts every value.
                return true
            }
        }
    }
}
