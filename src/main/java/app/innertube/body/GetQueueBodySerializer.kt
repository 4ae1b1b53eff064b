package app.innertube.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import com.echo.innertube.models.body.GetQueueBody
import j8.d1_2
import j8.e0
import j8.f1_2
import j8.r1
import kotlinx.serialization.UnknownFieldException

object GetQueueBodySerializer : e0 {
    private val descriptor: h8.g_2 = f1_2("com.echo.innertube.models.body.GetQueueBody", this, 3).apply {
        j("context", false)
        j("videoIds", false)
        j("playlistId", false)
    }

    override fun a(decoder: i8.b_2): Any {
        val fieldSchema = descriptor
        val compositeDecoder = decoder.z(fieldSchema)
        val childSerializers = GetQueueBody.childSerializers

        // Bit set of the fields read so far
        var bitField = 0
        var context: Context? = null
        var videoIds: List<*>? = null
        var playlistId: String? = null

        var shouldDecode = true

        // Index i sets bit 1 shl i. For example, a body with context and playlistId but no
        // videoIds gives 5. The loop ends on -1, and other indices throw UnknownFieldException.
        while (shouldDecode) {
            when (val index = compositeDecoder.g(fieldSchema)) {
                -1 -> shouldDecode = false
                0 -> {
                    context = compositeDecoder.D(fieldSchema, 0, ContextSerializer, context)
                    bitField = bitField or 1
                }
                1 -> {
                    videoIds = compositeDecoder.B(fieldSchema, 1, childSerializers[1].value as f8.a_2<*>, videoIds) as List<*>?
                    bitField = bitField or 2
                }
                2 -> {
                    playlistId = compositeDecoder.B(fieldSchema, 2, r1.a, playlistId)
                    bitField = bitField or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.n(fieldSchema)

        // The constructor takes playlistId before videoIds, the reverse of their field indices.
        // bitField still uses 2 for videoIds and 4 for playlistId.
        return GetQueueBody(bitField, context, playlistId, videoIds)
    }

    override fun c(): Array<f8.a_2<*>> {
        val childSerializers = GetQueueBody.childSerializers
        // videoIds and playlistId are both wrapped by l0, but context is not.
        return arrayOf(ContextSerializer, y2.g_2.l0(childSerializers[1].value as f8.a_2<*>), y2.g_2.l0(r1.a))
    }

    override fun b(): Array<f8.a_2<*>> {
        return d1_2.b
    }

    override fun d(encoder: a.a_2, value: Any) {
        val bodyValue = value as GetQueueBody
        val fieldSchema = descriptor
        val compositeEncoder = encoder.m(fieldSchema)
        val childSerializers = GetQueueBody.childSerializers

        compositeEncoder.M(fieldSchema, 0, ContextSerializer, bodyValue.context)
        // All three fields are written every time, with no default check.
        compositeEncoder.L(fieldSchema, 1, childSerializers[1].value as f8.a_2<*>, bodyValue.videoIds)
        compositeEncoder.L(fieldSchema, 2, r1.a, bodyValue.playlistId)
        compositeEncoder.R(fieldSchema)
    }

    override fun e(): h8.g_2 {
        return descriptor
    }
}
