// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.echo.innertube.models.response

import com.echo.innertube.models.response.SearchResponse.ContinuationContents
import com.echo.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes SearchResponse.ContinuationContents, a single-element structure whose
 * musicShelfContinuation is delegated to MusicShelfContinuationSerializer. Index 0 links the
 * descriptor, childSerializers, the decode loop and serialize, so any change to the element list
 * has to touch all of them together.
 */
@OptIn(InternalSerializationApi::class)
object SearchContinuationContentsSerializer : GeneratedSerializer<ContinuationContents> {
    override val descriptor: SerialDescriptor

    init {
        val result = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.SearchResponse.ContinuationContents", this, 1)
        // Marked not optional and given index 0.
        result.addElement("musicShelfContinuation", false)
        descriptor = result
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Uses the shelf serializer directly, without the nullable wrapper.
        return arrayOf<KSerializer<*>>(MusicShelfContinuationSerializer)
    }

    override fun deserialize(decoder: Decoder): ContinuationContents {
        val descriptor = this.descriptor
        val inputReader: CompositeDecoder = decoder.beginStructure(descriptor)
        var musicShelfContinuation: MusicShelfContinuation? = null
        // The mask is 0 when musicShelfContinuation is missing and 1 once it has been read.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            // -1 ends the loop; any index other than -1 or 0 throws UnknownFieldException.
            val index = inputReader.decodeElementIndex(descriptor)
            when(index) {
                -1 -> {
                    keepReading = false
                }
                0 -> {
                    // The earlier value is passed along, so a repeated key gives the decoder the
                    // first result.
                    musicShelfContinuation = inputReader.decodeSerializableElement(descriptor, 0, MusicShelfContinuationSerializer, musicShelfContinuation)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop so the structure opened by beginStructure is closed before the
        // value is built.
        inputReader.endStructure(descriptor)
        // Here the mask is the first constructor argument, ahead of the shelf.
        return ContinuationContents(seen, musicShelfContinuation)
    }

    override fun serialize(encoder: Encoder, value: ContinuationContents) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Written through the non-nullable path, with no null check beforehand.
        output.encodeSerializableElement<MusicShelfContinuation>(descriptor, 0, MusicShelfContinuationSerializer, value.musicShelfContinuation)
        output.endStructure(descriptor)
    }
}
