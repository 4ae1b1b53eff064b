/*
 * Converts QueueAddEndpoint.QueueTarget to and from a structure of two optional, nullable strings,
 * videoId and playlistId. Decoding accepts either key, both or neither, and records which ones it
 * saw in a bit mask passed to the constructor. Encoding leaves out a null field unless the output
 * format asks for default values, so a target with only one id is normally written with only that
 * key.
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
object QueueTargetSerializer : GeneratedSerializer<QueueAddEndpoint.QueueTarget> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.QueueAddEndpoint.QueueTarget", this, 2).also {
            // Both elements are marked optional in the descriptor, so input that lacks either key
            // is accepted.
            it.addElement("videoId", isOptional = true)
            it.addElement("playlistId", isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Both entries are nullable strings, at indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): QueueAddEndpoint.QueueTarget {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var loopIndex = -1
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        // An empty object leaves the mask at 0 and both locals null. An object with only videoId
        // gives mask 0b01 and a null playlistId.
        do {
            loopIndex = input.decodeElementIndex(descriptor)
            when (loopIndex) {
                -1 -> break
                0 -> {
                    local0 = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        local0
                    )
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        local1
                    )
                    bitMask0 = bitMask0 or 0b10
                }
                else -> throw UnknownFieldException(loopIndex)
            }
        } while (true)
        input.endStructure(descriptor)
        return QueueAddEndpoint.QueueTarget(bitMask0, local0, local1)
    }

    override fun serialize(
        encoder: Encoder,
        value: QueueAddEndpoint.QueueTarget
    ) {
        val output = encoder.beginStructure(descriptor)
        // One String serializer reference is reused for both elements.
        val cached0 = String.serializer()
        // A field is written when the format wants defaults written or when the field is non-null.
        // For example, with defaults off, videoId set and playlistId null, only videoId is
        // emitted.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.videoId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                cached0,
                value.videoId
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.playlistId != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                cached0,
                value.playlistId
            )
        }
        output.endStructure(descriptor)
    }
}
