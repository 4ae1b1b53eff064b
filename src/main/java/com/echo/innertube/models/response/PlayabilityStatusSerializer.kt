/*
 * Converts PlayabilityStatus, which has two elements: status, a plain string, and reason, a
 * nullable string. Decoding reads status as a primitive string and reason through the nullable
 * String serializer. It sets bit 1 or bit 2 of the mask for each element seen and then builds the
 * object with the mask first and the fields in index order. Encoding writes status first and
 * reason second.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.response.PlayerResponse.PlayabilityStatus
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PlayabilityStatusSerializer : GeneratedSerializer<PlayabilityStatus> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.PlayerResponse.PlayabilityStatus", this, 2).apply {
            addElement("status", false)
            addElement("reason", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
    )

    override fun typeParametersSerializers() = emptyArray<KSerializer<*>>()

    override fun deserialize(decoder: Decoder): PlayabilityStatus = decoder.decodeStructure(descriptor) {
        var index: Int
        // Bit mask of the elements read, passed on to the constructor
        var seen = 0
        // The type is nullable here only to hold the value until it is read. decodeStringElement
        // itself returns a non-null String.
        var status: String? = null
        var reason: String? = null
        mainLoop@ while (true) {
            index = decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> {
                    break@mainLoop
                }
                0 -> {
                    // The value is read as a primitive string, so a null in the input for status
                    // is not accepted as a value.
                    status = decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // Null is accepted here and is stored as null in reason.
                    reason = decodeNullableSerializableElement(descriptor, 1, String.serializer(), reason)
                    // Element 1 sets bit 2. With both keys present, seen is 1 or 2 = 3. With only
                    // status present, seen is 1.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The arguments follow index order after the mask: status, then reason.
        PlayabilityStatus(
            seen,
            status,
            reason,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayabilityStatus) = encoder.encodeStructure(descriptor) {
        // status is written as a plain string and cannot be null, unlike reason.
        encodeStringElement(descriptor, 0, value.status)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.reason)
    }

}
