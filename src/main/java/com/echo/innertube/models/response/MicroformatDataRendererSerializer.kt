/*
 * Maps MicroformatDataRenderer to and from a structure with one nullable string element,
 * urlCanonical. The descriptor names the element at index 0 and childSerializers gives its
 * nullable String serializer. Decoding reads that index until the decoder is done, records it in
 * the mask and builds the object. Encoding writes the one string, or null, at the same index.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.response.BrowseResponse.Microformat.MicroformatDataRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MicroformatDataRendererSerializer : GeneratedSerializer<MicroformatDataRenderer> {
    /**
     * There is one element, so the count is 1. The element's place in addElement order fixes the
     * index used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.BrowseResponse.Microformat.MicroformatDataRenderer", this, 1).apply {
            addElement("urlCanonical", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
    )

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun deserialize(decoder: Decoder): MicroformatDataRenderer = decoder.decodeStructure(descriptor) {
        var index: Int
        // Bit mask of the elements read, passed on to the constructor
        var seen = 0
        // The variable stays null if the key never arrives.
        var urlCanonical: String? = null
        mainLoop@ while (true) {
            index = decodeElementIndex(descriptor)
            // Keys may come in any order, because each key is mapped to its index before this
            // branch runs.
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    break@mainLoop
                }
                0 -> {
                    // A repeated urlCanonical key is decoded again with the earlier string passed
                    // in.
                    urlCanonical = decodeNullableSerializableElement(descriptor, 0, String.serializer(), urlCanonical)
                    // For example, {"urlCanonical": "x"} yields seen 1 and the string "x", while
                    // {} yields seen 0 and null.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        MicroformatDataRenderer(
            seen,
            urlCanonical,
        )
    }

    override fun serialize(encoder: Encoder, value: MicroformatDataRenderer) = encoder.encodeStructure(descriptor) {
        // Because the element is nullable, null is passed to the encoder instead of being
        // rejected.
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.urlCanonical)
    }

}
