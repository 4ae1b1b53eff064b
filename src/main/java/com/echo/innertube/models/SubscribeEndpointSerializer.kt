/*
 * Converts a subscribe endpoint, which holds a required list of channel ids and optional params
 * text. The channel id list serializer comes from position 0 of the childSerializers array on
 * SubscribeEndpoint, read through .value and cast to a List<String> serializer. channelIds is
 * always written. params is written only when it is non-null or when the format encodes defaults.
 * deserialize builds a two-bit mask of the keys seen and passes it to the constructor, whose
 * argument order differs from the other serializers in this package.
 */
package com.echo.innertube.models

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
object SubscribeEndpointSerializer : GeneratedSerializer<DefaultServiceEndpoint.SubscribeEndpoint> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.DefaultServiceEndpoint.SubscribeEndpoint", this, 2).apply {
        // channelIds is required at index 0. params is optional at index 1, so input may omit it.
        this.addElement("channelIds", false)
        this.addElement("params", true)
    }

    override fun serialize(encoder: Encoder, value: DefaultServiceEndpoint.SubscribeEndpoint) {
        val structEncoder = encoder.beginStructure(descriptor)
        // The list is written on every call. The cast is unchecked, so position 0 of the array
        // must hold a serializer for lists of strings.
        structEncoder.encodeSerializableElement<List<String>>(descriptor, 0, DefaultServiceEndpoint.SubscribeEndpoint.childSerializers[0].value as KSerializer<List<String>>, value.channelIds)
        // With params null and a format that leaves out defaults, only channelIds appears in the
        // output.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.params != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.params)
        }

        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): DefaultServiceEndpoint.SubscribeEndpoint {
        var index: Int // bit set of the elements read so far
        var channelIds: List<String>?
        var params: String?
        index = 0
        channelIds = null
        params = null
        val structureDecoder = decoder.beginStructure(descriptor)

        var shouldDecode = true
        while (shouldDecode) {
            val elementIndex = structureDecoder.decodeElementIndex(descriptor)
            when {
                elementIndex != -1 -> when {
                    elementIndex == 0 -> {
                        // The list read so far is passed as the previous value, so a repeated
                        // channelIds key is decoded with the earlier list available.
                        channelIds = structureDecoder.decodeSerializableElement(descriptor, 0, DefaultServiceEndpoint.SubscribeEndpoint.childSerializers[0].value as KSerializer<List<String>>, channelIds)
                        index = index or 1
                    }
                    elementIndex != 1 -> {
                        // Indices other than 0 and 1 are unknown and throw UnknownFieldException.
                        throw UnknownFieldException(elementIndex)
                    }
                    else -> {
                        params = structureDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), params)
                        // Bit 1 (value 2) records params. Input with both keys ends with index 3.
                        index = index or 2
                    }
                }
                else -> shouldDecode = false
            }
        }

        structureDecoder.endStructure(descriptor)
        // Arguments go in the order params, mask, channelIds. With only channelIds in the input,
        // this call receives null, 1 and the list.
        return DefaultServiceEndpoint.SubscribeEndpoint(params, index, channelIds)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Position 0 reuses the same cast array entry as serialize and deserialize. params is
     * described as a nullable string to match its encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DefaultServiceEndpoint.SubscribeEndpoint.childSerializers[0].value as KSerializer<List<String>>, String.serializer().nullable)
}
