/*
 * Maps a PlayerBody request to and from a structure of seven elements in fixed index order. Nested
 * values go to ContextSerializer, PlaybackContextSerializer and
 * ServiceIntegrityDimensionsSerializer, and three elements accept null. Decoding fills local
 * variables and a seven-bit mask of the elements present, then calls the constructor with them.
 * Encoding always writes the first three elements. It writes the last four only when the format
 * asks for defaults or the value differs from its default.
 */
package com.echo.innertube.models.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PlayerBodySerializer : GeneratedSerializer<PlayerBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.PlayerBody",
                this, 7).apply {
        addElement("context", false)
        addElement("videoId", false)
        addElement("playlistId", false)
        // Elements 3 to 6 are optional, but the first three are required even though playlistId
        // may hold null.
        addElement("playbackContext", true)
        addElement("serviceIntegrityDimensions", true)
        addElement("contentCheckOk", true)
        addElement("racyCheckOk", true)
    }

    override fun deserialize(decoder: Decoder): PlayerBody {
        // Bits 1, 2, 4, 8, 16, 32 and 64 mark elements 0 to 6. A body with only context, videoId
        // and racyCheckOk gives 1+2+64 = 67.
        var seen1 = 0
        // Each local starts at false or null, and an element that never arrives keeps that value
        // while its bit stays clear.
        var contentCheckOk = false
        var racyCheckOk = false
        var context: Context? = null
        var videoId: String? = null
        var playlistId: String? = null
        var playbackContext: PlayerBody.PlaybackContext? = null
        var serviceIntegrityDimensions: PlayerBody.ServiceIntegrityDimensions? = null
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
            -1 -> reading = false
            0 -> {
                context = input.decodeSerializableElement(descriptor, 0, ContextSerializer, context)
                seen1 = seen1 or 1
            }
            1 -> {
                videoId = input.decodeStringElement(descriptor, 1)
                seen1 = seen1 or 2
            }
            2 -> {
                // An explicit null in the input still sets bit 4, so the mask tells a null
                // playlistId apart from an absent one.
                playlistId = input.decodeNullableSerializableElement(descriptor, 2, String.Companion.serializer(), playlistId)
                seen1 = seen1 or 4
            }
            3 -> {
                playbackContext = input.decodeNullableSerializableElement(descriptor, 3,
                    PlaybackContextSerializer, playbackContext)
                seen1 = seen1 or 8
            }
            4 -> {
                serviceIntegrityDimensions = input.decodeNullableSerializableElement(descriptor, 4,
                    ServiceIntegrityDimensionsSerializer, serviceIntegrityDimensions)
                seen1 = seen1 or 16
            }
            5 -> {
                contentCheckOk = input.decodeBooleanElement(descriptor, 5)
                seen1 = seen1 or 32
            }
            6 -> {
                racyCheckOk = input.decodeBooleanElement(descriptor, 6)
                seen1 = seen1 or 64
            }
            else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        return PlayerBody(seen1, context, videoId, playlistId,
                playbackContext, serviceIntegrityDimensions,
                contentCheckOk, racyCheckOk)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun childSerializers(): Array<KSerializer<*>> {
        // The three nullable elements are wrapped with .nullable so the descriptor's element types
        // match the nullable decode and encode calls.
        val playlistIdSerializer: KSerializer<*> = String.Companion.serializer().nullable
        val playbackContextSerializer: KSerializer<*> = PlaybackContextSerializer.nullable
        val dimensionsSerializer: KSerializer<*> = ServiceIntegrityDimensionsSerializer.nullable
        return arrayOf(ContextSerializer, String.Companion.serializer(), playlistIdSerializer, playbackContextSerializer, dimensionsSerializer,
                Boolean.Companion.serializer(), Boolean.Companion.serializer())
    }
    override fun serialize(encoder: Encoder, value: PlayerBody) {
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, ContextSerializer, value.context)
        output.encodeStringElement(descriptor, 1, value.videoId)
        // playlistId is written unconditionally, null included, because its element is not
        // optional.
        output.encodeNullableSerializableElement(descriptor, 2, String.Companion.serializer(), value.playlistId)
        // A null playbackContext is skipped unless the format wants defaults, so for example Json
        // without encodeDefaults leaves the key out.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.playbackContext != null) {
            output.encodeNullableSerializableElement(descriptor, 3, PlaybackContextSerializer,
                value.playbackContext)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.serviceIntegrityDimensions != null) {
            output.encodeNullableSerializableElement(descriptor, 4, ServiceIntegrityDimensionsSerializer,
                value.serviceIntegrityDimensions)
        }
        // both check flags default to true and are only written when false
        if (output.shouldEncodeElementDefault(descriptor, 5) || !value.contentCheckOk) {
            output.encodeBooleanElement(descriptor, 5, value.contentCheckOk)
        }
        // racyCheckOk follows the same rule on its own, so when contentCheckOk is true and
        // racyCheckOk is false, only element 6 of the two is written.
        if (output.shouldEncodeElementDefault(descriptor, 6) || !value.racyCheckOk) {
            output.encodeBooleanElement(descriptor, 6, value.racyCheckOk)
        }
        // This call must come after every element write, because it is where the format closes the
        // structure.
        output.endStructure(descriptor)
    }
}
