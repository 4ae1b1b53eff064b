/*
 * Converts a header thumbnail that holds one optional url string, using the String serializer for
 * its single element. deserialize loops until the decoder reports that no elements remain, keeping
 * the last url it read and a one-bit mask, and then builds the thumbnail from both.
 */
package com.echo.innertube.models.response

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MusicThumbnailSerializer : GeneratedSerializer<BrowseResponse.Header.MusicThumbnail> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.BrowseResponse.Header.MusicThumbnail", this, 1).apply {
        addElement("url", false)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Header.MusicThumbnail) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The nullable call passes a null url to the encoder as null.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.url)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicThumbnail {
        var utl: Any? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Only bit 1 can be set: the mask is 1 when a url key was read and 0 when the object was
        // empty, in which case utl stays null.
        var seenMask = 0
        var reading = true
        while (reading) {
            // Any index other than -1 or 0 raises UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    utl = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), utl)
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return BrowseResponse.Header.MusicThumbnail(seenMask, utl as String?)
    }

    /**
     * The String serializer is wrapped as nullable, matching the nullable encode and decode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
