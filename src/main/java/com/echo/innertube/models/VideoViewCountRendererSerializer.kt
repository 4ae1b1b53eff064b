/*
 * Handles the view count wrapper inside a video's primary info: a structure with one optional key,
 * viewCount, whose content goes through ViewCountSerializer2. Unlike most structures in this
 * package, the element is declared optional. serialize skips it when it is null and the encoder's
 * shouldEncodeElementDefault returns false. deserialize accepts the key with the usual loop that
 * runs until -1, plus a presence bitmask.
 */
package com.echo.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object VideoViewCountRendererSerializer : GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer", this, 1).apply {
            // Passing true marks viewCount as optional in the descriptor, so its absence is
            // allowed.
            addElement("viewCount", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ViewCountSerializer2.nullable)

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer {
        var viewCount: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer.ViewCount? = null
        var flags = 0
        var index = true
        var key = decoder.beginStructure(descriptor)
        while (index) {
            var b = key.decodeElementIndex(descriptor)
            when (b) {
                0 -> {
                    viewCount = key.decodeNullableSerializableElement(descriptor, 0, ViewCountSerializer2, viewCount)
                    // Bit 1 shows that the key appeared. If the key is absent, flags stays 0 and
                    // viewCount stays null.
                    flags = flags or 1
                }
                -1 -> index = false
                else -> throw UnknownFieldException(b)
            }
        }
        key.endStructure(descriptor)
        return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer(flags, viewCount)
    }

    override fun serialize(encoder: Encoder, value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer.ViewCount.VideoViewCountRenderer) {
        var elementViewCount = value.viewCount
        var descriptor = this.descriptor
        var start = encoder.beginStructure(descriptor)
        // For example, with viewCount null and an encoder set not to write defaults, the key is
        // left out. A non-null value is always written.
        if (start.shouldEncodeElementDefault(descriptor, 0) || elementViewCount != null) {
            start.encodeNullableSerializableElement(descriptor, 0, ViewCountSerializer2, elementViewCount)
        }
        start.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
