/*
 * Converts ContinuationItemRenderer to and from any kotlinx.serialization format as a structure
 * with one element, continuationEndpoint, whose value may be null and is handled by
 * ContinuationEndpointSerializer. The descriptor places that element at index 0. deserialize walks
 * the indices the decoder reports, and serialize writes the element whether or not it is null, so
 * both directions rely on that same index.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ContinuationItemRendererSerializer : GeneratedSerializer<ContinuationItemRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.ContinuationItemRenderer", this, 1).also {
            it.addElement("continuationEndpoint", isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entry order must match the addElement indices, because the descriptor reads its element
     * descriptors from this array. The nullable wrapper lets element 0 carry null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContinuationEndpointSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ContinuationItemRenderer {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var loopIndex = -1
        var bitMask0 = 0
        var local0: ContinuationItemRenderer.ContinuationEndpoint? = null
        // Keys may arrive in any order. The loop asks the decoder for the next element index until
        // it returns -1, the library's end-of-structure signal; any index other than 0 throws
        // UnknownFieldException.
        do {
            loopIndex = input.decodeElementIndex(descriptor)
            when (loopIndex) {
                -1 -> break
                0 -> {
                    local0 = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ContinuationEndpointSerializer,
                        local0
                    )
                    // Bit 0 is set even when the decoded value was null, so the constructor gets a
                    // record of which keys were present, apart from what values they held.
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(loopIndex)
            }
        } while (true)
        input.endStructure(descriptor)
        return ContinuationItemRenderer(bitMask0, local0)
    }

    override fun serialize(
        encoder: Encoder,
        value: ContinuationItemRenderer
    ) {
        val output = encoder.beginStructure(descriptor)
        // Written unconditionally, so a null endpoint is emitted as an explicit null rather than
        // left out.
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            ContinuationEndpointSerializer,
            value.continuationEndpoint
        )
        output.endStructure(descriptor)
    }
}
