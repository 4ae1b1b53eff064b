/*
 * Converts AutomixPlaylistVideoRenderer to and from a structure with one key, navigationEndpoint,
 * whose value is handed to NavigationEndpointSerializer in both directions. The descriptor,
 * childSerializers, deserialize and serialize all use index 0 for that key, so changing one means
 * changing all four. deserialize reads keys until the decoder reports the end, then builds the
 * object from a presence bitmask and the decoded value. serialize always writes the key.
 */
package com.echo.innertube.models

import innertube.serializers.NavigationEndpointSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AutomixPlaylistVideoRendererSerializer : GeneratedSerializer<AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer", this, 1).apply {
            addElement("navigationEndpoint", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NavigationEndpointSerializer)

    override fun deserialize(decoder: Decoder): AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer {
        var navigationEndpoint: NavigationEndpoint? = null
        var flags = 0
        // Loop flag. It is cleared when decodeElementIndex returns -1, which means no keys are
        // left.
        var index = true
        var key = decoder.beginStructure(descriptor)
        while (index) {
            var b = key.decodeElementIndex(descriptor)
            when (b) {
                0 -> {
                    navigationEndpoint = key.decodeSerializableElement(descriptor, 0, NavigationEndpointSerializer, navigationEndpoint)
                    // Bit 1 records that navigationEndpoint was seen. A repeated key sets the same
                    // bit again, so flags stays 1.
                    flags = flags or 1
                }
                -1 -> index = false
                else -> throw UnknownFieldException(b)
            }
        }
        key.endStructure(descriptor)
        // The bitmask comes first among the constructor arguments. If the key never appeared, the
        // call receives flags 0 and a null navigationEndpoint.
        return AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer(flags, navigationEndpoint)
    }

    override fun serialize(encoder: Encoder, value: AutomixPreviewVideoRenderer.Content.AutomixPlaylistVideoRenderer) {
        var elementNavigationEndpoint = value.navigationEndpoint
        var descriptor = this.descriptor
        var start = encoder.beginStructure(descriptor)
        start.encodeSerializableElement(descriptor, 0, NavigationEndpointSerializer, elementNavigationEndpoint)
        start.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
