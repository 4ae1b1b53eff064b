/*
 * Converts TwoColumnWatchNextResults.Results, the outer wrapper, to and from a structure with one
 * optional, nullable element named results. That element's value is handed to
 * WatchNextResultsListSerializer. A missing key leaves the property null and the mask at 0. On
 * output, a null value is dropped unless the format asks for defaults.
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
object TwoColumnWatchNextResultsSerializer2 : GeneratedSerializer<TwoColumnWatchNextResults.Results> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.YouTubeDataPage.Contents.TwoColumnWatchNextResults.Results", this, 1).also {
            it.addElement("results", isOptional = true)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * A nullable wrapper around the inner serializer, matching element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        WatchNextResultsListSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): TwoColumnWatchNextResults.Results {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var loopIndex = -1
        var bitMask0 = 0
        // The type is the class of the same simple name nested inside Results, not Results itself.
        var local0: TwoColumnWatchNextResults.Results.Results? = null
        do {
            loopIndex = input.decodeElementIndex(descriptor)
            when (loopIndex) {
                -1 -> break
                0 -> {
                    // The nullable decode lets an explicit null in the input set the local to null
                    // while still marking bit 0.
                    local0 = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        WatchNextResultsListSerializer,
                        local0
                    )
                    bitMask0 = bitMask0 or 0b1
                }
                else -> throw UnknownFieldException(loopIndex)
            }
        } while (true)
        input.endStructure(descriptor)
        return TwoColumnWatchNextResults.Results(bitMask0, local0)
    }

    override fun serialize(
        encoder: Encoder,
        value: TwoColumnWatchNextResults.Results
    ) {
        val output = encoder.beginStructure(descriptor)
        // Written only when the format encodes defaults or the value is non-null, so by default a
        // null results key is left out.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.results != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                WatchNextResultsListSerializer,
                value.results
            )
        }
        output.endStructure(descriptor)
    }
}
