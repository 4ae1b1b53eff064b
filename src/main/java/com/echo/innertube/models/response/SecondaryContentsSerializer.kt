/*
 * Converts SecondaryContents, whose one nullable element, sectionListRenderer, is delegated to
 * SectionListRendererSerializer imported from com.echo.innertube.models. Decoding loops over the
 * indices the decoder reports, reads index 0 through that serializer and sets bit 1. It then
 * builds the object from the mask and the value. Encoding writes the same element, or null, at
 * index 0.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.SectionListRenderer
import com.echo.innertube.models.SectionListRendererSerializer
import com.echo.innertube.models.response.BrowseResponse.SecondaryContents
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SecondaryContentsSerializer : GeneratedSerializer<SecondaryContents> {
    /**
     * The count 1 must match the single addElement call. The serial name gives the full nested
     * class path.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.BrowseResponse.SecondaryContents", this, 1).apply {
            addElement("sectionListRenderer", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SectionListRendererSerializer.nullable,
    )

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun deserialize(decoder: Decoder): SecondaryContents = decoder.decodeStructure(descriptor) {
        var index: Int
        // Bit mask of the elements read, passed on to the constructor
        var seen = 0
        // The variable holds the nested renderer once it is read. It stays null if the key is
        // missing or its value is null.
        var sectionListRenderer: SectionListRenderer? = null
        mainLoop@ while (true) {
            index = decodeElementIndex(descriptor)
            // Keys not in the descriptor do not match index 0 and reach the throwing branch.
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    break@mainLoop
                }
                0 -> {
                    // The previous value is passed in so that a repeated key receives what was
                    // read before.
                    sectionListRenderer = decodeNullableSerializableElement(descriptor, 0, SectionListRendererSerializer, sectionListRenderer)
                    // For example, input containing sectionListRenderer gives seen 1, and input
                    // without it gives 0.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        SecondaryContents(
            seen,
            sectionListRenderer,
        )
    }

    override fun serialize(encoder: Encoder, value: SecondaryContents) = encoder.encodeStructure(descriptor) {
        // Null is passed on as null. The format decides whether it is written.
        encodeNullableSerializableElement(descriptor, 0, SectionListRendererSerializer, value.sectionListRenderer)
    }

}
