/*
 * Converts a GetQueueBody to and from a structured format, with context at index 0, videoIds at 1
 * and playlistId at 2. The videoIds list serializer comes from GetQueueBody.childSerializers at
 * slot 1. Both videoIds and playlistId are read and written through nullable calls, so either can
 * be null. Decoding collects locals and a bit mask for the GetQueueBody constructor. Encoding
 * writes all three elements in index order, including nulls.
 */
package app.innertube.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import com.echo.innertube.models.body.GetQueueBody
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

object GetQueueBodySerializer : GeneratedSerializer<GetQueueBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.GetQueueBody", this, 3).apply {
        addElement("context", false)
        addElement("videoIds", false)
        addElement("playlistId", false)
    }

    override fun deserialize(decoder: Decoder): GetQueueBody {
        val fieldSchema = descriptor
        val compositeDecoder = decoder.beginStructure(fieldSchema)
        val childSerializers = GetQueueBody.childSerializers

        // Bit set of the fields read so far
        var bitField = 0
        var context: Context? = null
        var videoIds: List<*>? = null
        var playlistId: String? = null

        var shouldDecode = true

        while (shouldDecode) {
            // Fields may come in any order. A value of -1 ends the loop, and an index above 2
            // throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(fieldSchema)) {
                -1 -> shouldDecode = false
                0 -> {
                    context = compositeDecoder.decodeSerializableElement(fieldSchema, 0, ContextSerializer, context)
                    bitField = bitField or 1
                }
                1 -> {
                    // Bit 2 marks videoIds and bit 4 marks playlistId, following the descriptor
                    // indices. Input holding only context and playlistId gives 1 + 4 = 5 and
                    // leaves videoIds null.
                    videoIds = compositeDecoder.decodeNullableSerializableElement(fieldSchema, 1, childSerializers[1].value as KSerializer<List<*>>, videoIds) as List<*>?
                    bitField = bitField or 2
                }
                2 -> {
                    // A repeated key is decoded again with the earlier value passed in, and the or
                    // leaves its bit set.
                    playlistId = compositeDecoder.decodeNullableSerializableElement(fieldSchema, 2, String.serializer(), playlistId)
                    bitField = bitField or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(fieldSchema)

        return GetQueueBody(bitField, context, playlistId, videoIds)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = GetQueueBody.childSerializers
        // videoIds and playlistId are both wrapped as nullable, but context is not.
        return arrayOf(ContextSerializer, (childSerializers[1].value as KSerializer<Any>).nullable, String.serializer().nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: Encoder, value: GetQueueBody) {
        val bodyValue = value as GetQueueBody
        val fieldSchema = descriptor
        val compositeEncoder = encoder.beginStructure(fieldSchema)
        val childSerializers = GetQueueBody.childSerializers

        compositeEncoder.encodeSerializableElement(fieldSchema, 0, ContextSerializer, bodyValue.context)
        // Neither nullable element is guarded by a default check, so a null value is still passed
        // to the encoder.
        compositeEncoder.encodeNullableSerializableElement(fieldSchema, 1, childSerializers[1].value as KSerializer<List<*>>, bodyValue.videoIds)
        compositeEncoder.encodeNullableSerializableElement(fieldSchema, 2, String.serializer(), bodyValue.playlistId)
        compositeEncoder.endStructure(fieldSchema)
    }
}
