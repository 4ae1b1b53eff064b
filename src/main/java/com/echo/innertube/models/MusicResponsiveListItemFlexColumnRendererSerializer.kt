/*
 * Converts a flex column renderer to and from a one-element structure whose text element is a
 * nullable Runs value delegated to RunsSerializer. Because text is declared non-optional,
 * serialize always writes it through the nullable element call, so a null text is emitted as an
 * explicit null rather than dropped. deserialize accepts text or null, records it in bit 0, and
 * builds the renderer from the mask and the value. MusicResponsiveListItemFlexColumnSerializer
 * nests this serializer under its single element.
 */
package com.echo.innertube.models

import innertube.serializers.RunsSerializer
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
object MusicResponsiveListItemFlexColumnRendererSerializer :
    GeneratedSerializer<MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.echo.innertube.models.MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer",
        this,
        1
    ).apply {
        // Because the element is non-optional, serialize has no shouldEncodeElementDefault check
        // and always writes the key.
        addElement("text", isOptional = false)
    }

    override fun serialize(
        encoder: Encoder,
        value: MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer
    ) {
        val structureDecoder = encoder.beginStructure(descriptor)
        // With Json, text = null produces {"text":null}, which matches the nullable
        // childSerializers entry, so deserialize reads it back as null.
        structureDecoder.encodeNullableSerializableElement(
            descriptor,
            0,
            RunsSerializer,
            value.text
        )
        structureDecoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer {
        val structureDecoder = decoder.beginStructure(descriptor)
        var index = 0
        var composite = 0
        var text: Runs? = null

        loop@ while (true) {
            while (index != -1) {
                index = structureDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                    }
                    0 -> {
                        // A JSON null here yields text = null but still sets bit 0, so composite 1
                        // does not distinguish null text from real text; only an absent key leaves
                        // composite 0.
                        text = structureDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            RunsSerializer,
                            text
                        )
                        composite = composite or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            structureDecoder.endStructure(descriptor)
            return MusicResponsiveListItemRenderer.FlexColumn.MusicResponsiveListItemFlexColumnRenderer(
                composite,
                text
            )
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper keeps the element descriptor in line with the nullable encode and
        // decode calls.
        return arrayOf(RunsSerializer.nullable)
    }
}
