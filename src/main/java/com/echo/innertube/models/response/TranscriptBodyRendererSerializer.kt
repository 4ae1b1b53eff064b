// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.echo.innertube.models.response

import com.echo.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer
import com.echo.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup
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
 * Reads and writes a TranscriptBodyRenderer, a structure with a single element, the cueGroups
 * list. Its serializer is taken from TranscriptBodyRenderer.childSerializers entry 0, a lazy
 * value, and every member here relies on that entry and on index 0 in the descriptor.
 */
@OptIn(InternalSerializationApi::class)
object TranscriptBodyRendererSerializer : GeneratedSerializer<TranscriptBodyRenderer> {
    override val descriptor: SerialDescriptor

    init {
        val result = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer", this, 1)
        // Marked not optional; this is index 0, the only index the decode loop accepts.
        result.addElement("cueGroups", false)
        descriptor = result
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The list serializer is read from its lazy holder and used as is, so cueGroups is
        // declared non-null.
        return arrayOf<KSerializer<*>>(TranscriptBodyRenderer.childSerializers[0].value)
    }

    override fun deserialize(decoder: Decoder): TranscriptBodyRenderer {
        val descriptor = this.descriptor
        val inputReader: CompositeDecoder = decoder.beginStructure(descriptor)
        var cueGroups: List<CueGroup>? = null
        // 0 if cueGroups never appears and 1 once it is read.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            // -1 ends the loop; any other index besides 0 throws UnknownFieldException.
            val index = inputReader.decodeElementIndex(descriptor)
            when(index) {
                -1 -> {
                    keepReading = false
                }
                0 -> {
                    // The unchecked cast requires entry 0 of
                    // TranscriptBodyRenderer.childSerializers to be a serializer for
                    // List<CueGroup>; each element is then decoded by whatever that list
                    // serializer wraps.
                    cueGroups = inputReader.decodeSerializableElement(descriptor, 0, TranscriptBodyRenderer.childSerializers[0].value as KSerializer<List<CueGroup>>, cueGroups)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the loop so the decoder ends up past this object.
        inputReader.endStructure(descriptor)
        // With no cueGroups key, the constructor receives mask 0 and a null list.
        return TranscriptBodyRenderer(seen, cueGroups)
    }

    override fun serialize(encoder: Encoder, value: TranscriptBodyRenderer) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // The same entry-0 cast is repeated on the write side, so reading and writing always use
        // one serializer.
        output.encodeSerializableElement<List<CueGroup>>(descriptor, 0, TranscriptBodyRenderer.childSerializers[0].value as KSerializer<List<CueGroup>>, value.cueGroups)
        output.endStructure(descriptor)
    }
}
