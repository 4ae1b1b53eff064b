/*
 * Converts a CreatePlaylistBody to and from a structured format, with context, title,
 * privacyStatus and videoIds at indices 0 to 3. Context and title are always written.
 * privacyStatus and videoIds are skipped when they equal the values serialize compares against,
 * unless the encoder asks for defaults. Every method takes the videoIds list serializer from
 * CreatePlaylistBody.childSerializers at slot 3. Decoding fills locals and a bit mask that go to
 * the CreatePlaylistBody constructor, so a field missing from the input arrives there as null with
 * its bit clear.
 */
package app.innertube.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import com.echo.innertube.models.body.CreatePlaylistBody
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

object CreatePlaylistBodySerializer : GeneratedSerializer<CreatePlaylistBody> {
    /**
     * Only privacyStatus and videoIds pass true here. They are also the only fields that serialize may
     * leave out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.CreatePlaylistBody", this, 4).apply {
        addElement("context", false)
        addElement("title", false)
        addElement("privacyStatus", true)
        addElement("videoIds", true)
    }

    override fun deserialize(decoder: Decoder): CreatePlaylistBody {
        val fieldSchema = descriptor
        val compositeDecoder = decoder.beginStructure(fieldSchema)
        // childSerializers is indexed by field index. Slot 3 serves videoIds in decode, in
        // childSerializers and in serialize.
        val childSerializers = CreatePlaylistBody.childSerializers

        // Bit set of the fields read so far
        var bitField = 0
        var context: Context? = null
        var title: String? = null
        var privacyStatus: String? = null
        var videoIds: List<String>? = null

        var shouldDecode = true

        // Keys may come in any order. A value of -1 from decodeElementIndex ends the loop, and an
        // index outside 0 to 3 throws UnknownFieldException.
        while (shouldDecode) {
            when (val index = compositeDecoder.decodeElementIndex(fieldSchema)) {
                -1 -> shouldDecode = false
                0 -> {
                    context = compositeDecoder.decodeSerializableElement(fieldSchema, 0, ContextSerializer, context)
                    bitField = bitField or 1
                }
                1 -> {
                    title = compositeDecoder.decodeStringElement(fieldSchema, 1)
                    bitField = bitField or 2
                }
                2 -> {
                    privacyStatus = compositeDecoder.decodeStringElement(fieldSchema, 2)
                    // Each case sets bit 1 shl index. Input with context, title and videoIds but
                    // no privacyStatus gives 1 + 2 + 8 = 11, and privacyStatus stays null.
                    bitField = bitField or 4
                }
                3 -> {
                    // The value of the slot-3 entry is cast unchecked to a list serializer. The
                    // previous value is passed in, so a repeated videoIds key is decoded again
                    // with the earlier list handed to the decoder.
                    videoIds = compositeDecoder.decodeNullableSerializableElement(fieldSchema, 3, childSerializers[3].value as KSerializer<List<String>>, videoIds) as List<String>?
                    bitField = bitField or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(fieldSchema)

        return CreatePlaylistBody(bitField, context, title, privacyStatus, videoIds)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = CreatePlaylistBody.childSerializers
        // Entries must stay in descriptor order. Only videoIds is wrapped as nullable.
        return arrayOf(ContextSerializer, String.serializer(), String.serializer(), (childSerializers[3].value as KSerializer<Any>).nullable)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }

    override fun serialize(encoder: Encoder, value: CreatePlaylistBody) {
        val bodyValue = value as CreatePlaylistBody
        val fieldSchema = descriptor
        val compositeEncoder = encoder.beginStructure(fieldSchema)
        val childSerializers = CreatePlaylistBody.childSerializers

        val context = bodyValue.context
        val videoIds = bodyValue.videoIds
        val privacyStatus = bodyValue.privacyStatus

        compositeEncoder.encodeSerializableElement(fieldSchema, 0, ContextSerializer, context)
        compositeEncoder.encodeStringElement(fieldSchema, 1, bodyValue.title)

        // Default values are only written when the encoder asks for them
        if (compositeEncoder.shouldEncodeElementDefault(fieldSchema, 2) || privacyStatus != "PRIVATE") {
            compositeEncoder.encodeStringElement(fieldSchema, 2, privacyStatus)
        }
        // A null videoIds is left out by default. When the encoder asks for defaults, it is passed
        // through the nullable encode call as null.
        if (compositeEncoder.shouldEncodeElementDefault(fieldSchema, 3) || videoIds != null) {
            compositeEncoder.encodeNullableSerializableElement(fieldSchema, 3, childSerializers[3].value as KSerializer<List<String>>, videoIds)
        }

        compositeEncoder.endStructure(fieldSchema)
    }
}
