/*
 * Converts an EditPlaylistBody to and from a structured format, with context, playlistId and
 * actions at indices 0 to 2, none of them marked optional. The serializer for the actions list
 * comes from EditPlaylistBody.childSerializers at slot 2 and is shared by deserialize, serialize
 * and childSerializers. Decoding gathers fields into locals and a bit mask that are passed to the
 * EditPlaylistBody constructor. Encoding writes all three fields every time, in index order.
 */
package app.innertube.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import com.echo.innertube.models.body.EditPlaylistBody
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

object EditPlaylistBodySerializer : GeneratedSerializer<EditPlaylistBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.EditPlaylistBody", this, 3).apply {
        addElement("context", false)
        addElement("playlistId", false)
        addElement("actions", false)
    }

    override fun deserialize(decoder: Decoder): EditPlaylistBody {
        val fieldSchema = descriptor
        val compositeDecoder = decoder.beginStructure(fieldSchema)
        val childSerializers = EditPlaylistBody.childSerializers

        // Bit set of the fields read so far
        var bitField = 0
        var context: Context? = null
        var playlistId: String? = null
        var actions: List<*>? = null

        var shouldDecode = true

        while (shouldDecode) {
            // Keys arrive in input order. A value of -1 ends the loop, and an index above 2 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(fieldSchema)) {
                -1 -> shouldDecode = false
                0 -> {
                    context = compositeDecoder.decodeSerializableElement(fieldSchema, 0, ContextSerializer, context)
                    // Bits follow 1 shl index. Input with all three keys yields 1 + 2 + 4 = 7, and
                    // input without actions yields 3 with actions left null.
                    bitField = bitField or 1
                }
                1 -> {
                    playlistId = compositeDecoder.decodeStringElement(fieldSchema, 1)
                    bitField = bitField or 2
                }
                2 -> {
                    // Unlike videoIds in the other bodies, actions is decoded through the
                    // non-nullable call. The unchecked cast returns a List whose element type is
                    // unknown here.
                    actions = compositeDecoder.decodeSerializableElement(fieldSchema, 2, childSerializers[2].value as KSerializer<List<*>>, actions) as List<*>?
                    bitField = bitField or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(fieldSchema)

        return EditPlaylistBody(bitField, context, playlistId, actions)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ContextSerializer, String.serializer(), EditPlaylistBody.childSerializers[2].value as KSerializer<*>)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: Encoder, value: EditPlaylistBody) {
        val bodyValue = value as EditPlaylistBody
        val fieldSchema = descriptor
        val compositeEncoder = encoder.beginStructure(fieldSchema)
        val childSerializers = EditPlaylistBody.childSerializers

        compositeEncoder.encodeSerializableElement(fieldSchema, 0, ContextSerializer, bodyValue.context)
        compositeEncoder.encodeStringElement(fieldSchema, 1, bodyValue.playlistId)
        // actions is also encoded with the non-nullable call, in line with childSerializers, which
        // returns the slot-2 serializer without a nullable wrapper.
        compositeEncoder.encodeSerializableElement(fieldSchema, 2, childSerializers[2].value as KSerializer<List<*>>, bodyValue.actions)
        compositeEncoder.endStructure(fieldSchema)
    }
}
