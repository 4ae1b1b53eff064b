/*
 * Converts one watch-next content entry to and from a structure with three optional, nullable
 * keys: videoPrimaryInfoRenderer, videoSecondaryInfoRenderer and itemSectionRenderer. Each key is
 * decoded by its own serializer into a local and sets one bit, so the constructor receives which
 * keys the entry actually held. Encoding writes each renderer only if it is non-null or the format
 * asks for defaults. As a result, an entry normally serializes with just the keys it has.
 */
package com.echo.innertube.models

import com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content
import com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer
import com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoPrimaryInfoRenderer
import com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer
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
object WatchNextContentSerializer : GeneratedSerializer<Content> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content", this, 3).also {
            // All three keys are optional, so an entry holding only one of them, or none, is
            // accepted.
            it.addElement("videoPrimaryInfoRenderer", isOptional = true)
            it.addElement("videoSecondaryInfoRenderer", isOptional = true)
            it.addElement("itemSectionRenderer", isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Order must match indices 0, 1 and 2, because the descriptor reads its element descriptors
     * from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VideoPrimaryInfoRendererSerializer.nullable,
        VideoSecondaryInfoRendererSerializer.nullable,
        ItemSectionRendererSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): Content {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var loopIndex = -1
        var bitMask0 = 0
        var local0: VideoPrimaryInfoRenderer? = null
        var local1: VideoSecondaryInfoRenderer? = null
        var local2: ItemSectionRenderer? = null
        // The decoder reports only the keys present. For example, an entry with just
        // itemSectionRenderer runs the loop once for index 2, then stops on -1.
        do {
            loopIndex = input.decodeElementIndex(descriptor)
            when (loopIndex) {
                -1 -> break
                0 -> {
                    local0 = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        VideoPrimaryInfoRendererSerializer,
                        local0
                    )
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        VideoSecondaryInfoRendererSerializer,
                        local1
                    )
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ItemSectionRendererSerializer,
                        local2
                    )
                    // Bits 0b1, 0b10 and 0b100 map to indices 0, 1 and 2. The example entry above
                    // ends with mask 0b100 (4) and two null locals.
                    bitMask0 = bitMask0 or 0b100
                }
                else -> throw UnknownFieldException(loopIndex)
            }
        } while (true)
        input.endStructure(descriptor)
        // The mask comes first, then the locals in index order.
        return Content(bitMask0, local0, local1, local2)
    }

    override fun serialize(
        encoder: Encoder,
        value: Content
    ) {
        val output = encoder.beginStructure(descriptor)
        // All three checks follow the same rule: skip a null renderer unless the format wants
        // default values written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.videoPrimaryInfoRenderer != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                VideoPrimaryInfoRendererSerializer,
                value.videoPrimaryInfoRenderer
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.videoSecondaryInfoRenderer != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                VideoSecondaryInfoRendererSerializer,
                value.videoSecondaryInfoRenderer
            )
        }
        // If all three renderers are null and defaults are off, the structure is written with no
        // keys at all.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.itemSectionRenderer != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                ItemSectionRendererSerializer,
                value.itemSectionRenderer
            )
        }
        output.endStructure(descriptor)
    }
}
