/*
 * Converts an AddedCustomThumbnail to and from any kotlinx.serialization format as a structure of
 * two elements, imageKey and playlistScottyEncryptedBlobId, and hands the nested imageKey to
 * ImageKeySerializer. The descriptor fixes these at indices 0 and 1, and deserialize, serialize
 * and childSerializers all use those same positions. Decoding records which elements arrived in a
 * bit mask passed to the constructor. Encoding always writes the blob id, but writes imageKey only
 * when the format asks for defaults or the key differs from a freshly built ImageKey().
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
object AddedCustomThumbnailSerializer : GeneratedSerializer<Action.SetCustomThumbnailAction.AddedCustomThumbnail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.Action.SetCustomThumbnailAction.AddedCustomThumbnail",
                this, 2).apply {
        // The true flag marks imageKey as optional, so input may leave it out, while the blob id
        // is required.
        addElement("imageKey", true)
        addElement("playlistScottyEncryptedBlobId", false)
    }

    override fun deserialize(decoder: Decoder): Action.SetCustomThumbnailAction.AddedCustomThumbnail {
        // This is a bit mask of the elements read: bit 1 is imageKey and bit 2 is the blob id, so
        // reading both gives 3.
        var seen1 = 0
        var imageKey: Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey? = null
        var playlistScottyEncryptedBlobId: String? = null
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
            -1 -> reading = false
            0 -> {
                // The current imageKey is passed in as the previous value, so a repeated key is
                // decoded again with the earlier one as its starting point.
                imageKey = input.decodeSerializableElement(descriptor, 0, ImageKeySerializer, imageKey)
                seen1 = seen1 or 1
            }
            1 -> {
                playlistScottyEncryptedBlobId = input.decodeStringElement(descriptor, 1)
                seen1 = seen1 or 2
            }
            else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        return Action.SetCustomThumbnailAction.AddedCustomThumbnail(seen1, imageKey,
                playlistScottyEncryptedBlobId)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ImageKeySerializer, String.Companion.serializer())
    override fun serialize(encoder: Encoder, value: Action.SetCustomThumbnailAction.AddedCustomThumbnail) {
        val imageKey = value.imageKey
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // the image key is only written when it differs from an empty key
        if (output.shouldEncodeElementDefault(descriptor, 0) || imageKey != Action.SetCustomThumbnailAction.AddedCustomThumbnail.ImageKey()) {
            output.encodeSerializableElement(descriptor, 0, ImageKeySerializer, imageKey)
        }
        output.encodeStringElement(descriptor, 1, value.playlistScottyEncryptedBlobId)
        output.endStructure(descriptor)
    }
}
