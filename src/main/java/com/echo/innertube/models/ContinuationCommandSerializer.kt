/*
 * Converts a continuation command, a pair of optional strings named token and request, to and from
 * any kotlinx.serialization format. serialize writes each field only when it is non-null or the
 * format asks for defaults to be encoded. deserialize reads keys in whatever order the decoder
 * reports them and records the fields it sees in a bit set. It then passes that bit set and the
 * two values to the model's constructor. ContinuationEndpointSerializer2 uses this object for its
 * nested command field.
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
object ContinuationCommandSerializer : GeneratedSerializer<com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand> {
    /**
     * Element order fixes the indices used below: token is 0 and request is 1. Both are flagged
     * optional, so a format may leave either key out of its input without error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand", this, 2).apply {
        this.addElement("token", true)
        this.addElement("request", true)
    }

    override fun serialize(encoder: Encoder, value: com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Suppose token is null and the format does not encode defaults: the key is then skipped
        // entirely. A token such as "abc" is always written.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || value.token != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.token)
        }

        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || value.request != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.request)
        }

        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand {
        var index: Int // bit set of the elements read so far
        var token: String?
        var request: String?
        index = 0
        token = null
        request = null
        val structureDecoder = decoder.beginStructure(descriptor)

        var shouldDecode = true
        while (shouldDecode) {
            // decodeElementIndex returns the next element's index in stream order, not descriptor
            // order, or -1 once the object ends, which stops the loop.
            val elementIndex = structureDecoder.decodeElementIndex(descriptor)
            when {
                elementIndex != -1 -> when {
                    elementIndex == 0 -> {
                        token = structureDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), token)
                        // Bit 0 marks token and bit 1 marks request. Reading both keys leaves
                        // index at 3, and reading only request leaves it at 2.
                        index = index or 1
                    }
                    // Any index other than 0 or 1 ends up here and aborts decoding with
                    // UnknownFieldException.
                    elementIndex != 1 -> {
                        throw UnknownFieldException(elementIndex)
                    }
                    else -> {
                        request = structureDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), request)
                        index = index or 2
                    }
                }
                else -> shouldDecode = false
            }
        }

        structureDecoder.endStructure(descriptor)
        // The constructor takes the seen-bit set first, then the fields in descriptor order. A
        // missing key reaches it as null together with a cleared bit.
        return com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.ItemSectionRenderer.Content.ContinuationItemRenderer.ContinuationEndpoint.ContinuationCommand(index, token, request)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The order must match the addElement calls, because the descriptor built with this serializer
     * takes its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable, String.serializer().nullable)
}
