/*
 * Converts MusicCardShelfRenderer.Content, an object with the single key
 * musicResponsiveListItemRenderer, using MusicResponsiveListItemRendererSerializer for its value.
 * deserialize loops over the keys the decoder reports and marks the key as seen. After the
 * structure ends, it throws a missing-field error if the key never appeared. serialize always
 * writes the key, writing null when the renderer is null, so its own output passes that check when
 * decoded again.
 */
package com.echo.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MusicCardShelfContentSerializer : GeneratedSerializer<MusicCardShelfRenderer.Content> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.MusicCardShelfRenderer.Content", this, 1).apply {
            addElement("musicResponsiveListItemRenderer", false)
        }

    override fun deserialize(decoder: Decoder): MusicCardShelfRenderer.Content {
        val r = decoder.beginStructure(descriptor)
        var renderer: MusicResponsiveListItemRenderer? = null
        // Bit 1 is set whenever the key is read, whether its value was null or not, so a key given
        // as null still counts as present.
        var seen = 0
        var reading = true
        while (reading) {
            val index = r.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    renderer = r.decodeNullableSerializableElement(descriptor, 0, MusicResponsiveListItemRendererSerializer, renderer)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        r.endStructure(descriptor)
        // The element is required, even though its value may be null
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return MusicCardShelfRenderer.Content(musicResponsiveListItemRenderer = renderer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // The nullable wrapper matches decodeNullableSerializableElement in deserialize and the
        // nullable encode in serialize.
        return arrayOf(MusicResponsiveListItemRendererSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: MusicCardShelfRenderer.Content) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, MusicResponsiveListItemRendererSerializer, value.musicResponsiveListItemRenderer)
        composite.endStructure(descriptor)
    }

}
