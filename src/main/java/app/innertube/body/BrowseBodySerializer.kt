/*
 * Converts a BrowseBody to and from a structured format such as JSON, with the four elements
 * context, browseId, params and continuation at indices 0 to 3. The descriptor fixes that index
 * order, and deserialize, serialize and childSerializers all depend on it, so adding or moving a
 * field means changing all of them together. Decoding puts each element in a local, marks it in a
 * bit mask, and passes the mask and the values to the BrowseBody constructor. Encoding writes all
 * four elements in index order, including nulls.
 */
package app.innertube.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import com.echo.innertube.models.body.BrowseBody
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

object BrowseBodySerializer : GeneratedSerializer<BrowseBody> {
    /**
     * Every element is added with isOptional false, so the descriptor reports none of them as
     * optional, even though the last three hold nullable strings.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.BrowseBody", this, 4).apply {
        addElement("context", false)
        addElement("browseId", false)
        addElement("params", false)
        addElement("continuation", false)
    }

    override fun deserialize(decoder: Decoder): BrowseBody {
        val fieldSchema = descriptor
        val compositeDecoder = decoder.beginStructure(fieldSchema)

        // Bit set of the fields read so far
        var bitField = 0
        var context: Context? = null
        var continuation: String? = null
        var params: String? = null
        var browseId: String? = null

        var shouldDecode = true

        // The decoder returns element indices in the order they appear in the input, not in
        // descriptor order. A value of -1 ends the loop, and any index above 3 throws
        // UnknownFieldException.
        while (shouldDecode) {
            when (val index = compositeDecoder.decodeElementIndex(fieldSchema)) {
                -1 -> shouldDecode = false
                0 -> {
                    // Each index sets bit 1 shl index. Input with only context and browseId gives
                    // 1 or 2 = 3 and leaves params and continuation null. A repeated key is
                    // decoded again with the earlier value passed in, and the or leaves its bit as
                    // it was.
                    context = compositeDecoder.decodeSerializableElement(fieldSchema, 0, ContextSerializer, context)
                    bitField = bitField or 1
                }
                1 -> {
                    browseId = compositeDecoder.decodeNullableSerializableElement(fieldSchema, 1, String.serializer(), browseId)
                    bitField = bitField or 2
                }
                2 -> {
                    params = compositeDecoder.decodeNullableSerializableElement(fieldSchema, 2, String.serializer(), params)
                    bitField = bitField or 4
                }
                3 -> {
                    continuation = compositeDecoder.decodeNullableSerializableElement(fieldSchema, 3, String.serializer(), continuation)
                    bitField = bitField or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(fieldSchema)

        return BrowseBody(bitField, context, browseId, params, continuation)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry order matches the descriptor indices. The three strings are wrapped as nullable to
        // match the nullable decode and encode calls.
        return arrayOf(ContextSerializer, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: Encoder, value: BrowseBody) {
        val bodyValue = value as BrowseBody
        val fieldSchema = descriptor
        val compositeEncoder = encoder.beginStructure(fieldSchema)

        compositeEncoder.encodeSerializableElement(fieldSchema, 0, ContextSerializer, bodyValue.context)
        compositeEncoder.encodeNullableSerializableElement(fieldSchema, 1, String.serializer(), bodyValue.browseId)
        compositeEncoder.encodeNullableSerializableElement(fieldSchema, 2, String.serializer(), bodyValue.params)
        compositeEncoder.encodeNullableSerializableElement(fieldSchema, 3, String.serializer(), bodyValue.continuation)
        compositeEncoder.endStructure(fieldSchema)
    }
}
