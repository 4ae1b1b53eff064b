/*
 * Reads and writes a ContinuationItems value whose single element, continuationItems, is a
 * nullable list. The list is handled by the serializer at position 0 of
 * ContinuationItems.continuationItemsSerializers, reached through value. Decoding loops over the
 * indices the decoder reports, stores the list, sets bit 1 of the mask, and builds the object from
 * the mask and the list. Encoding writes the list at index 0, even when it is null.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.response.BrowseResponse.ResponseAction.ContinuationItems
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

/**
 * The opt-in covers the internal GeneratedSerializer and PluginGeneratedSerialDescriptor types
 * used below.
 */
@OptIn(InternalSerializationApi::class)
object ContinuationItemsSerializer : GeneratedSerializer<ContinuationItems> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.BrowseResponse.ResponseAction.ContinuationItems", this, 1).apply {
            // The name must match the key in the input, because decoders map keys to indices by
            // this name.
            addElement("continuationItems", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContinuationItems.continuationItemsSerializers[0].value.nullable,
    )

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun deserialize(decoder: Decoder): ContinuationItems = decoder.decodeStructure(descriptor) {
        var index: Int
        // Bit mask of the elements read, passed on to the constructor
        var seen = 0
        // This stays null both when the key is missing and when the key holds an explicit null.
        // Only the bit in seen tells the two cases apart.
        var continuationItems: List<Item>? = null
        mainLoop@ while (true) {
            index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    // Leaving the loop here hands the collected values to the constructor call
                    // below.
                    break@mainLoop
                }
                0 -> {
                    // Nullable decoding accepts a null in the input instead of failing on it.
                    continuationItems = decodeNullableSerializableElement(descriptor, 0, ContinuationItems.continuationItemsSerializers[0].value, continuationItems)
                    // For example, {"continuationItems": null} leaves the list null but sets seen
                    // to 1, while {} leaves seen at 0.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        ContinuationItems(
            seen,
            continuationItems,
        )
    }

    override fun serialize(encoder: Encoder, value: ContinuationItems) = encoder.encodeStructure(descriptor) {
        // A null list is passed on as null. Whether it appears in the output depends on the
        // format's settings.
        encodeNullableSerializableElement(descriptor, 0, ContinuationItems.continuationItemsSerializers[0].value, value.continuationItems)
    }

}
