/*
 * Converts a video target to and from a one-element structure holding its required videoId string.
 * Decoding sets the mask to 1 when videoId appears and leaves it at 0 otherwise. Encoding writes
 * videoId unconditionally.
 */
package com.echo.innertube.models.body

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object VideoTargetSerializer : GeneratedSerializer<LikeBody.Target.VideoTarget> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.LikeBody.Target.VideoTarget",
                this, 1).apply { addElement("videoId", false) }

    override fun deserialize(decoder: Decoder): LikeBody.Target.VideoTarget {
        var seen1 = 0
        var videoId: String? = null
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            val i = input.decodeElementIndex(descriptor)
            // A return of -1 ends the loop, and any index other than 0 is rejected with
            // UnknownFieldException.
            when (i) {
            -1 -> reading = false
            0 -> {
                videoId = input.decodeStringElement(descriptor, 0)
                // A plain assignment is enough because bit 1 is the only bit.
                seen1 = 1
            }
            else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // When videoId is absent from the input, it is null here and seen1 is still 0.
        return LikeBody.Target.VideoTarget(seen1, videoId)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * The single entry serves element 0, matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.Companion.serializer())
    override fun serialize(encoder: Encoder, value: LikeBody.Target.VideoTarget) {
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // This one write sits between beginStructure and endStructure, which must be called in
        // that order.
        output.encodeStringElement(descriptor, 0, value.videoId)
        output.endStructure(descriptor)
    }
}
