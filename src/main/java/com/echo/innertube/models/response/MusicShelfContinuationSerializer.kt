// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.echo.innertube.models.response

import com.echo.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation
import com.echo.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation.Content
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
 * Reads and writes a MusicShelfContinuation from search results with two elements, contents at
 * index 0 and continuations at index 1. Both element serializers come from
 * MusicShelfContinuation.childSerializers, a lazy indexed array whose order has to match the
 * descriptor built here. contents is read and written as non-null, continuations as nullable.
 */
@OptIn(InternalSerializationApi::class)
object MusicShelfContinuationSerializer : GeneratedSerializer<MusicShelfContinuation> {
    override val descriptor: SerialDescriptor

    init {
        // The element count 2 must equal the number of addElement calls.
        val result = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation", this, 2)
        result.addElement("contents", false)
        // Index 1; adding it before contents would swap every index used below.
        result.addElement("continuations", false)
        descriptor = result
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 1 is cast to KSerializer<Any> only to allow the nullable extension, so
        // continuations may be null in the child list; entry 0 is left non-null.
        return arrayOf<KSerializer<*>>(MusicShelfContinuation.childSerializers[0].value, (MusicShelfContinuation.childSerializers[1].value as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder: Decoder): MusicShelfContinuation {
        val descriptor = this.descriptor
        val inputReader: CompositeDecoder = decoder.beginStructure(descriptor)
        var contents: List<Content>? = null
        var continuations: List<Continuation>? = null
        // Bit 1 records contents and bit 2 records continuations; a page with contents but no
        // continuations key gives a mask of 1.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            val index = inputReader.decodeElementIndex(descriptor)
            when(index) {
                -1 -> {
                    keepReading = false
                }
                0 -> {
                    // The unchecked cast requires entry 0 of
                    // MusicShelfContinuation.childSerializers to serialize List<Content>; a
                    // mismatch would only show up when elements are decoded.
                    contents = inputReader.decodeSerializableElement(descriptor, 0, MusicShelfContinuation.childSerializers[0].value as KSerializer<List<Content>>, contents)
                    seen = seen or 1
                }
                1 -> {
                    // The non-null list serializer is enough because
                    // decodeNullableSerializableElement deals with a null value itself.
                    continuations = inputReader.decodeNullableSerializableElement(descriptor, 1, MusicShelfContinuation.childSerializers[1].value as KSerializer<List<Continuation>>, continuations)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure after the loop leaves the decoder positioned past this object.
        inputReader.endStructure(descriptor)
        // The mask is the last constructor argument here, after contents and continuations.
        return MusicShelfContinuation(contents, continuations, seen)
    }

    override fun serialize(encoder: Encoder, value: MusicShelfContinuation) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement<List<Content>>(descriptor, 0, MusicShelfContinuation.childSerializers[0].value as KSerializer<List<Content>>, value.contents)
        // The nullable write lets continuations be null while contents above always goes through
        // the non-null write.
        output.encodeNullableSerializableElement<List<Continuation>>(descriptor, 1, MusicShelfContinuation.childSerializers[1].value as KSerializer<List<Continuation>>, value.continuations)
        output.endStructure(descriptor)
    }
}
