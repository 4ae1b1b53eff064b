/*
 * Encodes and decodes Tabs.Tab.TabRenderer.Content, a structure with two nullable elements:
 * sectionListRenderer at index 0 and musicQueueRenderer at index 1, each handled by its own
 * serializer. The descriptor marks neither as optional, but both are written through the nullable
 * element path. A missing renderer therefore reaches the encoder as null instead of being skipped
 * by this code. Decoding fills whichever keys appear, records them in a bit mask, and passes both
 * values, either of which may be null, to the model's constructor. TabRendererSerializer uses this
 * object for its content element.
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
internal object TabRendererContentSerializer : GeneratedSerializer<Tabs.Tab.TabRenderer.Content> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.Tabs.Tab.TabRenderer.Content", this, 2).apply {
        addElement("sectionListRenderer", isOptional = false)
        addElement("musicQueueRenderer", isOptional = false)
    }

    /**
     * Wrapping each child in nullable makes the reported child serializers accept null, matching
     * the nullable encode and decode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SectionListRendererSerializer.nullable,
        MusicQueueRendererSerializer.nullable
    )

    override fun serialize(encoder: Encoder, value: Tabs.Tab.TabRenderer.Content) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, SectionListRendererSerializer, value.sectionListRenderer)
            encodeNullableSerializableElement(descriptor, 1, MusicQueueRendererSerializer, value.musicQueueRenderer)
        }
    }

    override fun deserialize(decoder: Decoder): Tabs.Tab.TabRenderer.Content {
        return decoder.decodeStructure(descriptor) {
            var section: SectionListRenderer? = null
            var queue: MusicQueueRenderer? = null
            // Bit mask of the elements found in the input
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        section = decodeNullableSerializableElement(descriptor, 0, SectionListRendererSerializer, section)
                        seen = seen or (1 shl 0)
                    }
                    1 -> {
                        // An input with only musicQueueRenderer gives seen = 2 and section = null.
                        // With both keys, seen = 3.
                        queue = decodeNullableSerializableElement(descriptor, 1, MusicQueueRendererSerializer, queue)
                        seen = seen or (1 shl 1)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            Tabs.Tab.TabRenderer.Content(seen, section, queue)
        }
    }
}
