/*
 * Encodes and decodes BrowseEndpointContextMusicConfig as a structure with a single string
 * element, pageType. BrowseEndpointConfigsSerializer uses this object as the child serializer for
 * its own element. Serialization writes pageType as a plain string at index 0. Deserialization
 * loops over the keys the decoder reports, keeps the last pageType it reads, and passes it with a
 * found-elements mask to the model's constructor.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object BrowseEndpointMusicConfigSerializer : GeneratedSerializer<BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig", this, 1).apply {
        addElement("pageType", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig) {
        encoder.encodeStructure(descriptor) {
            // encodeStringElement takes a non-null String, so value.pageType is written directly
            // with no null handling.
            encodeStringElement(descriptor, 0, value.pageType)
        }
    }

    override fun deserialize(decoder: Decoder): BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig {
        return decoder.decodeStructure(descriptor) {
            var pageType: String? = null
            // Bit mask of the elements found in the input
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        pageType = decodeStringElement(descriptor, 0)
                        // Setting bit 0 records that pageType appeared. If the input has no
                        // pageType key, the mask stays 0 and pageType is still null when the
                        // constructor is called.
                        seen = seen or (1 shl 0)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            BrowseEndpoint.BrowseEndpointContextSupportedConfigs.BrowseEndpointContextMusicConfig(seen, pageType)
        }
    }
}
