/*
 * Reads and writes the solid style of a music navigation button, whose only field,
 * leftStripeColor, is a required Long. The value goes through the encoder's primitive long calls
 * rather than a nested serializer, so no separate structure is opened for it. deserialize tracks
 * in a one-bit mask whether the value was seen and hands that mask to the constructor.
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
object MusicNavigationSolidSerializer : GeneratedSerializer<MusicNavigationButtonRenderer.Solid> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.MusicNavigationButtonRenderer.Solid", this, 1).apply {
        // false makes leftStripeColor a required element in the descriptor.
        this.addElement("leftStripeColor", false)
    }

    override fun serialize(encoder: Encoder, value: MusicNavigationButtonRenderer.Solid) {
        val structEncoder = encoder.beginStructure(descriptor)
        // The number is written directly as a long element, with no null case to consider.
        structEncoder.encodeLongElement(descriptor, 0, value.leftStripeColor)
        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MusicNavigationButtonRenderer.Solid {
        var index: Int // bit set of the elements read so far
        var leftStripeColor: Long
        index = 0
        // The value starts at 0L because a primitive Long cannot hold null. If the key is missing,
        // 0L and a mask of 0 reach the constructor.
        leftStripeColor = 0L
        val structureDecoder = decoder.beginStructure(descriptor)

        var shouldDecode = true
        while (shouldDecode) {
            val elementIndex = structureDecoder.decodeElementIndex(descriptor)
            when {
                elementIndex != -1 -> when {
                    // Any index except 0 is unknown here and ends decoding with
                    // UnknownFieldException.
                    elementIndex != 0 -> {
                        throw UnknownFieldException(elementIndex)
                    }
                    else -> {
                        // No previous value is passed, so a repeated key simply overwrites the
                        // earlier number.
                        leftStripeColor = structureDecoder.decodeLongElement(descriptor, 0)
                        index = index or 1
                    }
                }
                else -> shouldDecode = false
            }
        }

        structureDecoder.endStructure(descriptor)
        return MusicNavigationButtonRenderer.Solid(index, leftStripeColor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Long.serializer describes element 0 as a long, which keeps the descriptor in line with the
     * primitive calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer())
}
