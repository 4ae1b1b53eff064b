package app.innertube.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import com.echo.innertube.models.body.EditPlaylistBody
import j8.d1_2
import j8.e0
import j8.f1_2
import j8.r1
import kotlinx.serialization.UnknownFieldException

object EditPlaylistBodySerializer : e0 {
    /**
     * Three fields: context 0, playlistId 1, actions 2. None of them passes true to j.
     */
    private val descriptor: h8.g_2 = f1_2("com.echo.innertube.models.body.EditPlaylistBody", this, 3).apply {
        j("context", false)
        j("playlistId", false)
        j("actions", false)
    }

    override fun a(decoder: i8.b_2): Any {
        val fieldSchema = descriptor
        val compositeDecoder = decoder.z(fieldSchema)
        val childSerializers = EditPlaylistBody.childSerializers

        // Bit set of the fields read so far
        var bitField = 0
        var context: Context? = null
        var playlistId: String? = null
        var actions: List<*>? = null

        var shouldDecode = true

        // The loop runs until -1. Index i sets bit 1 shl i, so all three fields give 7. Any other
        // index throws UnknownFieldException.
        while (shouldDecode) {
            when (val index = compositeDecoder.g(fieldSchema)) {
                -1 -> shouldDecode = false
                0 -> {
                    context = compositeDecoder.D(fieldSchema, 0, ContextSerializer, context)
                    bitField = bitField or 1
                }
                1 -> {
                    playlistId = compositeDecoder.a(fieldSchema, 1)
                    bitField = bitField or 2
                }
                2 -> {
                    actions = compositeDecoder.D(fieldSchema, 2, childSerializers[2].value as f8.a_2<*>, actions) as List<*>?
                    bitField = bitField or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.n(fieldSchema)

        return EditPlaylistBody(bitField, context, playlistId, actions)
    }

    override fun c(): Array<f8.a_2<*>> {
        // Order must match the descriptor. Entry 2 is the same childSerializers slot that actions
        // uses on decode and encode.
        return arrayOf(ContextSerializer, r1.a, EditPlaylistBody.childSerializers[2].value as f8.a_2<*>)
    }

    override fun b(): Array<f8.a_2<*>> {
        return d1_2.b
    }

    override fun d(encoder: a.a_2, value: Any) {
        val bodyValue = value as EditPlaylistBody
        val fieldSchema = descriptor
        val compositeEncoder = encoder.m(fieldSchema)
        val childSerializers = EditPlaylistBody.childSerializers

        // All three fields are always written. Unlike CreatePlaylistBody, none is skipped.
        compositeEncoder.M(fieldSchema, 0, ContextSerializer, bodyValue.context)
        compositeEncoder.Q(fieldSchema, 1, bodyValue.playlistId)
        compositeEncoder.M(fieldSchema, 2, childSerializers[2].value as f8.a_2<*>, bodyValue.actions)
        compositeEncoder.R(fieldSchema)
    }

    override fun e(): h8.g_2 {
        return descriptor
    }
}
