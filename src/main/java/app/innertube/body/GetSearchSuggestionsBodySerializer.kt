package app.innertube.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import com.echo.innertube.models.body.GetSearchSuggestionsBody
import j8.d1_2
import j8.e0
import j8.f1_2
import j8.r1
import kotlinx.serialization.UnknownFieldException

object GetSearchSuggestionsBodySerializer : e0 {
    /**
     * Two fields: context at index 0, input at index 1.
     */
    private val descriptor: h8.g_2 = f1_2("com.echo.innertube.models.body.GetSearchSuggestionsBody", this, 2).apply {
        j("context", false)
        j("input", false)
    }

    override fun a(decoder: i8.b_2): Any {
        val fieldSchema = descriptor
        val compositeDecoder = decoder.z(fieldSchema)

        // Bit set of the fields read so far
        var bitField = 0
        var context: Context? = null
        var input: String? = null

        var shouldDecode = true

        // The loop runs until -1. context sets bit 1 and input sets bit 2, so both together give
        // 3. Any other index throws UnknownFieldException.
        while (shouldDecode) {
            when (val index = compositeDecoder.g(fieldSchema)) {
                -1 -> shouldDecode = false
                0 -> {
                    context = compositeDecoder.D(fieldSchema, 0, ContextSerializer, context)
                    bitField = bitField or 1
                }
                1 -> {
                    input = compositeDecoder.a(fieldSchema, 1)
                    bitField = bitField or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.n(fieldSchema)

        return GetSearchSuggestionsBody(bitField, context, input)
    }

    override fun c(): Array<f8.a_2<*>> {
        // Same order as the descriptor: context, then input.
        return arrayOf(ContextSerializer, r1.a)
    }

    override fun b(): Array<f8.a_2<*>> {
        return d1_2.b
    }

    override fun d(encoder: a.a_2, value: Any) {
        val bodyValue = value as GetSearchSuggestionsBody
        val fieldSchema = descriptor
        val compositeEncoder = encoder.m(fieldSchema)

        compositeEncoder.M(fieldSchema, 0, ContextSerializer, bodyValue.context)
        // Both fields are written on every encode.
        compositeEncoder.Q(fieldSchema, 1, bodyValue.input)
        compositeEncoder.R(fieldSchema)
    }

    override fun e(): h8.g_2 {
        return descriptor
    }
}
