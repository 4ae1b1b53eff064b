/*
 * Converts TwoColumnWatchNextResults.Results.Results to and from a structure with one optional,
 * nullable element, contents, which is a list of watch-next Content entries. childSerializers,
 * deserialize and serialize each take the list serializer from entry 0 of the model class's
 * childSerializers array, read its value and cast it to a serializer for List<Content>. Decoding
 * records the presence of contents in bit 0. Encoding drops a null list unless the format wants
 * defaults.
 */
package com.echo.innertube.models

import com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults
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
object WatchNextResultsListSerializer : GeneratedSerializer<TwoColumnWatchNextResults.Results.Results> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results.Results", this, 1).also {
            it.addElement("contents", isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Takes the list serializer from the model class's own array, so both describe element 0 with
     * the same serializer. The .nullable wrapper allows a null list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (TwoColumnWatchNextResults.Results.Results.childSerializers[0].value as KSerializer<List<TwoColumnWatchNextResults.Results.Results.Content>>).nullable,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): TwoColumnWatchNextResults.Results.Results {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var loopIndex = -1
        var bitMask0 = 0
        // Null both when the key is missing and when it holds an explicit null; bit 0 is what
        // tells these two cases apart.
        var local0: List<TwoColumnWatchNextResults.Results.Results.Content>? = null
        do {
            loopIndex = input.decodeElementIndex(descriptor)
            when (loopIndex) {
                -1 -> break
                0 -> {
                    // The previously decoded list is passed as previousValue, so a repeated
                    // contents key gives the list serializer the earlier list to work from.
                    local0 = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        TwoColumnWatchNextResults.Results.Results.childSerializers[0].value as KSerializer<List<TwoColumnWatchNextResults.Results.Results.Content>>,
                        local0
                    )
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(loopIndex)
            }
        } while (true)
        input.endStructure(descriptor)
        return TwoColumnWatchNextResults.Results.Results(bitMask0, local0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: TwoColumnWatchNextResults.Results.Results
    ) {
        val output = encoder.beginStructure(descriptor)
        // Looked up once per call and reused for the encode below.
        val cached0 =
            TwoColumnWatchNextResults.Results.Results.childSerializers[0].value as KSerializer<List<TwoColumnWatchNextResults.Results.Results.Content>>
        // An empty list is non-null and is still written; only a null list is skipped when
        // defaults are off.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.contents != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                cached0,
                value.contents
            )
        }
        output.endStructure(descriptor)
    }
}
