/*
 * Serializes a video's secondary info renderer as a structure of two optional, nullable elements:
 * owner, delegated to VideoOwnerSerializer, and attributedDescription, delegated to
 * AttributedDescriptionSerializer. serialize writes each element only when it is non-null or the
 * format requests defaults, so with Json's default settings null parts drop out of the output.
 * deserialize collects whichever keys appear, marks each in a bit mask, and builds the renderer
 * from the mask and both values. Together with AttributedDescriptionSerializer it forms a
 * two-level chain down to the description string.
 */
package com.echo.innertube.models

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
object VideoSecondaryInfoRendererSerializer :
    GeneratedSerializer<YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer",
        this,
        2
    ).apply {
        // Both elements are optional, so an empty object is valid input; it decodes to two nulls
        // with composite 0.
        addElement("owner", isOptional = true)
        addElement("attributedDescription", isOptional = true)
    }

    override fun serialize(
        encoder: Encoder,
        value: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer
    ) {
        val structureDecoder = encoder.beginStructure(descriptor)
        // Each element has its own check: a renderer with owner set and attributedDescription =
        // null encodes only the owner key under Json with encodeDefaults off.
        if (structureDecoder.shouldEncodeElementDefault(descriptor, 0) || value.owner !== null) {
            structureDecoder.encodeNullableSerializableElement(
                descriptor,
                0,
                VideoOwnerSerializer,
                value.owner
            )
        }
        if (structureDecoder.shouldEncodeElementDefault(descriptor, 1) || value.attributedDescription !== null) {
            // AttributedDescriptionSerializer writes the nested object and applies the same skip
            // rule to its content field.
            structureDecoder.encodeNullableSerializableElement(
                descriptor,
                1,
                AttributedDescriptionSerializer,
                value.attributedDescription
            )
        }
        structureDecoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer {
        val structureDecoder = decoder.beginStructure(descriptor)
        var index = 0
        var composite = 0
        var owner: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.Owner? = null
        var attributedDescription: YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer.AttributedDescription? = null

        // The outer loop makes a single pass; the inner loop reads keys until the decoder returns
        // -1 for the end of the object.
        loop@ while (true) {
            while (index != -1) {
                index = structureDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                    }
                    0 -> {
                        owner = structureDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            VideoOwnerSerializer,
                            owner
                        )
                        composite = composite or 1
                    }
                    1 -> {
                        attributedDescription = structureDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            AttributedDescriptionSerializer,
                            attributedDescription
                        )
                        // Input with only attributedDescription gives composite 2, and input with
                        // both keys gives 3.
                        composite = composite or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            structureDecoder.endStructure(descriptor)
            // This call comes after endStructure, with the mask first and then the values in
            // element order.
            return YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results.Content.VideoSecondaryInfoRenderer(composite, owner, attributedDescription)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both entries are nullable, matching the nullable encode and decode calls for indices 0
        // and 1.
        return arrayOf(
            VideoOwnerSerializer.nullable,
            AttributedDescriptionSerializer.nullable
        )
    }
}
