/*
 * Converts the attributed-description model of a video's secondary info to and from a structure
 * with one optional, nullable string element named content. serialize writes content only when it
 * is non-null or when the format asks for defaults. deserialize reads keys in whatever order the
 * decoder yields them and tracks the elements it has seen in a bit mask, which goes to the model
 * constructor along with the value. VideoSecondaryInfoRendererSerializer uses this object for its
 * attributedDescription element.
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
object AttributedDescriptionSerializer :
    GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription> {
    /**
     * The element count of 1 must match the single addElement call, and the name string identifies
     * the model type in the descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription",
        this,
        1
    ).apply {
        // isOptional = true lets input omit the content key; deserialize then keeps its local null
        // and leaves bit 0 clear.
        addElement("content", isOptional = true)
    }

    override fun serialize(
        encoder: Encoder,
        value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription
    ) {
        val structureDecoder = encoder.beginStructure(descriptor)
        // Under Json's default encodeDefaults = false, a null content is skipped, so an instance
        // with content = null encodes as {}; a non-null value is always written.
        if (structureDecoder.shouldEncodeElementDefault(descriptor, 0) || value.content !== null) {
            structureDecoder.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.content
            )
        }
        structureDecoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription {
        val structureDecoder = decoder.beginStructure(descriptor)
        var index = 0
        var composite = 0
        var content: String? = null

        // The outer loop runs once: the inner loop consumes elements until decodeElementIndex
        // returns -1 for done, then endStructure runs and the method returns.
        loop@ while (true) {
            while (index != -1) {
                index = structureDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                    }
                    0 -> {
                        content = structureDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            content
                        )
                        // Bit 0 marks that content appeared: input {"content":"x"} yields
                        // composite 1 and content "x", while {} yields 0 and null.
                        composite = composite or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            structureDecoder.endStructure(descriptor)
            return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription(
                composite,
                content
            )
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // There is one entry per element, in index order, made nullable to match the String?
        // content.
        return arrayOf(String.serializer().nullable)
    }
}
