/*
 * Encodes and decodes MusicResponsiveListItemRenderer.Overlay as a structure whose single element,
 * musicItemThumbnailOverlayRenderer, is passed to MusicItemThumbnailOverlayRendererSerializer.
 * Serialization always writes that element at index 0 as a non-null value. Deserialization walks
 * the reported keys until DECODE_DONE, keeping the decoded renderer and a mask of found elements,
 * and builds the Overlay from both. If the key never appeared, the renderer is still null at that
 * point.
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
internal object OverlaySerializer : GeneratedSerializer<MusicResponsiveListItemRenderer.Overlay> {
    override val descriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.MusicResponsiveListItemRenderer.Overlay", this, 1).apply {
        addElement(
            "musicItemThumbnailOverlayRenderer",
            isOptional = false
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MusicItemThumbnailOverlayRendererSerializer)

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer.Overlay) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, MusicItemThumbnailOverlayRendererSerializer, value.musicItemThumbnailOverlayRenderer)
        }
    }

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.Overlay {
        return decoder.decodeStructure(descriptor) {
            var renderer: MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer? = null
            // Bit mask of the elements found in the input
            var seen = 0

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        // The renderer decoded so far is passed as the previous value. Because of
                        // the assignment, if the key repeats, the later decode is the one kept.
                        renderer = decodeSerializableElement(descriptor, 0, MusicItemThumbnailOverlayRendererSerializer, renderer)
                        seen = seen or (1 shl 0)
                    }
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // For an input containing the key, seen is 1. For an empty object it is 0 and renderer
            // is null.
            MusicResponsiveListItemRenderer.Overlay(seen, renderer)
        }
    }
}
