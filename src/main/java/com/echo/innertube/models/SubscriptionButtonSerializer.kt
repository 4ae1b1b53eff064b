/*
 * Wraps one key, subscribeButtonRenderer, and delegates its content to
 * SubscribeButtonRendererSerializer in both directions. deserialize loops until the decoder
 * returns -1, keeps the last decoded renderer and sets bit 1 in num when the key appears.
 * serialize writes the key every time through the non-nullable encode call.
 */
package com.echo.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SubscriptionButtonSerializer : GeneratedSerializer<SubscriptionButton> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.SubscriptionButton", this, 1).apply {
            addElement("subscribeButtonRenderer", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SubscribeButtonRendererSerializer)

    override fun deserialize(decoder: Decoder): SubscriptionButton {
        var subscribeButtonRenderer: SubscriptionButton.SubscribeButtonRenderer? = null
        var index = true
        var num = 0
        var key = decoder.beginStructure(descriptor)
        while (index) {
            var b = key.decodeElementIndex(descriptor)
            when (b) {
                -1 -> index = false
                0 -> {
                    subscribeButtonRenderer = key.decodeSerializableElement(descriptor, 0, SubscribeButtonRendererSerializer, subscribeButtonRenderer)
                    // A repeated key sets the same bit, so num is 1 if the key appeared at least
                    // once and 0 otherwise.
                    num = num or 1
                }
                else -> throw UnknownFieldException(b)
            }
        }
        key.endStructure(descriptor)
        // A missing key leaves the renderer null and num at 0 when the object is built.
        return SubscriptionButton(num, subscribeButtonRenderer)
    }

    override fun serialize(encoder: Encoder, value: SubscriptionButton) {
        var elementSubscribeButtonRenderer = value.subscribeButtonRenderer
        var descriptor = this.descriptor
        var start = encoder.beginStructure(descriptor)
        start.encodeSerializableElement(descriptor, 0, SubscribeButtonRendererSerializer, elementSubscribeButtonRenderer)
        start.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
