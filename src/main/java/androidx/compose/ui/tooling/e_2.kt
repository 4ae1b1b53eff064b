package androidx.compose.ui.tooling

import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.animation.AnimationSearch
import androidx.compose.ui.tooling.data.Group
import androidx.room.q0_2
import androidx.savedstate.serialization.serializers.o_2
import api.CommonHooks
import api.PluginBuilder
import callbacks.CallHandler
import callbacks.ValidationHandler
import collections.EmptyItems
import collections.IntListBuilder
import collections.ListOps
import com.google.common.util.concurrent.u
import content.NegotiationConfig
import converters.JsonRegistration
import core.NoResult
import core.ValuePair
import encoding.EncodingConfig
import function.UnaryFunction
import handlers.PluginLambda
import http.UrlParser
import java.nio.charset.Charset
import json.JsonConfig
import math.MathOps
import okhttp3.OkHttpClient
import pipeline.ResponsePhases
import plugins.AcceptCharsetStep
import plugins.CharsetComparator
import plugins.CharsetConfig
import plugins.ClientHooks
import plugins.DefaultRequestBuilder
import plugins.ExceptionStep
import plugins.PluginLogger
import plugins.ResponseCharsetStep
import plugins.SaveBodyConfig
import plugins.TimeoutConfig
import plugins.TransformConfig
import plugins.ValidationStep
import plugins.ValidatorConfig
import reflect.ClassReference
import sending.SendInterceptor
import serialization.PolymorphicClassSerializer
import serialization.Serializer
import shared.CommonOps
import sqlite.Statement
import text.CharsetDefaults
import text.CharsetNames
import timeouts.TimeoutStep
import typechecks.TypeChecks
import utils.FallbackEncoder
import utils.MapEntry
import utils.PreferredEncoder
import utils.WrappedKey

/**
 * One-argument dispatch by c. Any value not listed, including 29 and negatives, takes the else
 * branch, which branch 26 relies on through e_2(29).
 */
