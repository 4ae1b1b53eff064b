/*
 * Maps a menu navigation item to and from a structure with three keys. text goes through
 * RunsSerializer, icon through IconSerializer and navigationEndpoint through
 * NavigationEndpointSerializer. The indices 0, 1 and 2 follow the descriptor order and are reused
 * unchanged by childSerializers, deserialize and serialize, so reordering one requires reordering
 * all. deserialize collects whichever keys appear, in any order, and records each in a bitmask.
 * serialize writes all three in index order with non-nullable calls.
 */
package com.echo.innertube.models

import innertube.serializers.IconSerializer
import innertube.serializers.NavigationEndpointSerializer
import innertube.serializers.RunsSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MenuNavigationItemRendererSerializer : GeneratedSerializer<Menu.MenuRenderer.Item.MenuNavigationItemRenderer> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.Menu.MenuRenderer.Item.MenuNavigationItemRenderer", this, 3).apply {
            addElement("text", false)
            addElement("icon", false)
            addElement("navigationEndpoint", false)
        }

    /**
     * The order must match descriptor indices 0 to 2. None of the three serializers is wrapped as
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RunsSerializer, IconSerializer, NavigationEndpointSerializer)

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer.Item.MenuNavigationItemRenderer {
        var text: Runs? = null
        var icon: Icon? = null
        var navigationEndpoint: NavigationEndpoint? = null
        // Presence bitmask: 1 for text, 2 for icon, 4 for navigationEndpoint. For example, input
        // with text and navigationEndpoint but no icon ends with n = 1 or 4 = 5.
        var n = 0
        var index = true
        var key = decoder.beginStructure(descriptor)
        while (index) {
            var b = key.decodeElementIndex(descriptor)
            when (b) {
                0 -> {
                    text = key.decodeSerializableElement(descriptor, 0, RunsSerializer, text)
                    n = n or 1
                }
                1 -> {
                    icon = key.decodeSerializableElement(descriptor, 1, IconSerializer, icon)
                    n = n or 2
                }
                2 -> {
                    navigationEndpoint = key.decodeSerializableElement(descriptor, 2, NavigationEndpointSerializer, navigationEndpoint)
                    n = n or 4
                }
                -1 -> index = false
                else -> throw UnknownFieldException(b)
            }
        }
        key.endStructure(descriptor)
        // Fields missing from the input reach the constructor as null, alongside n.
        return Menu.MenuRenderer.Item.MenuNavigationItemRenderer(n, text, icon, navigationEndpoint)
    }

    override fun serialize(encoder: Encoder, value: Menu.MenuRenderer.Item.MenuNavigationItemRenderer) {
        var elementText = value.text
        var elementIcon = value.icon
        var elementNavigationEndpoint = value.navigationEndpoint
        var descriptor = this.descriptor
        var start = encoder.beginStructure(descriptor)
        // The three values are written in the same index order as the descriptor, each through its
        // non-nullable serializer.
        start.encodeSerializableElement(descriptor, 0, RunsSerializer, elementText)
        start.encodeSerializableElement(descriptor, 1, IconSerializer, elementIcon)
        start.encodeSerializableElement(descriptor, 2, NavigationEndpointSerializer, elementNavigationEndpoint)
        start.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
