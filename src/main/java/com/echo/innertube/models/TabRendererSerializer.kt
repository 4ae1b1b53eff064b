/*
 * Encodes and decodes Tabs.Tab.TabRenderer as a three-element structure: a nullable title string,
 * a nullable content object handled by TabRendererContentSerializer, and a nullable endpoint
 * handled by NavigationEndpointSerializer. On each serialization every element is handed to the
 * encoder in index order 0, 1, 2, whether null or not. Deserialization accepts the keys in any
 * order and assigns each to its local variable. It tracks which keys were present in a bit mask
 * and builds the model from the mask and the three values. The element indices in the descriptor,
 * in childSerializers and in both methods have to agree.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import innertube.serializers.NavigationEndpointSerializer

@OptIn(InternalSerializationApi::class)
internal object TabRendererSerializer : GeneratedSerializer<Tabs.Tab.TabRenderer> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.Tabs.Tab.TabRenderer", this, 3).apply {
        addElement("title", isOptional = false)
        addElement("content", isOptional = false)
        addElement("endpoint", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        TabRendererContentSerializer.nullable,
        NavigationEndpointSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: Tabs.Tab.TabRenderer) {
        encoder.encodeStructure(descriptor) {
            // String.serializer() is passed bare because encodeNullableSerializableElement handles
            // the null case itself and calls the serializer only for a non-null title.
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
            encodeNullableSerializableElement(descriptor, 1, TabRendererContentSerializer, value.content)
            encodeNullableSerializableElement(descriptor, 2, NavigationEndpointSerializer, value.endpoint)
        }
    }

    override fun deserialize(decoder: Decoder): Tabs.Tab.TabRenderer {
        return decoder.decodeStructure(descriptor) {
            var title: String? = null
            var content: Tabs.Tab.TabRenderer.Content? = null
            var endpoint: NavigationEndpoint? = null
            // Bit mask of the elements found in the input
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        title = decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                        seen = seen or (1 shl 0)
                    }
                    1 -> {
                        content = decodeNullableSerializableElement(descriptor, 1, TabRendererContentSerializer, content)
                        seen = seen or (1 shl 1)
                    }
                    2 -> {
                        endpoint = decodeNullableSerializableElement(descriptor, 2, NavigationEndpointSerializer, endpoint)
                        seen = seen or (1 shl 2)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // Each present key adds its bit. Title and endpoint without content gives seen = 1 or
            // 4 = 5, binary 101. An empty object gives 0, with all three values null.
            Tabs.Tab.TabRenderer(seen, title, content, endpoint)
        }
    }
}
