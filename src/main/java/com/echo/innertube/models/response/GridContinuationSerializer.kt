// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.echo.innertube.models.response

import com.echo.innertube.models.response.BrowseResponse.ContinuationContents.GridContinuation
import com.echo.innertube.models.Continuation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes a GridContinuation with two elements, items at index 0 and continuations at
 * index 1. It does not name its element serializers directly; it takes both from
 * GridContinuation.childSerializers, an indexed array of lazy values whose order must match the
 * descriptor built here. Only continuations is handled as nullable, on both the read and the write
 * side.
 */
@OptIn(InternalSerializationApi::class)
object GridContinuationSerializer : GeneratedSerializer<GridContinuation> {
    override val descriptor: SerialDescriptor

    init {
        // The element count 2 must match the two addElement calls that follow.
        val result = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.BrowseResponse.ContinuationContents.GridContinuation", this, 2)
        result.addElement("items", false)
        result.addElement("continuations", false)
        descriptor = result
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 0 is used as it is; entry 1 is cast to KSerializer<Any> only so that the nullable
        // extension can be applied, which lets continuations be null in the child list.
        return arrayOf<KSerializer<*>>(GridContinuation.childSerializers[0].value, (GridContinuation.childSerializers[1].value as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder: Decoder): GridContinuation {
        val descriptor = this.descriptor
        val inputReader: CompositeDecoder = decoder.beginStructure(descriptor)
        var items: List<GridItem>? = null
        var continuations: List<Continuation>? = null
        // Bit 1 means items was read and bit 2 means continuations was read; a body with both keys
        // gives 3, one with only continuations gives 2.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            val index = inputReader.decodeElementIndex(descriptor)
            when(index) {
                -1 -> {
                    keepReading = false
                }
                0 -> {
                    // The lazy entry is cast to the concrete list type; the cast is unchecked, so
                    // entry 0 of GridContinuation.childSerializers has to be a serializer for
                    // List<GridItem>.
                    items = inputReader.decodeSerializableElement(descriptor, 0, GridContinuation.childSerializers[0].value as KSerializer<List<GridItem>>, items)
                    seen = seen or 1
                }
                1 -> {
                    // decodeNullableSerializableElement takes the non-null list serializer and
                    // handles a null value itself, so the nullable wrapper from childSerializers
                    // is not needed here.
                    continuations = inputReader.decodeNullableSerializableElement(descriptor, 1, GridContinuation.childSerializers[1].value as KSerializer<List<Continuation>>, continuations)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the loop so the decoder is positioned past this object.
        inputReader.endStructure(descriptor)
        // Unlike most constructors called in these serializers, this one takes the mask last,
        // after items and continuations.
        return GridContinuation(items, continuations, seen)
    }

    override fun serialize(encoder: Encoder, value: GridContinuation) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement<List<GridItem>>(descriptor, 0, GridContinuation.childSerializers[0].value as KSerializer<List<GridItem>>, value.items)
        // continuations may be null and uses the nullable write; items above uses the non-null
        // write with the same entry-0 cast as in deserialize.
        output.encodeNullableSerializableElement<List<Continuation>>(descriptor, 1, GridContinuation.childSerializers[1].value as KSerializer<List<Continuation>>, value.continuations)
        output.endStructure(descriptor)
    }
}
