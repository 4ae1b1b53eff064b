package app.innertube.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import com.echo.innertube.models.body.CreatePlaylistBody
import j8.d1_2
import j8.e0
import j8.f1_2
import j8.r1
import kotlinx.serialization.UnknownFieldException

object CreatePlaylistBodySerializer : e0 {
    /**
     * Only privacyStatus and videoIds pass true here. They are also the only fields that d may
     * leave out.
     */
    private val descriptor: h8.g_2 = f1_2("com.echo.innertube.models.body.CreatePlaylistBody", this, 4).apply {
        j("context", false)
        j("title", false)
        j("privacyStatus", true)
        j("videoIds", true)
    }

    override fun a(decoder: i8.b_2): Any {
        val fieldSchema = descriptor
        val compositeDecoder = decoder.z(fieldSchema)
        // childSerializers is indexed by field index. Slot 3 serves videoIds in decode, in c and
        // in d.
        val childSerializers = CreatePlaylistBody.childSerializers

        // Bit set of the fields read so far
        var bitField = 0
        var context: Context? = null
        var title: String? = null
        var privacyStatus: String? = null
        var videoIds: List<String>? = null

        var shouldDecode = true

        // Index i sets bit 1 shl i. For example, a body with only context and title gives 3. The
        // loop ends on -1, and any other index throws UnknownFieldException.
        while (shouldDecode) {
            when (val index = compositeDecoder.g(fieldSchema)) {
                -1 -> shouldDecode = false
                0 -> {
                    context = compositeDecoder.D(fieldSchema, 0, ContextSerializer, context)
                    bitField = bitField or 1
                }
                1 -> {
                    title = compositeDecoder.a(fieldSchema, 1)
                    bitField = bitField or 2
                }
                2 -> {
                    privacyStatus = compositeDecoder.a(fieldSchema, 2)
                    bitField = bitField or 4
                }
                3 -> {
                    videoIds = compositeDecoder.B(fieldSchema, 3, childSerializers[3].value as f8.a_2<*>, videoIds) as List<String>?
                    bitField = bitField or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.n(fieldSchema)

        return CreatePlaylistBody(bitField, context, title, privacyStatus, videoIds)
    }

    override fun c(): Array<f8.a_2<*>> {
        val childSerializers = CreatePlaylistBody.childSerializers
        // Entries must stay in descriptor order. Only videoIds is wrapped by l0.
        return arrayOf(ContextSerializer, r1.a, r1.a, y2.g_2.l0(childSerializers[3].value as f8.a_2<*>))
    }

    override fun b(): Array<f8.a_2<*>> {
        return d1_2.b
    }

    override fun d(encoder: a.a_2, value: Any) {
        val bodyValue = value as CreatePlaylistBody
        val fieldSchema = descriptor
        val compositeEncoder = encoder.m(fieldSchema)
        val childSerializers = CreatePlaylistBody.childSerializers

        val context = bodyValue.context
        val videoIds = bodyValue.videoIds
        val privacyStatus = bodyValue.privacyStatus

        compositeEncoder.M(fieldSchema, 0, ContextSerializer, context)
        compositeEncoder.Q(fieldSchema, 1, bodyValue.title)

        // Default values are only written when the encoder asks for them
        if (compositeEncoder.l0(fieldSchema) || privacyStatus != "PRIVATE") {
            compositeEncoder.Q(fieldSchema, 2, privacyStatus)
        }
        if (compositeEncoder.l0(fieldSchema) || videoIds != null) {
            compositeEncoder.L(fieldSchema, 3, childSerializers[3].value as f8.a_2<*>, videoIds)
        }

        compositeEncoder.R(fieldSchema)
    }

    override fun e(): h8.g_2 {
        return descriptor
    }
}
