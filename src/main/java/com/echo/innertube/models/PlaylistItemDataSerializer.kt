/*
 * Converts MusicResponsiveListItemRenderer.PlaylistItemData, an object with two required keys.
 * playlistSetVideoId may hold null, and videoId must be a non-null string. deserialize reads the
 * keys in any order and sets one bit per key. After the structure ends, it throws a missing-field
 * error unless both bits are set. serialize always writes both keys, writing playlistSetVideoId as
 * null when absent, so its own output passes that check.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PlaylistItemDataSerializer : GeneratedSerializer<MusicResponsiveListItemRenderer.PlaylistItemData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.MusicResponsiveListItemRenderer.PlaylistItemData", this, 2).apply {
            addElement("playlistSetVideoId", false)
            addElement("videoId", false)
        }

    override fun deserialize(decoder: Decoder): MusicResponsiveListItemRenderer.PlaylistItemData {
        val r = decoder.beginStructure(descriptor)
        var playlistSetVideoId: String? = null
        // Bit 1 marks playlistSetVideoId and bit 2 marks videoId, and the mask 3 requires both.
        // For example, input with only videoId gives seen 2, and 2 and 3 is 2, which throws and
        // reports playlistSetVideoId as missing.
        var seen = 0
        var videoId: String? = null
        var reading = true
        while (reading) {
            val index = r.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    playlistSetVideoId = r.decodeNullableSerializableElement(descriptor, 0, String.serializer(), playlistSetVideoId)
                    seen = seen or 1
                }
                1 -> {
                    // decodeStringElement returns a non-null String, so videoId can never hold
                    // null once it is read, unlike playlistSetVideoId.
                    videoId = r.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        r.endStructure(descriptor)
        // Both elements are required
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // videoId!! holds here, since bit 2 is set only after a non-null string read.
        return MusicResponsiveListItemRenderer.PlaylistItemData(playlistSetVideoId = playlistSetVideoId, videoId = videoId!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order matches indices 0 and 1: the nullable String serializer for playlistSetVideoId
        // and the plain one for videoId.
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer.nullable,
            stringSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: MusicResponsiveListItemRenderer.PlaylistItemData) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.playlistSetVideoId)
        composite.encodeStringElement(descriptor, 1, value.videoId)
        composite.endStructure(descriptor)
    }

}
