/*
 * Decodes and encodes the innermost view count object, a structure whose only key, simpleText, is
 * a nullable String handled by the built-in String serializer. The element is optional, and
 * VideoViewCountRendererSerializer delegates to this object. serialize writes the key only when
 * the text is non-null or the encoder asks for defaults. deserialize reads keys until -1, throws
 * on any unknown index and passes a presence bitmask with the text to the constructor.
 */
package com.echo.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ViewCountSerializer2 : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer.ViewCount> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer.ViewCount", this, 1).apply {
            addElement("simpleText", true)
        }

    /**
     * The nullable wrapper matches the nullable decode and encode calls used for simpleText.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer.ViewCount {
        var simpleText: String? = null
        var index = true
        var num = 0
        var key = decoder.beginStructure(descriptor)
        while (index) {
            var b = key.decodeElementIndex(descriptor)
            when (b) {
                -1 -> index = false
                0 -> {
                    simpleText = key.decodeNullableSerializableElement(descriptor, 0, String.serializer(), simpleText)
                    // num is 1 when simpleText appeared, even as an explicit null, and 0
                    // otherwise.
                    num = num or 1
                }
                else -> throw UnknownFieldException(b)
            }
        }
        key.endStructure(descriptor)
        return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer.ViewCount(num, simpleText)
    }

    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer.ViewCount) {
        var elementSimpleText = value.simpleText
        var descriptor = this.descriptor
        var start = encoder.beginStructure(descriptor)
        // A null simpleText is left out of the output unless defaults are to be encoded. Non-null
        // text is always written.
        if (start.shouldEncodeElementDefault(descriptor, 0) || elementSimpleText != null) {
            start.encodeNullableSerializableElement(descriptor, 0, String.serializer(), elementSimpleText)
        }
        start.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
