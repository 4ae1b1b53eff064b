package app.innertube.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import com.echo.innertube.models.body.BrowseBody
import j8.d1_2
import j8.e0
import j8.f1_2
import j8.r1
import kotlinx.serialization.UnknownFieldException

/**
 * Field indices follow the order of the j calls below: context 0, browseId 1, params 2,
 * continuation 3.
 */
object BrowseBodySerializer : e0 {
    private val descriptor: h8.g_2 = f1_2("com.echo.innertube.models.body.BrowseBody", this, 4).apply {
        j("context", false)
        j("browseId", false)
        j("params", false)
        j("continuation", false)
    }

    override fun a(decoder: i8.b_2): Any {
        val fieldSchema = descriptor
        val compositeDecoder = decoder.z(fieldSchema)

        // Bit set of the fields read so far
        var bitField = 0
        var context: Context? = null
        var continuation: String? = null
        var params: String? = null
        var browseId: String? = null

        var shouldDecode = true

        // Fields may arrive in any order and the loop ends on -1. Index i sets bit 1 shl i, so
        // reading all four fields gives 15. Any other index throws UnknownFieldException.
        while (shouldDecode) {
            when (val index = compositeDecoder.g(fieldSchema)) {
                -1 -> shouldDecode = false
                0 -> {
                    context = compositeDecoder.D(fieldSchema, 0, ContextSerializer, context)
                    bitField = bitField or 1
                }
                1 -> {
                    browseId = compositeDecoder.B(fieldSchema, 1, r1.a, browseId)
                    bitField = bitField or 2
                }
                2 -> {
                    params = compositeDecoder.B(fieldSchema, 2, r1.a, params)
                    bitField = bitField or 4
                }
                3 -> {
                    continuation = compositeDecoder.B(fieldSchema, 3, r1.a, continuation)
                    bitField = bitField or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Reached only after -1 has been seen, which ends the composite read.
        compositeDecoder.n(fieldSchema)

        return BrowseBody(bitField, context, browseId, params, continuation)
    }

    override fun c(): Array<f8.a_2<*>> {
        // Holds one entry per field index, in the same order as the descriptor.
        return arrayOf(ContextSerializer, y2.g_2.l0(r1.a), y2.g_2.l0(r1.a), y2.g_2.l0(r1.a))
    }

    override fun b(): Array<f8.a_2<*>> {
        return d1_2.b
    }

    override fun d(encoder: a.a_2, value: Any) {
        val bodyValue = value as BrowseBody
        val fieldSchema = descriptor
        val compositeEncoder = encoder.m(fieldSchema)

        // All four fields are written on every encode, with no default check.
        compositeEncoder.M(fieldSchema, 0, ContextSerializer, bodyValue.context)
        compositeEncoder.L(fieldSchema, 1, r1.a, bodyValue.browseId)
        compositeEncoder.L(fieldSchema, 2, r1.a, bodyValue.params)
        compositeEncoder.L(fieldSchema, 3, r1.a, bodyValue.continuation)
        compositeEncoder.R(fieldSchema)
    }

    override fun e(): h8.g_2 {
        return descriptor
    }
}
