/*
 * Encodes a playlist target as a one-element structure holding its required playlistId string, and
 * decodes it back. Decoding assigns the mask directly instead of or-ing it, because only one bit
 * exists. The constructor therefore gets 1 when playlistId was read and 0 otherwise.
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
object PlaylistTargetSerializer : GeneratedSerializer<LikeBody.Target.PlaylistTarget> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.LikeBody.Target.PlaylistTarget",
                this, 1).apply { addElement("playlistId", false) }

    override fun deserialize(decoder: Decoder): LikeBody.Target.PlaylistTarget {
        var seen1 = 0
        var playlistId: String? = null
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var reading = true
        // The loop runs until the decoder returns -1, and a repeated playlistId simply overwrites
        // the earlier value.
        while (reading) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
            -1 -> reading = false
            0 -> {
                playlistId = input.decodeStringElement(descriptor, 0)
                seen1 = 1
            }
            else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // When the input lacked playlistId, it is still null here and seen1 is still 0.
        return LikeBody.Target.PlaylistTarget(seen1, playlistId)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * The array has one entry, which matches the single descriptor element at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.Companion.serializer())
    override fun serialize(encoder: Encoder, value: LikeBody.Target.PlaylistTarget) {
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // playlistId is written unconditionally, because the element is not optional.
        output.encodeStringElement(descriptor, 0, value.playlistId)
        output.endStructure(descriptor)
    }
}
