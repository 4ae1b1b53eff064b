/*
 * Converts MusicPlayButtonRenderer, the innermost type of the thumbnail overlay content in
 * MusicResponsiveListItemRenderer. Its one key, playNavigationEndpoint, carries a
 * NavigationEndpoint handled by NavigationEndpointSerializer. deserialize loops over the reported
 * keys and records the key in a bit mask. If the key was absent, it throws a missing-field error
 * after the structure ends, but a null value is accepted and passed to the constructor. serialize
 * always writes the key, as null when there is no endpoint, so decoding its own output never hits
 * the missing-field error.
 */
package com.echo.innertube.models

import innertube.serializers.NavigationEndpointSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MusicPlayButtonRendererSerializer2 : GeneratedSerializer<MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer", this, 1).apply {
            addElement("playNavigationEndpoint", false)
        }

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer {
        val r = decoder.beginStructure(descriptor)
        var endpoint: NavigationEndpoint? = null
        // seen becomes 1 once playNavigationEndpoint is read, even with a null value, and 1 and 1
        // is 1, so the check passes. An object without the key leaves seen at 0 and throws.
        var seen = 0
        var reading = true
        while (reading) {
            val index = r.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    endpoint = r.decodeNullableSerializableElement(descriptor, 0, NavigationEndpointSerializer, endpoint)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        r.endStructure(descriptor)
        // The element is required, even though its value may be null
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        return MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer(playNavigationEndpoint = endpoint)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // Nullable form, matching the nullable decode and encode of element 0.
        return arrayOf(NavigationEndpointSerializer.nullable)
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer.Overlay.MusicItemThumbnailOverlayRenderer.Content.MusicPlayButtonRenderer) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, NavigationEndpointSerializer, value.playNavigationEndpoint)
        composite.endStructure(descriptor)
    }

}
