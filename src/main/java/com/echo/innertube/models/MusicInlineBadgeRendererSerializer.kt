/*
 * Reads and writes a music inline badge as a structure with one required icon element, whose
 * contents IconSerializer handles. serialize writes icon unconditionally. deserialize collects it,
 * notes its presence in bit 0 of a mask, and builds the badge from the mask and the icon.
 */
package com.echo.innertube.models

import innertube.serializers.IconSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicInlineBadgeRendererSerializer : GeneratedSerializer<Badges.MusicInlineBadgeRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.echo.innertube.models.Badges.MusicInlineBadgeRenderer",
        this,
        1
    ).apply {
        // The element is non-optional, so serialize never skips icon.
        addElement("icon", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: Badges.MusicInlineBadgeRenderer) {
        val structureDecoder = encoder.beginStructure(descriptor)
        structureDecoder.encodeSerializableElement(
            descriptor,
            0,
            IconSerializer,
            value.icon
        )
        structureDecoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Badges.MusicInlineBadgeRenderer {
        val structureDecoder = decoder.beginStructure(descriptor)
        var index = 0
        var composite = 0
        var icon: Icon? = null

        // A single-pass outer loop wraps an inner loop that runs until -1; with no icon key the
        // loop ends at once, leaving icon null and composite 0.
        loop@ while (true) {
            while (index != -1) {
                index = structureDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                    }
                    0 -> {
                        icon = structureDecoder.decodeSerializableElement(descriptor, 0, IconSerializer, icon)
                        composite = composite or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            structureDecoder.endStructure(descriptor)
            // For {"icon":{...}} the constructor receives composite 1 and the decoded icon.
            return Badges.MusicInlineBadgeRenderer(composite, icon)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The array must hold exactly one serializer, for element index 0.
        return arrayOf(IconSerializer)
    }
}
