/*
 * Converts MusicCardShelfRenderer.Header, an object whose single key
 * musicCardShelfHeaderBasicRenderer must be present and hold a non-null value. deserialize reads
 * keys until the decoder reports -1, rejects any other index, and throws a missing-field error if
 * the key never came. serialize writes that one element with
 * MusicCardShelfHeaderBasicRendererSerializer, so its output always carries the key that
 * deserialize demands.
 */
package com.echo.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MusicCardShelfHeaderSerializer : GeneratedSerializer<MusicCardShelfRenderer.Header> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.MusicCardShelfRenderer.Header", this, 1).apply {
            addElement("musicCardShelfHeaderBasicRenderer", false)
        }

    override fun deserialize(decoder: Decoder): MusicCardShelfRenderer.Header {
        val r = decoder.beginStructure(descriptor)
        var renderer: MusicCardShelfRenderer.Header.MusicCardShelfHeaderBasicRenderer? = null
        var seen = 0
        var reading = true
        while (reading) {
            val index = r.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    renderer = r.decodeSerializableElement(descriptor, 0, MusicCardShelfHeaderBasicRendererSerializer, renderer)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        r.endStructure(descriptor)
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // renderer!! cannot throw here, because bit 1 is set only after decodeSerializableElement
        // has returned a non-null renderer.
        return MusicCardShelfRenderer.Header(musicCardShelfHeaderBasicRenderer = renderer!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // Unlike the Content serializers, this child is not wrapped in nullable, matching the
        // non-null decode and encode calls for element 0.
        return arrayOf(MusicCardShelfHeaderBasicRendererSerializer)
    }

    override fun serialize(encoder: Encoder, value: MusicCardShelfRenderer.Header) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, MusicCardShelfHeaderBasicRendererSerializer, value.musicCardShelfHeaderBasicRenderer)
        composite.endStructure(descriptor)
    }

}
