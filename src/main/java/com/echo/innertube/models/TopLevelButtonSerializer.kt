/*
 * Encodes and decodes Menu.MenuRenderer.TopLevelButton as a structure with one nullable element,
 * buttonRenderer, whose contents go through ButtonRendererSerializer. The element is always handed
 * to the encoder, as null when the button has no renderer. Decoding reads keys until DECODE_DONE
 * and keeps the renderer if its key appears. It then calls the model's constructor with a one-bit
 * mask and the renderer.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object TopLevelButtonSerializer : GeneratedSerializer<Menu.MenuRenderer.TopLevelButton> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.Menu.MenuRenderer.TopLevelButton", this, 1).apply {
        addElement("buttonRenderer", isOptional = false)
    }

    /**
     * The nullable wrapper matches the nullable element calls in serialize and deserialize, and
     * the array's single entry lines up with index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ButtonRendererSerializer.nullable)

    override fun serialize(encoder: Encoder, value: Menu.MenuRenderer.TopLevelButton) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, ButtonRendererSerializer, value.buttonRenderer)
        }
    }

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer.TopLevelButton {
        return decoder.decodeStructure(descriptor) {
            var renderer: Menu.MenuRenderer.TopLevelButton.ButtonRenderer? = null
            // Bit mask of the elements found in the input
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // An explicit null in the input also counts as present: renderer stays
                        // null but bit 0 is still set, giving seen = 1.
                        renderer = decodeNullableSerializableElement(descriptor, 0, ButtonRendererSerializer, renderer)
                        seen = seen or (1 shl 0)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            Menu.MenuRenderer.TopLevelButton(seen, renderer)
        }
    }
}
