// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.echo.innertube.models.response

import com.echo.innertube.models.MusicResponsiveListItemRenderer
import com.echo.innertube.models.MusicResponsiveListItemRendererSerializer
import com.echo.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation.Content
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
 * Reads and writes the Content entry of a search music shelf continuation: a structure with a
 * single element, musicResponsiveListItemRenderer, handled by
 * MusicResponsiveListItemRendererSerializer. Index 0 ties the descriptor, childSerializers, the
 * decode loop and serialize together, so renaming or adding an element has to touch all of them.
 */
@OptIn(InternalSerializationApi::class)
object MusicShelfContentSerializer : GeneratedSerializer<Content> {
    override val descriptor: SerialDescriptor

    init {
        val result = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.SearchResponse.ContinuationContents.MusicShelfContinuation.Content", this, 1)
        // Not optional in the descriptor; this gives index 0, the only index the decode loop
        // accepts.
        result.addElement("musicResponsiveListItemRenderer", false)
        descriptor = result
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The element serializer is listed as is, not wrapped with nullable.
        return arrayOf<KSerializer<*>>(MusicResponsiveListItemRendererSerializer)
    }

    override fun deserialize(decoder: Decoder): Content {
        val descriptor = this.descriptor
        val inputReader: CompositeDecoder = decoder.beginStructure(descriptor)
        var musicResponsiveListItemRenderer: MusicResponsiveListItemRenderer? = null
        // Stays 0 if the renderer key never appears and becomes 1 once it is read; assigning 1
        // equals or-ing bit 1 when there is one element.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            // -1 ends the loop; anything other than -1 or 0 raises UnknownFieldException.
            val index = inputReader.decodeElementIndex(descriptor)
            when(index) {
                -1 -> {
                    keepReading = false
                }
                0 -> {
                    // Passing the current value as the previous one means a duplicated key hands
                    // the first result to the decoder.
                    musicResponsiveListItemRenderer = inputReader.decodeSerializableElement(descriptor, 0, MusicResponsiveListItemRendererSerializer, musicResponsiveListItemRenderer)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure must come after the loop so the decoder leaves this object fully
        // read.
        inputReader.endStructure(descriptor)
        // The mask comes first, ahead of the renderer, which stays null if its key was missing.
        return Content(seen, musicResponsiveListItemRenderer)
    }

    override fun serialize(encoder: Encoder, value: Content) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // Written through the non-nullable path; no null check is made here before encoding.
        output.encodeSerializableElement<MusicResponsiveListItemRenderer>(descriptor, 0, MusicResponsiveListItemRendererSerializer, value.musicResponsiveListItemRenderer)
        output.endStructure(descriptor)
    }
}
