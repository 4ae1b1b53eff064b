/*
 * Converts a continuation endpoint, which holds optional clickTrackingParams text and an optional
 * nested continuation command. In both directions the nested command is handed to
 * ContinuationCommandSerializer, so that serializer's null-skipping rules apply inside this one.
 * Each field here is written only when it is non-null, unless the format encodes defaults. When
 * reading, keys may arrive in any order and each one sets one bit in a seen mask. The mask and
 * both values then go to the model's constructor. ContinuationItemRendererSerializer2 uses this
 * object for its endpoint field.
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
object ContinuationEndpointSerializer2 : GeneratedSerializer<com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint> {
    /**
     * Index 0 is clickTrackingParams and index 1 is continuationCommand. These positions must stay
     * in step with serialize, deserialize and childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint", this, 2).apply {
        this.addElement("clickTrackingParams", true)
        this.addElement("continuationCommand", true)
    }

    override fun serialize(encoder: Encoder, value: com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint) {
        val structEncoder = encoder.beginStructure(descriptor)
        // With a null clickTrackingParams and a format that leaves out defaults, no key is emitted
        // for it.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || value.clickTrackingParams != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.clickTrackingParams)
        }

        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.continuationCommand != null) {
            // Writing the nested object opens a new structure through
            // ContinuationCommandSerializer, so its token and request follow their own rule about
            // writing only non-null values.
            structEncoder.encodeNullableSerializableElement<com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand>(descriptor, 1, ContinuationCommandSerializer, value.continuationCommand)
        }

        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint {
        var index: Int // bit set of the elements read so far
        var clickTrackingParams: String?
        var continuationCommand: com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand?
        index = 0
        clickTrackingParams = null
        continuationCommand = null
        val structureDecoder = decoder.beginStructure(descriptor)

        var shouldDecode = true
        while (shouldDecode) {
            // Keys come in input order. A -1 marks the end of the object and clears shouldDecode.
            val elementIndex = structureDecoder.decodeElementIndex(descriptor)
            when {
                elementIndex != -1 -> when {
                    elementIndex == 0 -> {
                        clickTrackingParams = structureDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), clickTrackingParams)
                        // Setting bit 0 records that clickTrackingParams was present. An endpoint
                        // with both keys ends with index 3.
                        index = index or 1
                    }
                    elementIndex != 1 -> {
                        // Only indices 0 and 1 exist in the descriptor, so any other index aborts
                        // with UnknownFieldException.
                        throw UnknownFieldException(elementIndex)
                    }
                    else -> {
                        // The command read so far, null on first sight, is passed as the previous
                        // value. If continuationCommand appears twice, the second read gets the
                        // first result.
                        continuationCommand = structureDecoder.decodeNullableSerializableElement(descriptor, 1, ContinuationCommandSerializer, continuationCommand)
                        index = index or 2
                    }
                }
                else -> shouldDecode = false
            }
        }

        structureDecoder.endStructure(descriptor)
        // Both values are null and index is 0 when the input object was empty.
        return com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint(index, clickTrackingParams, continuationCommand)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The nested serializer is wrapped with nullable so the descriptor reports element 1 as
     * nullable, matching the nullable encode and decode calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, ContinuationCommandSerializer.nullable)
}
