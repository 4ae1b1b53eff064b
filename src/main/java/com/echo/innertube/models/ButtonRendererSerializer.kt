/*
 * Encodes and decodes Menu.MenuRenderer.TopLevelButton.ButtonRenderer as a two-element structure:
 * icon at index 0, handled by IconSerializer, and navigationEndpoint at index 1, handled by
 * NavigationEndpointSerializer. Both elements are written unconditionally as non-null values. On
 * decoding, keys may arrive in any order. Each key found fills its local variable and sets its bit
 * in a mask, and the two values plus the mask go to the model's constructor.
 * TopLevelButtonSerializer uses this object for its buttonRenderer element.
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
import innertube.serializers.IconSerializer
import innertube.serializers.NavigationEndpointSerializer

@OptIn(InternalSerializationApi::class)
internal object ButtonRendererSerializer : GeneratedSerializer<Menu.MenuRenderer.TopLevelButton.ButtonRenderer> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.Menu.MenuRenderer.TopLevelButton.ButtonRenderer", this, 2).apply {
        addElement("icon", isOptional = false)
        addElement("navigationEndpoint", isOptional = false)
    }

    /**
     * The order of this array must match the element indices in the descriptor: icon first,
     * navigationEndpoint second.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IconSerializer, NavigationEndpointSerializer)

    override fun serialize(encoder: Encoder, value: Menu.MenuRenderer.TopLevelButton.ButtonRenderer) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, IconSerializer, value.icon)
            encodeSerializableElement(descriptor, 1, NavigationEndpointSerializer, value.navigationEndpoint)
        }
    }

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer.TopLevelButton.ButtonRenderer {
        return decoder.decodeStructure(descriptor) {
            var icon: Icon? = null
            var endpoint: NavigationEndpoint? = null
            // Bit mask of the elements found in the input
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        icon = decodeSerializableElement(descriptor, 0, IconSerializer, icon)
                        seen = seen or (1 shl 0)
                    }
                    1 -> {
                        endpoint = decodeSerializableElement(descriptor, 1, NavigationEndpointSerializer, endpoint)
                        // Each element sets its own bit, 1 shl index. An input holding both keys
                        // yields seen = 1 or 2 = 3, and one holding only navigationEndpoint yields
                        // 2.
                        seen = seen or (1 shl 1)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            Menu.MenuRenderer.TopLevelButton.ButtonRenderer(seen, icon, endpoint)
        }
    }
}
