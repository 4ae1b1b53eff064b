/*
 * Handles a menu item that can hold up to three alternative renderers, each under its own key and
 * each allowed to be null. The nested values go to MenuNavigationItemRendererSerializer,
 * MenuServiceItemRendererSerializer and ToggleMenuServiceRendererSerializer, which
 * childSerializers wraps as nullable. deserialize fills whichever keys appear and tracks them in a
 * bitmask. serialize writes all three keys every time, nulls included. The indices 0, 1 and 2 tie
 * the descriptor, childSerializers and both directions together.
 */
package com.echo.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MenuRendererItemSerializer : GeneratedSerializer<Menu.MenuRenderer.Item> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.Menu.MenuRenderer.Item", this, 3).apply {
            addElement("menuNavigationItemRenderer", false)
            addElement("menuServiceItemRenderer", false)
            // Only this descriptor name, toggleMenuServiceItemRenderer, reaches the encoded form.
            // The local variable in deserialize is named toggleMenuServiceRenderer instead.
            addElement("toggleMenuServiceItemRenderer", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MenuNavigationItemRendererSerializer.nullable, MenuServiceItemRendererSerializer.nullable, ToggleMenuServiceRendererSerializer.nullable)

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer.Item {
        var menuNavigationItemRenderer: Menu.MenuRenderer.Item.MenuNavigationItemRenderer? = null
        var menuServiceItemRenderer: Menu.MenuRenderer.Item.MenuServiceItemRenderer? = null
        var toggleMenuServiceRenderer: Menu.MenuRenderer.Item.ToggleMenuServiceRenderer? = null
        // Bits 1, 2 and 4 record the three keys. An item carrying only menuServiceItemRenderer
        // yields n = 2.
        var n = 0
        var index = true
        var key = decoder.beginStructure(descriptor)
        while (index) {
            var b = key.decodeElementIndex(descriptor)
            when (b) {
                0 -> {
                    menuNavigationItemRenderer = key.decodeNullableSerializableElement(descriptor, 0, MenuNavigationItemRendererSerializer, menuNavigationItemRenderer)
                    n = n or 1
                }
                1 -> {
                    menuServiceItemRenderer = key.decodeNullableSerializableElement(descriptor, 1, MenuServiceItemRendererSerializer, menuServiceItemRenderer)
                    n = n or 2
                }
                2 -> {
                    toggleMenuServiceRenderer = key.decodeNullableSerializableElement(descriptor, 2, ToggleMenuServiceRendererSerializer, toggleMenuServiceRenderer)
                    n = n or 4
                }
                -1 -> index = false
                else -> throw UnknownFieldException(b)
            }
        }
        key.endStructure(descriptor)
        // The constructor takes the bitmask first, then the three renderers in index order.
        // Renderers that were never seen stay null.
        return Menu.MenuRenderer.Item(n, menuNavigationItemRenderer, menuServiceItemRenderer, toggleMenuServiceRenderer)
    }

    override fun serialize(encoder: Encoder, value: Menu.MenuRenderer.Item) {
        var elementMenuNavigationItemRenderer = value.menuNavigationItemRenderer
        var elementMenuServiceItemRenderer = value.menuServiceItemRenderer
        // This value is read from toggleMenuServiceItemRenderer on the object and written under
        // index 2.
        var elementToggleMenuServiceRenderer = value.toggleMenuServiceItemRenderer
        var descriptor = this.descriptor
        var start = encoder.beginStructure(descriptor)
        start.encodeNullableSerializableElement(descriptor, 0, MenuNavigationItemRendererSerializer, elementMenuNavigationItemRenderer)
        start.encodeNullableSerializableElement(descriptor, 1, MenuServiceItemRendererSerializer, elementMenuServiceItemRenderer)
        // No shouldEncodeElementDefault check guards these writes, so a null renderer is still
        // emitted as an explicit null.
        start.encodeNullableSerializableElement(descriptor, 2, ToggleMenuServiceRendererSerializer, elementToggleMenuServiceRenderer)
        start.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
