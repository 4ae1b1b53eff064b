package app.innertube.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import com.echo.innertube.models.body.GetTranscriptBody
import j8.d1_2
import j8.e0
import j8.f1_2
import j8.r1
import kotlinx.serialization.UnknownFieldException

object GetTranscriptBodySerializer : e0 {
    /**
     * Two fields: context at index 0, params at index 1.
     */
    private val descriptor: h8.g_2 = f1_2("com.echo.innertube.models.body.GetTranscriptBody", this, 2).apply {
        j("context", false)
        j("params", false)
    }

    override fun a(decoder: i8.b_2): Any {
        val fieldSchema = descriptor
        val compositeDecoder = decoder.z(fieldSchema)

        // Bit set of the fields read so far
        var bitField = 0
        var context: Context? = null
        var params: String? = null

        var shouldDecode = true

        // The loop runs until -1. context sets bit 1 and params sets bit 2, so both together give
        // 3. Any other index throws UnknownFieldException.
        while (shouldDecode) {
            when (val index = compositeDecoder.g(fieldSchema)) {
                -1 -> shouldDecode = false
                0 -> {
                    context = compositeDecoder.D(fieldSchema, 0, ContextSerializer, context)
                    bitField = bitField or 1
                }
                1 -> {
                    params = compositeDecoder.a(fieldSchema, 1)
                    bitField = bitField or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.n(fieldSchema)

        return GetTranscriptBody(bitField, context, params)
    }

    override fun c(): Array<f8.a_2<*>> {
        // Same order as the descriptor: context, then params.
        return arrayOf(ContextSerializer, r1.a)
    }

    override fun b(): Array<f8.a_2<*>> {
        return d1_2.b
    }

    override fun d(encoder: a.a_2, value: Any) {
        val bodyValue = value as GetTranscriptBody
        val fieldSchema = descriptor
        val compositeEncoder = encoder.m(fieldSchema)

        compositeEncoder.M(fieldSchema, 0, ContextSerializer, bodyValue.context)
        // Both fields are written on every encode.
        compositeEncoder.Q(fieldSchema, 1, bodyValue.params)
        compositeEncoder.R(fieldSchema)
    }

    override fun e(): h8.g_2 {
        return descriptor
    }
}
