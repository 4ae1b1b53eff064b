/*
 * Serializes the body of a like request, made of a context handled by ContextSerializer and a
 * target whose serializer is entry 1 of LikeBody.Companion.serializers. deserialize, serialize and
 * childSerializers all read that same entry, so replacing the target's serializer there changes
 * all three together. Both elements are required in the descriptor, and encoding writes both of
 * them unconditionally.
 */
package com.echo.innertube.models.body

import com.echo.innertube.models.Context
import com.echo.innertube.models.ContextSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object LikeBodySerializer : GeneratedSerializer<LikeBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.LikeBody",
                this, 2).apply {
        addElement("context", false)
        addElement("target", false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): LikeBody {
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // The array is fetched once per call, and its entry's .value is read only when the target
        // element actually appears in the input.
        val serializers = LikeBody.Companion.serializers
        var seen1 = 0
        var context: Context? = null
        var target: LikeBody.Target? = null
        var reading = true
        while (reading) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
            -1 -> reading = false
            0 -> {
                context = input.decodeSerializableElement(descriptor, 0, ContextSerializer, context)
                seen1 = seen1 or 1
            }
            1 -> {
                // This cast is unchecked, and the warning is silenced by the annotation above, so
                // it is correct only while entry 1 serializes LikeBody.Target.
                target = input.decodeSerializableElement(descriptor, 1, serializers[1].value as KSerializer<LikeBody.Target>, target)
                seen1 = seen1 or 2
            }
            else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // seen1 is 1 if only context arrived, 2 if only target arrived, and 3 if both did.
        return LikeBody(seen1, context, target)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ContextSerializer,
            LikeBody.Companion.serializers[1].value as KSerializer<*>)
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: LikeBody) {
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = LikeBody.Companion.serializers
        output.encodeSerializableElement(descriptor, 0, ContextSerializer, value.context)
        output.encodeSerializableElement(descriptor, 1, serializers[1].value
                as KSerializer<LikeBody.Target>, value.target)
        output.endStructure(descriptor)
    }
}
