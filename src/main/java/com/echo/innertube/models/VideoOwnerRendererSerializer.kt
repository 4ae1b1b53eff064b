/*
 * Encodes and decodes the VideoOwnerRenderer model as a structure of four optional, nullable
 * elements: thumbnail, subscriberCountText, title and navigationEndpoint, each handled by its own
 * serializer. Unlike the serializers above with required elements, this one marks every element
 * optional. It writes an element only when the element is non-null or the encoder asks for
 * defaults to be encoded, so null fields can be left out of the output. Decoding takes the keys in
 * any order, sets one bit per element found, and passes the mask and the four values to the
 * model's constructor. VideoOwnerSerializer uses this object for its videoOwnerRenderer element.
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
import innertube.serializers.NavigationEndpointSerializer

@OptIn(InternalSerializationApi::class)
internal object VideoOwnerRendererSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer", this, 4).apply {
        // isOptional = true marks each of these keys as one the input may lack, and all four
        // elements carry the flag.
        addElement("thumbnail", isOptional = true)
        addElement("subscriberCountText", isOptional = true)
        addElement("title", isOptional = true)
        addElement("navigationEndpoint", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VideoOwnerThumbnailSerializer.nullable,
        VideoOwnerSubscriberCountTextSerializer.nullable,
        VideoOwnerTitleSerializer.nullable,
        NavigationEndpointSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault reports whether the encoder wants default-valued elements
            // written. When it returns false, a null thumbnail is left out entirely. When it
            // returns true, the null is passed on.
            if (shouldEncodeElementDefault(descriptor, 0) || value.thumbnail != null) {
                encodeNullableSerializableElement(descriptor, 0, VideoOwnerThumbnailSerializer, value.thumbnail)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.subscriberCountText != null) {
                encodeNullableSerializableElement(descriptor, 1, VideoOwnerSubscriberCountTextSerializer, value.subscriberCountText)
            }
            // For example, if the format does not encode defaults, a value whose
            // subscriberCountText is null and whose title is non-null writes the title key but no
            // subscriberCountText key.
            if (shouldEncodeElementDefault(descriptor, 2) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 2, VideoOwnerTitleSerializer, value.title)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.navigationEndpoint != null) {
                encodeNullableSerializableElement(descriptor, 3, NavigationEndpointSerializer, value.navigationEndpoint)
            }
        }
    }

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer {
        return decoder.decodeStructure(descriptor) {
            var thumbnail: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Thumbnail? = null
            var subscriberCount: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.SubscriberCountText? = null
            var title: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer.Title? = null
            var endpoint: NavigationEndpoint? = null
            // Bit mask of the elements found in the input
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        thumbnail = decodeNullableSerializableElement(descriptor, 0, VideoOwnerThumbnailSerializer, thumbnail)
                        seen = seen or (1 shl 0)
                    }
                    1 -> {
                        subscriberCount = decodeNullableSerializableElement(descriptor, 1, VideoOwnerSubscriberCountTextSerializer, subscriberCount)
                        seen = seen or (1 shl 1)
                    }
                    2 -> {
                        title = decodeNullableSerializableElement(descriptor, 2, VideoOwnerTitleSerializer, title)
                        seen = seen or (1 shl 2)
                    }
                    3 -> {
                        endpoint = decodeNullableSerializableElement(descriptor, 3, NavigationEndpointSerializer, endpoint)
                        // A renderer with thumbnail, title and navigationEndpoint but no
                        // subscriberCountText sets bits 0, 2 and 3, giving seen = 1 + 4 + 8 = 13.
                        seen = seen or (1 shl 3)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // The mask comes first, then the values in descriptor index order. The local named
            // subscriberCount carries the subscriberCountText element.
            YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner.VideoOwnerRenderer(
                seen,
                thumbnail,
                subscriberCount,
                title,
                endpoint
            )
        }
    }
}
