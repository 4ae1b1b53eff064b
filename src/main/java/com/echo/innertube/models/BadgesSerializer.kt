/*
 * Reads and writes Badges as a structure with one key, musicInlineBadgeRenderer, whose value may
 * be null and is delegated to MusicInlineBadgeRendererSerializer. childSerializers wraps that
 * serializer as nullable to match the nullable encode and decode calls. deserialize loops over
 * keys until -1 and records presence in a bitmask. serialize writes the key even when its value is
 * null, because the element is declared non-optional and no default check guards the write.
 */
package com.echo.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BadgesSerializer : GeneratedSerializer<Badges> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.Badges", this, 1).apply {
            addElement("musicInlineBadgeRenderer", false)
        }

    override fun serialize(encoder: Encoder, value: Badges) {
        var elementMusicInlineBadgeRenderer = value.musicInlineBadgeRenderer
        var descriptor = this.descriptor
        var start = encoder.beginStructure(descriptor)
        start.encodeNullableSerializableElement(descriptor, 0, MusicInlineBadgeRendererSerializer, elementMusicInlineBadgeRenderer)
        start.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MusicInlineBadgeRendererSerializer.nullable)

    override fun deserialize(decoder: Decoder): Badges {
        var musicInlineBadgeRenderer: Badges.MusicInlineBadgeRenderer? = null
        var index = true
        var num = 0
        var key = decoder.beginStructure(descriptor)
        while (index) {
            var b = key.decodeElementIndex(descriptor)
            when (b) {
                -1 -> index = false
                0 -> {
                    musicInlineBadgeRenderer = key.decodeNullableSerializableElement(descriptor, 0, MusicInlineBadgeRendererSerializer, musicInlineBadgeRenderer)
                    // Bit 1 records that the key was present, even when its value decoded as null.
                    // An explicit null gives num = 1, and a missing key leaves num = 0.
                    num = num or 1
                }
                else -> throw UnknownFieldException(b)
            }
        }
        key.endStructure(descriptor)
        // The bitmask is passed ahead of the renderer. With the key missing this becomes Badges(0,
        // null).
        return Badges(num, musicInlineBadgeRenderer)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
