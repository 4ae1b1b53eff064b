/*
 * Converts a GetTranscriptBody to and from a structured format with two elements, context at index
 * 0 and a params string at index 1, neither marked optional. deserialize reads keys in any order
 * into locals and records the ones it has seen in a bit mask, which goes with the values to the
 * GetTranscriptBody constructor. serialize always writes context and then params.
 */
package app.innertube.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import com.echo.innertube.models.body.GetTranscriptBody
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

object GetTranscriptBodySerializer : GeneratedSerializer<GetTranscriptBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.GetTranscriptBody", this, 2).apply {
        addElement("context", false)
        addElement("params", false)
    }

    override fun deserialize(decoder: Decoder): GetTranscriptBody {
        val fieldSchema = descriptor
        val compositeDecoder = decoder.beginStructure(fieldSchema)

        // Bit set of the fields read so far
        var bitField = 0
        var context: Context? = null
        var params: String? = null

        var shouldDecode = true

        while (shouldDecode) {
            // A value of -1 from decodeElementIndex ends the loop, and an index other than 0 or 1
            // throws UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(fieldSchema)) {
                -1 -> shouldDecode = false
                0 -> {
                    context = compositeDecoder.decodeSerializableElement(fieldSchema, 0, ContextSerializer, context)
                    // For example, with both keys present the mask is 1 or 2 = 3. With only params
                    // present it is 2, and context stays null.
                    bitField = bitField or 1
                }
                1 -> {
                    // params is read with decodeStringElement, the non-nullable string call, which
                    // matches the plain String.serializer() in childSerializers.
                    params = compositeDecoder.decodeStringElement(fieldSchema, 1)
                    bitField = bitField or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(fieldSchema)

        return GetTranscriptBody(bitField, context, params)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ContextSerializer, String.serializer())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        // GetTranscriptBody has no type parameters, so there are no serializers to report.
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: Encoder, value: GetTranscriptBody) {
        val bodyValue = value as GetTranscriptBody
        val fieldSchema = descriptor
        val compositeEncoder = encoder.beginStructure(fieldSchema)

        compositeEncoder.encodeSerializableElement(fieldSchema, 0, ContextSerializer, bodyValue.context)
        compositeEncoder.encodeStringElement(fieldSchema, 1, bodyValue.params)
        compositeEncoder.endStructure(fieldSchema)
    }
}
