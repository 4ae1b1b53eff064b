/*
 * Reads and writes a header thumbnail renderer that holds a nested renderer of its own type and an
 * optional list of thumbnails. Element 0 is handled by this same object, so serialize and
 * deserialize recurse once for each level of nesting in the input. Element 1 uses the serializer
 * in slot 1 of the class's `$childSerializers` array. deserialize collects both values along with
 * a bit mask of seen indices and passes them to the constructor.
 */
package com.echo.innertube.models.response

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicThumbnailRendererSerializer : GeneratedSerializer<BrowseResponse.Header.MusicThumbnailRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.BrowseResponse.Header.MusicThumbnailRenderer", this, 2).apply {
        addElement("musicThumbnailRenderer", false)
        addElement("thumbnails", false)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Header.MusicThumbnailRenderer) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Fetched once per call; only slot 1 is read, for the thumbnails list.
        val cArray = BrowseResponse.Header.MusicThumbnailRenderer.`$childSerializers`
        // This is recursive: the nested renderer is written by this same object, which then writes
        // its own two elements in turn.
        compositeEncoder.encodeSerializableElement(descriptor, 0, MusicThumbnailRendererSerializer, value.musicThumbnailRenderer)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, cArray[1].value, value.thumbnails)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicThumbnailRenderer {
        var index: Int
        var musicThumbnailRenderer: Any? = null
        var thumbnails: Any? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        var seenMask = 0
        val cArray = BrowseResponse.Header.MusicThumbnailRenderer.`$childSerializers`
        var reading = true
        while (reading) {
            // Reading stops at -1; an input with only a thumbnails key gives seenMask 2 and leaves
            // the nested renderer null.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    musicThumbnailRenderer = compositeDecoder.decodeSerializableElement(descriptor, 0, MusicThumbnailRendererSerializer, musicThumbnailRenderer)
                    seenMask = seenMask or 1
                }
                1 -> {
                    // The list serializer comes from the same slot used in serialize, and the
                    // earlier value is passed back in for a repeated key.
                    thumbnails = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, cArray[1].value, thumbnails)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The casts accept null, so either element may be absent from the input when this line
        // runs.
        return BrowseResponse.Header.MusicThumbnailRenderer(seenMask, musicThumbnailRenderer as BrowseResponse.Header.MusicThumbnailRenderer?, thumbnails as List<BrowseResponse.Header.MusicThumbnail>?)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val cArray = BrowseResponse.Header.MusicThumbnailRenderer.`$childSerializers`
        // Field 0 is this object left unwrapped, matching the non-null encode and decode calls used for it. Field 1
        // takes the same child-serializer slot as encode and decode.
        return arrayOf(MusicThumbnailRendererSerializer, cArray[1].value.nullable) as Array<KSerializer<*>>
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
