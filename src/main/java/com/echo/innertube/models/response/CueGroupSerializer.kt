// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.echo.innertube.models.response

import com.echo.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup
import com.echo.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer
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
 * Reads and writes a CueGroup, a structure whose single element transcriptCueGroupRenderer is
 * delegated to TranscriptCueGroupRendererSerializer. The descriptor, childSerializers, the decode
 * loop and serialize all refer to that element by index 0 and must stay in agreement.
 */
@OptIn(InternalSerializationApi::class)
object CueGroupSerializer : GeneratedSerializer<CueGroup> {
    override val descriptor: SerialDescriptor

    init {
        val result = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup", this, 1)
        // Marked not optional; this call gives the element index 0, the only index the decode loop
        // accepts.
        result.addElement("transcriptCueGroupRenderer", false)
        descriptor = result
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Not wrapped with nullable, so the child list declares the renderer as non-null.
        return arrayOf<KSerializer<*>>(TranscriptCueGroupRendererSerializer)
    }

    override fun deserialize(decoder: Decoder): CueGroup {
        val descriptor = this.descriptor
        val inputReader: CompositeDecoder = decoder.beginStructure(descriptor)
        var transcriptCueGroupRenderer: TranscriptCueGroupRenderer? = null
        // With one element the mask ends as 0 if the key never appears or 1 once it has been read;
        // plain assignment gives the same result as or-ing bit 1.
        var seen = 0
        var keepReading = true
        while (keepReading) {
            // Yields -1 when no elements remain; any index other than -1 or 0 throws
            // UnknownFieldException instead of being skipped.
            val index = inputReader.decodeElementIndex(descriptor)
            when(index) {
                -1 -> {
                    keepReading = false
                }
                0 -> {
                    // The variable is passed back as the previous value, so a repeated key hands
                    // the earlier result to the decoder.
                    transcriptCueGroupRenderer = inputReader.decodeSerializableElement(descriptor, 0, TranscriptCueGroupRendererSerializer, transcriptCueGroupRenderer)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; it must run after the loop and before the
        // object is built.
        inputReader.endStructure(descriptor)
        // If the key never appeared, the constructor receives mask 0 and a null renderer.
        return CueGroup(seen, transcriptCueGroupRenderer)
    }

    override fun serialize(encoder: Encoder, value: CueGroup) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // The renderer goes through the non-nullable write, in contrast to the nullable writes
        // used where a payload may be absent.
        output.encodeSerializableElement<TranscriptCueGroupRenderer>(descriptor, 0, TranscriptCueGroupRendererSerializer, value.transcriptCueGroupRenderer)
        output.endStructure(descriptor)
    }
}
