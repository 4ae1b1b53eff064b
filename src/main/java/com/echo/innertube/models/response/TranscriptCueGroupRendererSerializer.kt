// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.echo.innertube.models.response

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
 * Reads and writes a TranscriptCueGroupRenderer, a structure with a single element, the cues list.
 * The list serializer comes from TranscriptCueGroupRenderer.childSerializers entry 0, a lazy
 * value, and the descriptor, decode loop and serialize all refer to it by index 0.
 */
@OptIn(InternalSerializationApi::class)
object TranscriptCueGroupRendererSerializer : GeneratedSerializer<TranscriptCueGroupRenderer> {
    override val descriptor: SerialDescriptor

    init {
        val result = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.GetTranscriptResponse.Action.UpdateEngagementPanelAction.Content.TranscriptRenderer.Body.TranscriptBodyRenderer.CueGroup.TranscriptCueGroupRenderer", this, 1)
        // Marked not optional and given index 0.
        result.addElement("cues", false)
        descriptor = result
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Read from its lazy holder and not wrapped with nullable, so cues is declared non-null.
        return arrayOf<KSerializer<*>>(TranscriptCueGroupRenderer.childSerializers[0].value)
    }

    override fun deserialize(decoder: Decoder): TranscriptCueGroupRenderer {
        val descriptor = this.descriptor
        val inputReader: CompositeDecoder = decoder.beginStructure(descriptor)
        var cues: List<Cue>? = null
        // 0 while cues is missing, 1 once it has been read.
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
                    // The unchecked cast requires entry 0 to serialize List<Cue>; a repeated key
                    // passes the earlier list back as the previous value.
                    cues = inputReader.decodeSerializableElement(descriptor, 0, TranscriptCueGroupRenderer.childSerializers[0].value as KSerializer<List<Cue>>, cues)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the loop and before the object is built.
        inputReader.endStructure(descriptor)
        // The mask goes first; a missing cues key leaves the list argument null.
        return TranscriptCueGroupRenderer(seen, cues)
    }

    override fun serialize(encoder: Encoder, value: TranscriptCueGroupRenderer) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // The write uses the same entry-0 serializer and cast as the read, so both directions stay
        // in step.
        output.encodeSerializableElement<List<Cue>>(descriptor, 0, TranscriptCueGroupRenderer.childSerializers[0].value as KSerializer<List<Cue>>, value.cues)
        output.endStructure(descriptor)
    }
}
