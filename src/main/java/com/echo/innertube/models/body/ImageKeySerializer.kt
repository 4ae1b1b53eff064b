/*
 * Reads and writes an ImageKey as a flat structure of two required strings, with name at index 0
 * and type at index 1. Decoding loops over whatever element indices the format reports until it
 * signals the end. It keeps the last value seen for each element and sets one bit per element in a
 * mask handed to the constructor. Encoding writes both strings in index order and skips neither.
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
object ImageKeySerializer : GeneratedSerializer<Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey",
                this, 2).apply {
        addElement("name", false)
        addElement("type", false)
    }

    override fun deserialize(decoder: Decoder):
            Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey {
        // Bit 1 is set for name and bit 2 for type, so a payload with only type yields 2.
        var seen1 = 0
        var name: String? = null
        var type: String? = null
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
            -1 -> reading = false
            0 -> {
                name = input.decodeStringElement(descriptor, 0)
                seen1 = seen1 or 1
            }
            1 -> {
                type = input.decodeStringElement(descriptor, 1)
                seen1 = seen1 or 2
            }
            else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        return Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey(seen1, name,
                type)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * Position i must serve descriptor element i, because the descriptor built with this object
     * takes its element descriptors from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.Companion.serializer(), String.Companion.serializer())
    override fun serialize(encoder: Encoder, value: Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey) {
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.name)
        output.encodeStringElement(descriptor, 1, value.type)
        output.endStructure(descriptor)
    }
}
