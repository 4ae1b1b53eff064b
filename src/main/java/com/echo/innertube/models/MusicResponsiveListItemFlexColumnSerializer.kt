/*
 * Wraps a flex column renderer in a one-element structure keyed
 * musicResponsiveListItemFlexColumnRenderer and delegates its body to
 * MusicResponsiveListItemFlexColumnRendererSerializer. The element carries a JsonNames alias, so
 * Json input keyed musicResponsiveListItemFixedColumnRenderer decodes into the same field.
 * Encoding always writes the primary key. Decoding fills the renderer, sets bit 0 of a mask, and
 * passes both to the FlexColumn constructor.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonNames

@OptIn(InternalSerializationApi::class)
object MusicResponsiveListItemFlexColumnSerializer :
    GeneratedSerializer<MusicResponsiveListItemRenderer.FlexColumn> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.echo.innertube.models.MusicResponsiveListItemRenderer.FlexColumn",
        this,
        1
    ).apply {
        // Index 0 is the only element, and serialize, deserialize and childSerializers all refer
        // to it by that index.
        addElement("musicResponsiveListItemFlexColumnRenderer", isOptional = false)
        // pushAnnotation attaches to the most recently added element, so this call must stay right
        // after addElement. Json matches the alias only while its useAlternativeNames setting is
        // on, which is the default.
        pushAnnotation(JsonNames("musicResponsiveListItemFixedColumnRenderer"))
    }

    override fun serialize(
        encoder: Encoder,
        value: MusicResponsiveListItemRenderer.FlexColumn
    ) {
        val structureDecoder = encoder.beginStructure(descriptor)
        // Output always uses the primary key, never the alias, so a decoded fixed-column entry
        // re-encodes under musicResponsiveListItemFlexColumnRenderer.
        structureDecoder.encodeSerializableElement(
            descriptor,
            0,
            MusicResponsiveListItemFlexColumnRendererSerializer,
            value.musicResponsiveListItemFlexColumnRenderer
        )
        structureDecoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.FlexColumn {
        val structureDecoder = decoder.beginStructure(descriptor)
        var index = 0
        var composite = 0
        var renderer: MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer? =
            null

        loop@ while (true) {
            while (index != -1) {
                index = structureDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                    }
                    0 -> {
                        // Both key spellings map to index 0; if input holds both, renderer takes
                        // the result of the later decode.
                        renderer = structureDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            MusicResponsiveListItemFlexColumnRendererSerializer,
                            renderer
                        )
                        composite = composite or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            structureDecoder.endStructure(descriptor)
            // When neither key appears, the renderer is null and composite is 0.
            return MusicResponsiveListItemRenderer.FlexColumn(composite, renderer)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(MusicResponsiveListItemFlexColumnRendererSerializer)
    }
}
