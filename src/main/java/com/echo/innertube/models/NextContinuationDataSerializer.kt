/*
 * Converts Continuation.NextContinuationData to and from a one-element structure whose only key,
 * continuation, holds a non-null string. Decoding reads that string by index and records in a bit
 * mask whether it appeared. Encoding writes the string directly.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object NextContinuationDataSerializer : GeneratedSerializer<Continuation.NextContinuationData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.Continuation.NextContinuationData", this, 1).also {
            it.addElement("continuation", isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * A single plain String serializer, matching element 0 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): Continuation.NextContinuationData {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var loopIndex = -1
        var bitMask0 = 0
        // Stays null when the key is absent, in which case the constructor gets mask 0 together
        // with a null string.
        var local0: String? = null
        do {
            loopIndex = input.decodeElementIndex(descriptor)
            when (loopIndex) {
                -1 -> break
                0 -> {
                    // A primitive string read needs no child serializer or previous value, so a
                    // second occurrence of the key simply overwrites the first.
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(loopIndex)
            }
        } while (true)
        input.endStructure(descriptor)
        return Continuation.NextContinuationData(bitMask0, local0)
    }

    override fun serialize(
        encoder: Encoder,
        value: Continuation.NextContinuationData
    ) {
        val output = encoder.beginStructure(descriptor)
        // Always written; the property is non-null, so there is no null path to handle.
        output.encodeStringElement(descriptor, 0, value.continuation)
        output.endStructure(descriptor)
    }
}
