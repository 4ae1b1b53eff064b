/*
 * Maps Tabs.Tab to and from a structure holding a single required tabRenderer element and hands
 * its contents to TabRendererSerializer in both directions. serialize writes the element
 * unconditionally. deserialize loops over decoded keys until the decoder signals the end, noting
 * tabRenderer in bit 0 of a mask before constructing the tab.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TabSerializer : GeneratedSerializer<Tabs.Tab> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.echo.innertube.models.Tabs.Tab",
        this,
        1
    ).apply {
        // The element is non-optional and non-nullable, so serialize has no default check and
        // childSerializers has no nullable wrapper.
        addElement("tabRenderer", isOptional = false)
    }

    override fun serialize(
        encoder: Encoder,
        value: Tabs.Tab
    ) {
        val structureDecoder = encoder.beginStructure(descriptor)
        structureDecoder.encodeSerializableElement(
            descriptor,
            0,
            TabRendererSerializer,
            value.tabRenderer
        )
        structureDecoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Tabs.Tab {
        val structureDecoder = decoder.beginStructure(descriptor)
        var index = 0
        var composite = 0
        var tabRenderer: Tabs.Tab.TabRenderer? = null

        // Only the inner loop iterates; the outer body returns after endStructure on its first
        // pass.
        loop@ while (true) {
            while (index != -1) {
                index = structureDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                    }
                    0 -> {
                        tabRenderer = structureDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            TabRendererSerializer,
                            tabRenderer
                        )
                        // {"tabRenderer":{...}} gives composite 1; an object without the key gives
                        // 0 and a null tabRenderer.
                        composite = composite or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            structureDecoder.endStructure(descriptor)
            return Tabs.Tab(composite, tabRenderer)
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer serves element 0, in step with the descriptor count of 1.
        return arrayOf(TabRendererSerializer)
    }
}
