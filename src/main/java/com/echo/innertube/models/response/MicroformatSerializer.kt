/*
 * Converts a Microformat value, which holds one nullable element, microformatDataRenderer. The
 * element is nested and delegated to MicroformatDataRendererSerializer, so decoding a Microformat
 * runs that serializer's own loop for the inner structure. The outer loop only tracks whether the
 * key appeared, using bit 1 of the mask, and then passes the mask and the inner value to the
 * constructor. Encoding writes the inner value, or null, at index 0.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.response.BrowseResponse.Microformat
import com.echo.innertube.models.response.BrowseResponse.Microformat.MicroformatDataRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MicroformatSerializer : GeneratedSerializer<Microformat> {
    /**
     * The serial name gives the full nested class path. The count 1 must match the single
     * addElement call.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.BrowseResponse.Microformat", this, 1).apply {
            addElement("microformatDataRenderer", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MicroformatDataRendererSerializer.nullable,
    )

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun deserialize(decoder: Decoder): Microformat = decoder.decodeStructure(descriptor) {
        var index: Int
        // Bit mask of the elements read, passed on to the constructor
        var seen = 0
        // The variable is null until element 0 is read, and stays null if the input holds a null
        // there.
        var microformatDataRenderer: MicroformatDataRenderer? = null
        mainLoop@ while (true) {
            index = decodeElementIndex(descriptor)
            // An index other than DECODE_DONE or 0 ends decoding with UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    break@mainLoop
                }
                0 -> {
                    // An inner structure with unknown keys fails inside
                    // MicroformatDataRendererSerializer and aborts this call as well.
                    microformatDataRenderer = decodeNullableSerializableElement(descriptor, 0, MicroformatDataRendererSerializer, microformatDataRenderer)
                    // The bit is set even when the value decoded is null, so seen records that the
                    // key was present rather than that it had a value.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        Microformat(
            seen,
            microformatDataRenderer,
        )
    }

    override fun serialize(encoder: Encoder, value: Microformat) = encoder.encodeStructure(descriptor) {
        // The nested object is written with the same serializer that reads it.
        encodeNullableSerializableElement(descriptor, 0, MicroformatDataRendererSerializer, value.microformatDataRenderer)
    }

}
