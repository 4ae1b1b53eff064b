/*
 * Converts QueueAddEndpoint to and from a structure with two required elements:
 * queueInsertPosition, a plain string, and queueTarget, a nested object handled by
 * QueueTargetSerializer. Decoding accepts the keys in either order, storing each value in a local
 * and its presence in a bit. The endpoint is then built from the mask and both locals. Encoding
 * writes the string and then the target, in index order.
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
object QueueAddEndpointSerializer : GeneratedSerializer<QueueAddEndpoint> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.QueueAddEndpoint", this, 2).also {
            it.addElement("queueInsertPosition", isOptional = false)
            it.addElement("queueTarget", isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Index 0 is a string and index 1 is the nested target. Neither is nullable, matching the
     * descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        QueueTargetSerializer,
    )

    override fun deserialize(decoder: Decoder): QueueAddEndpoint {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var loopIndex = -1
        var bitMask0 = 0
        var local0: String? = null
        var local1: QueueAddEndpoint.QueueTarget? = null
        // With both keys present the mask reaches 0b11 (3). Input with only queueTarget gives 0b10
        // (2) and leaves the position string null.
        do {
            loopIndex = input.decodeElementIndex(descriptor)
            when (loopIndex) {
                -1 -> break
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    // The nested object is decoded by QueueTargetSerializer, whose own descriptor
                    // marks both of its fields optional.
                    local1 = input.decodeSerializableElement(
                        descriptor,
                        1,
                        QueueTargetSerializer,
                        local1
                    )
                    bitMask0 = bitMask0 or 0b10
                }
                else -> throw UnknownFieldException(loopIndex)
            }
        } while (true)
        input.endStructure(descriptor)
        return QueueAddEndpoint(bitMask0, local0, local1)
    }

    override fun serialize(
        encoder: Encoder,
        value: QueueAddEndpoint
    ) {
        val output = encoder.beginStructure(descriptor)
        // The position string is written first, then the target, mirroring indices 0 and 1.
        output.encodeStringElement(descriptor, 0, value.queueInsertPosition)
        output.encodeSerializableElement(
            descriptor,
            1,
            QueueTargetSerializer,
            value.queueTarget
        )
        output.endStructure(descriptor)
    }
}
