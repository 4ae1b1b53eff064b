/*
 * Converts a continuation item renderer: an optional trigger string plus an optional continuation
 * endpoint. The endpoint is delegated to ContinuationEndpointSerializer2, which in turn uses
 * ContinuationCommandSerializer. A single call here therefore walks the whole chain from renderer
 * to endpoint to command. Writing skips null fields unless the format encodes defaults. Reading
 * gathers fields in any order into a two-bit seen mask and passes the mask and values to the
 * renderer's constructor.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ContinuationItemRendererSerializer2 : GeneratedSerializer<com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer> {
    /**
     * trigger sits at index 0 and continuationEndpoint at index 1. Both are optional, so input
     * lacking either key still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer", this, 2).apply {
        this.addElement("trigger", true)
        this.addElement("continuationEndpoint", true)
    }

    override fun serialize(encoder: Encoder, value: com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer) {
        val structEncoder = encoder.beginStructure(descriptor)
        // A trigger of "x" is always written. A null trigger is written only if the format asks
        // for defaults.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || value.trigger != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.trigger)
        }

        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.continuationEndpoint != null) {
            // Encoding the endpoint hands control to ContinuationEndpointSerializer2, which opens
            // its own nested structure.
            structEncoder.encodeNullableSerializableElement<com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint>(descriptor, 1, ContinuationEndpointSerializer2, value.continuationEndpoint)
        }

        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer {
        var index: Int // bit set of the elements read so far
        var trigger: String?
        var continuationEndpoint: com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint?
        index = 0
        trigger = null
        continuationEndpoint = null
        val structureDecoder = decoder.beginStructure(descriptor)

        var shouldDecode = true
        while (shouldDecode) {
            // decodeElementIndex reports keys as they occur in the input and returns -1 after the
            // last one.
            val elementIndex = structureDecoder.decodeElementIndex(descriptor)
            when {
                elementIndex != -1 -> when {
                    elementIndex == 0 -> {
                        trigger = structureDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), trigger)
                        // Bit 0 records trigger, so a renderer with only trigger ends with index
                        // 1.
                        index = index or 1
                    }
                    elementIndex != 1 -> {
                        // Any index besides 0 and 1 throws UnknownFieldException and stops
                        // decoding this renderer.
                        throw UnknownFieldException(elementIndex)
                    }
                    else -> {
                        // The endpoint decoded so far is passed as the previous value. On a
                        // repeated key, the serializer receives it alongside the new input.
                        continuationEndpoint = structureDecoder.decodeNullableSerializableElement(descriptor, 1, ContinuationEndpointSerializer2, continuationEndpoint)
                        // Bit 1 (value 2) records continuationEndpoint. Both keys together give
                        // index 3.
                        index = index or 2
                    }
                }
                else -> shouldDecode = false
            }
        }

        structureDecoder.endStructure(descriptor)
        // The seen mask goes first, followed by trigger and continuationEndpoint in descriptor
        // order.
        return com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer(index, trigger, continuationEndpoint)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries must line up with the addElement order, because the descriptor draws its element
     * types from here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, ContinuationEndpointSerializer2.nullable)
}
