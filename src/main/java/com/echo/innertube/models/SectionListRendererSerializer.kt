/*
 * Converts a section list renderer, made of a header, a contents list and a continuations list,
 * all nullable. The header goes through SectionListHeaderSerializer. Both list serializers are
 * read through .value from the childSerializers array declared on SectionListRenderer and cast to
 * their list types at each use. serialize writes all three elements unconditionally. deserialize
 * collects them in any order, builds a three-bit mask of the keys seen, and passes the mask with
 * the values to the constructor.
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
object SectionListRendererSerializer : GeneratedSerializer<SectionListRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.SectionListRenderer", this, 3).apply {
        // Indices are header 0, contents 1 and continuations 2. All three are marked required in
        // the descriptor.
        this.addElement("header", false)
        this.addElement("contents", false)
        this.addElement("continuations", false)
    }

    override fun serialize(encoder: Encoder, value: SectionListRenderer) {
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeNullableSerializableElement<SectionListRenderer.Header>(descriptor, 0, SectionListHeaderSerializer, value.header)
        // The cast is unchecked, so the entry at position 1 of
        // SectionListRenderer.childSerializers must really handle lists. A mismatch shows up only
        // while encoding or decoding.
        structEncoder.encodeNullableSerializableElement<List<*>>(descriptor, 1, SectionListRenderer.childSerializers[1].value as KSerializer<List<*>>, value.contents)
        // continuations uses position 2 of the same array. A null list is written as well, because
        // there is no default check.
        structEncoder.encodeNullableSerializableElement<List<Continuation>>(descriptor, 2, SectionListRenderer.childSerializers[2].value as KSerializer<List<Continuation>>, value.continuations)
        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SectionListRenderer {
        var index: Int // bit set of the elements read so far
        var header: SectionListRenderer.Header?
        var contents: List<*>?
        var continuations: List<Continuation>?
        index = 0
        header = null
        contents = null
        continuations = null
        val structureDecoder = decoder.beginStructure(descriptor)

        var shouldDecode = true
        while (shouldDecode) {
            val elementIndex = structureDecoder.decodeElementIndex(descriptor)
            when {
                elementIndex != -1 -> when {
                    elementIndex == 0 -> {
                        // The header decoded so far is passed as the previous value for a repeated
                        // header key.
                        header = structureDecoder.decodeNullableSerializableElement(descriptor, 0, SectionListHeaderSerializer, header)
                        index = index or 1
                    }
                    elementIndex == 1 -> {
                        // This must use the same array entry and cast as serialize, or reading and
                        // writing would disagree on the element type.
                        contents = structureDecoder.decodeNullableSerializableElement(descriptor, 1, SectionListRenderer.childSerializers[1].value as KSerializer<List<*>>, contents)
                        index = index or 2
                    }
                    // Indices 0 and 1 are handled above, so reaching here with anything but 2
                    // means an unknown element.
                    elementIndex != 2 -> {
                        throw UnknownFieldException(elementIndex)
                    }
                    else -> {
                        continuations = structureDecoder.decodeNullableSerializableElement(descriptor, 2, SectionListRenderer.childSerializers[2].value as KSerializer<List<Continuation>>, continuations)
                        // Bit 2 (value 4) marks continuations. A response with all three keys
                        // leaves index at 7, and one with only contents leaves it at 2.
                        index = index or 4
                    }
                }
                else -> shouldDecode = false
            }
        }

        structureDecoder.endStructure(descriptor)
        // The mask comes first, then header, contents and continuations in descriptor order.
        return SectionListRenderer(index, header, contents, continuations)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * These must be the same serializers used in serialize and deserialize, wrapped as nullable,
     * so the descriptor's element types agree with what is read and written.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SectionListHeaderSerializer.nullable,
        (SectionListRenderer.childSerializers[1].value as KSerializer<List<*>>).nullable,
        (SectionListRenderer.childSerializers[2].value as KSerializer<List<Continuation>>).nullable
    )
}
