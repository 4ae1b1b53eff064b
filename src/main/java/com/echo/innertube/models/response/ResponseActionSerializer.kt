/*
 * Converts ResponseAction, whose single nullable element is stored under the key
 * appendContinuationItemsAction. That key holds a ContinuationItems value, so this serializer
 * nests ContinuationItemsSerializer. Decoding reads the inner value at index 0, sets bit 1 and
 * builds the object from the mask and the value. Encoding writes the value, or null, back under
 * the same key.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.response.BrowseResponse.ResponseAction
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

@OptIn(InternalSerializationApi::class)
object ResponseActionSerializer : GeneratedSerializer<ResponseAction> {
    /**
     * The element name is the input key. It differs from the type name ContinuationItems, and
     * decoding matches on this name.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.BrowseResponse.ResponseAction", this, 1).apply {
            addElement("appendContinuationItemsAction", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ContinuationItemsSerializer.nullable,
    )

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun deserialize(decoder: Decoder): ResponseAction = decoder.decodeStructure(descriptor) {
        var index: Int
        // Bit mask of the elements read, passed on to the constructor
        var seen = 0
        // The variable is null until the key is read, and stays null if the input holds null
        // there.
        var appendContinuationItemsAction: ContinuationItems? = null
        mainLoop@ while (true) {
            index = decodeElementIndex(descriptor)
            // An index other than DECODE_DONE or 0 ends decoding with UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    break@mainLoop
                }
                0 -> {
                    // The inner structure is decoded by ContinuationItemsSerializer, which runs
                    // its own index loop and mask.
                    appendContinuationItemsAction = decodeNullableSerializableElement(descriptor, 0, ContinuationItemsSerializer, appendContinuationItemsAction)
                    // seen ends as 1 if the key appeared, even with a null value, and as 0 if it
                    // did not.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        ResponseAction(
            seen,
            appendContinuationItemsAction,
        )
    }

    override fun serialize(encoder: Encoder, value: ResponseAction) = encoder.encodeStructure(descriptor) {
        // The element is written with the same nested serializer that reads it, keeping both
        // directions symmetric.
        encodeNullableSerializableElement(descriptor, 0, ContinuationItemsSerializer, value.appendContinuationItemsAction)
    }

}
