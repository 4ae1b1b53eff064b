/*
 * Reads and writes the subscribe button renderer as two primitive keys: subscribed as a Boolean
 * and channelId as a String. These primitives go through decodeBooleanElement, decodeStringElement
 * and the matching encode calls rather than nested serializers. childSerializers lists the
 * built-in serializers for the same two types. deserialize tracks both keys in a bitmask, and
 * serialize always writes both.
 */
package com.echo.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SubscribeButtonRendererSerializer : GeneratedSerializer<SubscriptionButton.SubscribeButtonRenderer> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.SubscriptionButton.SubscribeButtonRenderer", this, 2).apply {
            addElement("subscribed", false)
            addElement("channelId", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): SubscriptionButton.SubscribeButtonRenderer {
        // Starts as false, so a missing subscribed key leaves the Boolean false, with bit 1 unset
        // to show it was never read.
        var subscribed = false
        var channelId: String? = null
        // Bits 1 and 2 mark subscribed and channelId. When both are present, flags = 3.
        var flags = 0
        var index = true
        var key = decoder.beginStructure(descriptor)
        while (index) {
            var b = key.decodeElementIndex(descriptor)
            when (b) {
                0 -> {
                    subscribed = key.decodeBooleanElement(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    channelId = key.decodeStringElement(descriptor, 1)
                    flags = flags or 2
                }
                -1 -> index = false
                else -> throw UnknownFieldException(b)
            }
        }
        key.endStructure(descriptor)
        // The constructor order is flags, channelId, subscribed. This differs from the descriptor
        // order, which puts subscribed before channelId.
        return SubscriptionButton.SubscribeButtonRenderer(flags, channelId, subscribed)
    }

    override fun serialize(encoder: Encoder, value: SubscriptionButton.SubscribeButtonRenderer) {
        var elementSubscribed = value.subscribed
        var elementChannelId = value.channelId
        var descriptor = this.descriptor
        var start = encoder.beginStructure(descriptor)
        // Written in descriptor order, index 0 then 1, regardless of the constructor's argument
        // order.
        start.encodeBooleanElement(descriptor, 0, elementSubscribed)
        start.encodeStringElement(descriptor, 1, elementChannelId)
        start.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
