/*
 * Converts a visual header made of a title, a foreground thumbnail and an optional background
 * thumbnail between object and encoder form. The title goes through the Runs serializer and both
 * images go through the ThumbnailRenderer serializer, in descriptor order 0 to 2. deserialize
 * reads elements in whatever order the decoder yields them and sets one mask bit for each index
 * read. Once the structure has ended, it passes the mask and the values to the constructor.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.Runs
import com.echo.innertube.models.ThumbnailRenderer
import com.echo.innertube.models.ThumbnailRendererSerializer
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
import innertube.serializers.RunsSerializer

/**
 * title and foregroundThumbnail use the non-null calls, and thumbnail the nullable ones. childSerializers() leaves
 * exactly the first two unwrapped, so all three places must change together.
 */
object MusicVisualHeaderRendererSerializer : GeneratedSerializer<BrowseResponse.Header.MusicVisualHeaderRenderer> {
    /**
     * The three names registered here take positions 0, 1 and 2, the indices used in serialize,
     * deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.BrowseResponse.Header.MusicVisualHeaderRenderer", this, 3).apply {
        addElement("title", false)
        addElement("foregroundThumbnail", false)
        addElement("thumbnail", false)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Header.MusicVisualHeaderRenderer) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, RunsSerializer, value.title)
        compositeEncoder.encodeSerializableElement(descriptor, 1, ThumbnailRendererSerializer, value.foregroundThumbnail)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ThumbnailRendererSerializer, value.thumbnail)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicVisualHeaderRenderer {
        // These are declared in a different order from the descriptor; only the indices in the
        // when branches decide which local each element fills.
        var foregroundThumbnail: Any? = null
        var thumbnail: Any? = null
        var title: Any? = null
        var index: Int
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Example: foregroundThumbnail and thumbnail without title give 2 or 4, which is 6, and
        // title reaches the constructor as null.
        var seenMask = 0
        var reading = true
        while (reading) {
            // -1 ends the loop; indices above 2 throw UnknownFieldException.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    title = compositeDecoder.decodeSerializableElement(descriptor, 0, RunsSerializer, title)
                    seenMask = seenMask or 1
                }
                1 -> {
                    foregroundThumbnail = compositeDecoder.decodeSerializableElement(descriptor, 1, ThumbnailRendererSerializer, foregroundThumbnail)
                    seenMask = seenMask or 2
                }
                2 -> {
                    // The earlier value is passed back in, so a repeated thumbnail key reaches the
                    // decoder with what was already read.
                    thumbnail = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ThumbnailRendererSerializer, thumbnail)
                    seenMask = seenMask or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments follow descriptor order with title first, even though title was the last local
        // declared.
        return BrowseResponse.Header.MusicVisualHeaderRenderer(seenMask, title as Runs?, foregroundThumbnail as ThumbnailRenderer?, thumbnail as ThumbnailRenderer?)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RunsSerializer, ThumbnailRendererSerializer, ThumbnailRendererSerializer.nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