class e_2(
    @JvmField val c: Int
) : UnaryFunction {

    override fun invoke(input: Any?): Any? =
        when(c) {
            0 ->
                ViewInfoUtil_androidKt.b(input as ViewInfo)
            1 -> {
                val statement = input as Statement
                // Steps once and returns step()'s result. Any further rows are not read.
                statement.step()
            }
            2 -> {
                val statement = input as Statement
                val ids = IntListBuilder()
                // Reads every remaining row. Column 0 is narrowed from Long to Int with toInt, so
                // values outside the Int range wrap.
                while (statement.step()) {
                    ids.add(statement.getLong(0).toInt())
                }
                q0_2.e(ids)
            }
            // Constant result that ignores the input.
            3 ->
                false
            4 ->
                true
            5 ->
                AnimationSearch.j(input as Group)
            6 ->
                AnimationSearch.e(input as Group)
            7 ->
                AnimationSearch.AnimateContentSizeSearch.b(input as Modifier.Element)
            8 ->
                (input as JsonConfig).run {
                    // Unlike the else branch, this leaves prettyPrint and isLenient as they were.
                    isUnquotedKey = true
                    extraFlag = true
                    additionalFlag = true
                    supplementaryFlag = true
                    NoResult.value
                }
            9 -> {
                val entry = input as Map.Entry<*, *>
                // Keeps the value and replaces the WrappedKey key with its content.
                MapEntry((entry.key as WrappedKey).content, entry.value)
            }
            10 -> {
                val entry = input as Map.Entry<*, *>
                // The key must be a String, or the cast throws.
                MapEntry(u.h(entry.key as String), entry.value)
            }
            11 ->
                (input as WrappedKey).content
            12 ->
                u.h(input as String)
            13 ->
                o_2(ListOps.first(input as List<*>) as Serializer)
            14 ->
                (input as OkHttpClient.Builder).run {
                    // Both plain and SSL redirects are off, while retrying on connection failure
                    // stays on.
                    followRedirects(false)
                    followSslRedirects(false)
                    retryOnConnectionFailure(true)
                    NoResult.value
                }
            15 ->
                NoResult.value
            16 ->
                (input as PluginBuilder).run {
                    on(ClientHooks.setupHook, CallHandler(3, null))
                    on(ClientHooks.sendPipelineHook, SendInterceptor(2, 1, null))
                    NoResult.value
                }
            17 ->
                (input as PluginBuilder).run {
                    client.receivePipeline.intercept(ResponsePhases.transform, PluginLambda(3, null))
                    NoResult.value
                }
            18 ->
                (input as PluginBuilder).run {
                    pluginConfig as SaveBodyConfig

                    // Only logs a warning and registers no hooks. The cast still throws if the
                    // config is of another type.
                    PluginLogger.get().warn("The SaveBodyPlugin plugin is deprecated and can be safely removed. " +
                            "Request bodies are now saved in memory by default for all non-streaming responses.")
                    NoResult.value
                }
            19 ->
                (input as PluginBuilder).run {
                    val config = pluginConfig as ValidatorConfig
                    val validators = ListOps.toList(config.validators)
                    val exceptionHandlers = ListOps.toList(config.exceptionHandlers)
                    val expectSuccess = config.expectSuccess

                    on(CommonHooks.onResponse, ValidationHandler(expectSuccess, null))
                    on(CommonHooks.onRequest, ValidationStep(validators, null, 0))
                    // The same handlers are registered on both the response and receive hooks,
                    // with the last argument selecting 0 or 1.
                    on(ClientHooks.responseHook, ExceptionStep(exceptionHandlers, null, 0))
                    on(ClientHooks.receiveHook, ExceptionStep(exceptionHandlers, null, 1))
                    NoResult.value
                }
            20 ->
                (input as PluginBuilder).run {
                    val config = pluginConfig as CharsetConfig

                    // Copies the charset-to-quality map into a list of pairs
                    val charsetQuality = config.charsetQuality
                    val size = charsetQuality.size
                    var qualityPairs: List<*> = EmptyItems.instance
                    // An empty map keeps EmptyItems. One entry gives a singleton list. More
                    // entries fill an ArrayList sized to the map.
                    if (size != 0) {
                        val iterator = charsetQuality.entries.iterator()
                        if (iterator.hasNext()) {
                            val entry = iterator.next()
                            if (!iterator.hasNext()) {
                                qualityPairs = CommonOps.singletonList(ValuePair(entry.key, entry.value))
                            } else {
                                val pairs = ArrayList<ValuePair>(charsetQuality.size)
                                pairs.add(ValuePair(entry.key, entry.value))
                                do {
                                    val nextEntry = iterator.next()
                                    pairs.add(ValuePair(nextEntry.key, nextEntry.value))
                                } while (iterator.hasNext())
                                qualityPairs = pairs
                            }
                        }
                    }
                    val charsetQualityResult = ListOps.sorted(qualityPairs, CharsetComparator(1))

                    val sendCharset = config.sendCharset
                    val unweighted = ArrayList<Any?>()
                    // Charsets that have a quality are skipped here, so each one appears once in
                    // the header, carrying its q value.
                    for (item in config.charsets) {
                        val charset = item as Charset
                        if (!config.charsetQuality.containsKey(charset)) {
                            unweighted.add(item)
                        }
                    }
                    val defaultAcceptCharsets = ListOps.sorted(unweighted, CharsetComparator(0))

                    val acceptCharsetBuilder = StringBuilder()
                    for (charset in defaultAcceptCharsets as List<Charset>) {
                        if (acceptCharsetBuilder.length > 0) {
                            acceptCharsetBuilder.append(",")
                        }
                        acceptCharsetBuilder.append(CharsetNames.nameOf(charset))
                    }
                    for (pair in charsetQualityResult as List<ValuePair>) {
                        val charset = pair.first as Charset
                        val quality = (pair.second as Number).toFloat()
                        // Entries are joined with "," and no spaces, with unweighted charsets
                        // first and weighted ones after.
                        if (acceptCharsetBuilder.length > 0) {
                            acceptCharsetBuilder.append(",")
                        }
                        val qualityValue = quality.toDouble()
                        // Quality must lie in [0, 1], or the check throws IllegalStateException.
                        // NaN also fails, since both comparisons are false.
                        if (!(0.0 <= qualityValue) || !(qualityValue <= 1.0)) {
                            throw IllegalStateException("Check failed.")
                        }
                        // Rounds to two decimals: 0.456 gives roundToInt(45.6) = 46, so 0.46,
                        // appended as ";q=0.46". A Double result prints 1 as "1.0".
                        val rounded = MathOps.roundToInt(100 * quality) / 100.0
                        acceptCharsetBuilder.append(CharsetNames.nameOf(charset) + ";q=" + rounded)
                    }
                    // If no charset was listed, the header holds only the send charset's name.
                    if (acceptCharsetBuilder.length == 0) {
                        acceptCharsetBuilder.append(CharsetNames.nameOf(sendCharset))
                    }
                    val acceptCharset = acceptCharsetBuilder.toString()

                    // Picks the first unweighted charset, then the first weighted one after
                    // sorting, then CharsetDefaults.fallback.
                    var contentTypeCharset = ListOps.firstOrNull(defaultAcceptCharsets) as Charset?
                    if (contentTypeCharset == null) {
                        val firstPair = ListOps.firstOrNull(charsetQualityResult) as ValuePair?
                        contentTypeCharset = if (firstPair != null) {
                            firstPair.first as Charset?
                        } else {
                            null
                        }
                        if (contentTypeCharset == null) {
                            contentTypeCharset = CharsetDefaults.fallback
                        }
                    }

                    on(ClientHooks.requestHook, AcceptCharsetStep(acceptCharset, contentTypeCharset, null))
                    on(CommonHooks.onSend, ResponseCharsetStep(sendCharset, null))
                    NoResult.value
                }

            21 ->
                (input as PluginBuilder).run {
                    pluginConfig as TransformConfig

                    // The lambda is given the builder itself.
                    on(CommonHooks.onRequest, PluginLambda(this, null, 2))
                    NoResult.value
                }
            22 ->
                (input as PluginBuilder).run {
                    on(ClientHooks.transformHook, ValidationStep(this, null, 1))
                    NoResult.value
                }
            23 ->
                (input as PluginBuilder).run {
                    val config = pluginConfig as TimeoutConfig

                    val requestTimeout = config.requestTimeout
                    val connectTimeout = config.connectTimeout
                    val socketTimeout = config.socketTimeout

                    // The three timeouts are read once here, so later changes to the config do not
                    // reach the registered step.
                    on(CommonHooks.onRequest, TimeoutStep(requestTimeout, connectTimeout, socketTimeout, null))
                    NoResult.value
                }
            24 -> {
                val clazz = input as ClassReference
                var serializer: Serializer? = q0_2.X(clazz)
                if (serializer == null) {
                    // When q0_2.X finds nothing, polymorphic classes fall back to
                    // PolymorphicClassSerializer. Other classes yield null.
                    serializer = if (TypeChecks.isPolymorphic(clazz)) {
                        PolymorphicClassSerializer(clazz)
                    } else {
                        null
                    }
                }
                serializer
            }
            25 -> {
                val clazz = input as ClassReference
                var serializer: Serializer? = q0_2.X(clazz)
                if (serializer == null) {
                    serializer = if (TypeChecks.isPolymorphic(clazz)) {
                        PolymorphicClassSerializer(clazz)
                    } else {
                        null
                    }
                }
                // Same lookup as branch 24, but a non-null serializer is wrapped by
                // CommonOps.nullableOf.
                if (serializer != null) CommonOps.nullableOf(serializer) else null
            }
            26 ->
                (input as NegotiationConfig).run {
                    // Registers with a JsonConfig set up by e_2(29), the else branch: pretty
                    // printing on, isLenient off, unquoted keys on.
                    JsonRegistration.register(this, q0_2.a(e_2(29)))
                    NoResult.value
                }
            27 -> {
                (input as EncodingConfig).run {
                    // 0.9 ranks PreferredEncoder above FallbackEncoder at 0.8.
                    setQuality(PreferredEncoder.instance, 0.9f)
                    setQuality(FallbackEncoder.instance, 0.8f)
                    NoResult.value
                }
            }
            28 ->
                (input as DefaultRequestBuilder).run {
                    // Fills the default request URL from a fixed base string.
                    UrlParser.takeFrom(url, "https://music.youtube.com/youtubei/v1/")
                    NoResult.value
                }
            else ->
                (input as JsonConfig).run {
                    prettyPrint = true
                    isLenient = false
                    isUnquotedKey = true
                    NoResult.value
                }
        }
}
