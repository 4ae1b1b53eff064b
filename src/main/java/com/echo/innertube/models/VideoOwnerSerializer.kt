/*
 * Encodes and decodes the VideoSecondaryInfoRenderer.Owner model as a structure with one optional,
 * nullable element, videoOwnerRenderer, handled by VideoOwnerRendererSerializer. On output the
 * element is written only if it is non-null or the encoder asks for defaults, so an owner without
 * a renderer can serialize as an empty structure. On input the loop keeps the renderer if its key
 * appears and records that in a bit mask. It then builds the Owner from the mask and the renderer.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object VideoOwnerSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner", this, 1).apply {
        addElement("videoOwnerRenderer", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(VideoOwnerRendererSerializer.nullable)

    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner) {
        encoder.encodeStructure(descriptor) {
            // If defaults are not encoded and videoOwnerRenderer is null, nothing is written
            // between the structure's begin and end. If defaults are encoded, the null is handed
            // to the encoder.
            if (shouldEncodeElementDefault(descriptor, 0) || value.videoOwnerRenderer != null) {
                encodeNullableSerializableElement(descriptor, 0, VideoOwnerRendererSerializer, value.videoOwnerRenderer)
            }
        }
    }

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner {
        return decoder.decodeStructure(descriptor) {
            var renderer: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer? = null
            // Bit mask of the elements found in the input
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        renderer = decodeNullableSerializableElement(descriptor, 0, VideoOwnerRendererSerializer, renderer)
                        seen = seen or (1 shl 0)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // A missing key leaves seen = 0 and renderer = null. An input with videoOwnerRenderer,
            // even as an explicit null, gives seen = 1.
            YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner(seen, renderer)
        }
    }
}
