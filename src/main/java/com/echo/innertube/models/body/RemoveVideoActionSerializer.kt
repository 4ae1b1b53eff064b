/*
 * Reads and writes a RemoveVideoAction as three string elements: action, setVideoId and
 * removedVideoId. Only action is optional. On encode it is skipped when it equals
 * ACTION_REMOVE_VIDEO, unless the format asks for defaults, so with the default action only the
 * two ids are written. Decoding tracks the elements present in a three-bit mask passed to the
 * constructor.
 */
package com.echo.innertube.models.body

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RemoveVideoActionSerializer : GeneratedSerializer<Action.RemoveVideoAction> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.body.Action.RemoveVideoAction",
                this, 3).apply {
        // Marking action optional lets input omit it, while setVideoId and removedVideoId get no
        // such allowance.
        addElement("action", true)
        addElement("setVideoId", false)
        addElement("removedVideoId", false)
    }

    override fun deserialize(decoder: Decoder): Action.RemoveVideoAction {
        // Bit 1 is action, 2 is setVideoId and 4 is removedVideoId, so a body with just the two
        // ids gives 6.
        var seen1 = 0
        var action: String? = null
        var setVideoId: String? = null
        var removedVideoId: String? = null
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var reading = true
        while (reading) {
            val i = input.decodeElementIndex(descriptor)
            when (i) {
            -1 -> reading = false
            0 -> {
                action = input.decodeStringElement(descriptor, 0)
                seen1 = seen1 or 1
            }
            1 -> {
                setVideoId = input.decodeStringElement(descriptor, 1)
                seen1 = seen1 or 2
            }
            2 -> {
                removedVideoId = input.decodeStringElement(descriptor, 2)
                seen1 = seen1 or 4
            }
            else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        return Action.RemoveVideoAction(seen1, action, setVideoId, removedVideoId)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
    /**
     * There are three string serializers, one for each element index in order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.Companion.serializer(), String.Companion.serializer(), String.Companion.serializer())
    override fun serialize(encoder: Encoder, value: Action.RemoveVideoAction) {
        // The value is read once so that the comparison and the write both use the same string.
        val action = value.action
        val descriptor: SerialDescriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // the action is only written when it differs from its default value
        if (output.shouldEncodeElementDefault(descriptor, 0) || action != "ACTION_REMOVE_VIDEO") {
            // When the format encodes defaults, this line is reached even for ACTION_REMOVE_VIDEO.
            output.encodeStringElement(descriptor, 0, action)
        }
        // Both ids are always written, in index order 1 and then 2.
        output.encodeStringElement(descriptor, 1, value.setVideoId)
        output.encodeStringElement(descriptor, 2, value.removedVideoId)
        output.endStructure(descriptor)
    }
}
