/*
 * Reads and writes the icon style of a music navigation button. The style is an object with a
 * single required icon field, whose value IconSerializer handles. serialize always writes the
 * icon. deserialize loops over the keys the decoder reports and records in a one-bit mask whether
 * icon was seen. It then passes the mask and the icon, which may still be null, to the IconStyle
 * constructor.
 */
package com.echo.innertube.models

import innertube.serializers.IconSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MusicNavigationIconStyleSerializer : GeneratedSerializer<MusicNavigationButtonRenderer.IconStyle> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.MusicNavigationButtonRenderer.IconStyle", this, 1).apply {
        // false marks icon as required in the descriptor, unlike the optional fields of the
        // continuation serializers.
        this.addElement("icon", false)
    }

    override fun serialize(encoder: Encoder, value: MusicNavigationButtonRenderer.IconStyle) {
        val structEncoder = encoder.beginStructure(descriptor)
        // There is no null or default check here, because icon is non-nullable and is always
        // encoded.
        structEncoder.encodeSerializableElement<Icon>(descriptor, 0, IconSerializer, value.icon)
        structEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MusicNavigationButtonRenderer.IconStyle {
        var index: Int // bit set of the elements read so far
        var icon: Icon?
        index = 0
        icon = null
        val structureDecoder = decoder.beginStructure(descriptor)

        var shouldDecode = true
        while (shouldDecode) {
            val elementIndex = structureDecoder.decodeElementIndex(descriptor)
            when {
                elementIndex != -1 -> when {
                    // icon is the only known element, so every index other than 0 and -1 aborts
                    // with UnknownFieldException.
                    elementIndex != 0 -> {
                        throw UnknownFieldException(elementIndex)
                    }
                    else -> {
                        icon = structureDecoder.decodeSerializableElement(descriptor, 0, IconSerializer, icon)
                        // Bit 0 is the only bit this mask uses. It is set as soon as the icon key
                        // is read.
                        index = index or 1
                    }
                }
                else -> shouldDecode = false
            }
        }

        structureDecoder.endStructure(descriptor)
        // If no icon key appeared, icon is still null and index is 0 when the constructor is
        // called.
        return MusicNavigationButtonRenderer.IconStyle(index, icon)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IconSerializer)
}
