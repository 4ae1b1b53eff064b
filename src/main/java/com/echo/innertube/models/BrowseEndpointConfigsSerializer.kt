/*
 * Encodes and decodes BrowseEndpoint.BrowseEndpointContextSupportedConfigs as a structure with one
 * element, browseEndpointContextMusicConfig, whose contents are passed to
 * BrowseEndpointMusicConfigSerializer. The descriptor fixes the element's name at index 0, and
 * serialize and deserialize both refer to the element by that index. The name, the index and the
 * child serializer must therefore stay in step across the descriptor, childSerializers and both
 * methods. Decoding collects the value and a bit mask of the elements found, and passes both to
 * the model's constructor.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object BrowseEndpointConfigsSerializer : GeneratedSerializer<BrowseEndpoint.BrowseEndpointContextSupportedConfigs> {
    /**
     * The count 1 sizes the descriptor and must equal the number of addElement calls below.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs", this, 1).apply {
        addElement("browseEndpointContextMusicConfig", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(BrowseEndpointMusicConfigSerializer)

    override fun serialize(encoder: Encoder, value: BrowseEndpoint.BrowseEndpointContextSupportedConfigs) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, BrowseEndpointMusicConfigSerializer, value.browseEndpointContextMusicConfig)
        }
    }

    override fun deserialize(decoder: Decoder): BrowseEndpoint.BrowseEndpointContextSupportedConfigs {
        return decoder.decodeStructure(descriptor) {
            var config: BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig? = null
            // Bit mask of the elements found in the input
            var seen = 0

            while (true) {
                // decodeElementIndex returns the index of the next key in input order, or
                // DECODE_DONE once the structure ends. Any other index, such as one the descriptor
                // does not list, ends decoding with UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        config = decodeSerializableElement(descriptor, 0, BrowseEndpointMusicConfigSerializer, config)
                        seen = seen or (1 shl 0)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            BrowseEndpoint.BrowseEndpointContextSupportedConfigs(seen, config)
        }
    }
}
