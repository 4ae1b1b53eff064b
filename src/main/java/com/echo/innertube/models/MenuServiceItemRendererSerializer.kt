/*
 * Encodes and decodes a menu service item as three required elements, text, icon and
 * serviceEndpoint, delegated to RunsSerializer, IconSerializer and NavigationEndpointSerializer.
 * serialize writes all three in index order through the non-null element call, so every value must
 * be present. deserialize accepts the keys in any order and records each one with a mask bit. It
 * then hands the mask and the three possibly null locals to the model constructor.
 */
package com.echo.innertube.models

import innertube.serializers.IconSerializer
import innertube.serializers.NavigationEndpointSerializer
import innertube.serializers.RunsSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MenuServiceItemRendererSerializer :
    GeneratedSerializer<Menu.MenuRenderer.Item.MenuServiceItemRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.echo.innertube.models.Menu.MenuRenderer.Item.MenuServiceItemRenderer",
        this,
        3
    ).apply {
        // All three elements are non-optional, and their order here fixes the indices 0, 1 and 2
        // used by serialize, deserialize and childSerializers.
        addElement("text", isOptional = false)
        addElement("icon", isOptional = false)
        addElement("serviceEndpoint", isOptional = false)
    }

    override fun serialize(
        encoder: Encoder,
        value: Menu.MenuRenderer.Item.MenuServiceItemRenderer
    ) {
        val structureDecoder = encoder.beginStructure(descriptor)
        // encodeSerializableElement takes a non-null value, so none of the three fields is ever
        // skipped; each nested object is written by its own serializer.
        structureDecoder.encodeSerializableElement(
            descriptor,
            0,
            RunsSerializer,
            value.text
        )
        structureDecoder.encodeSerializableElement(
            descriptor,
            1,
            IconSerializer,
            value.icon
        )
        structureDecoder.encodeSerializableElement(
            descriptor,
            2,
            NavigationEndpointSerializer,
            value.serviceEndpoint
        )
        structureDecoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer.Item.MenuServiceItemRenderer {
        val structureDecoder = decoder.beginStructure(descriptor)
        var index = 0
        var composite = 0
        var text: Runs? = null
        var icon: Icon? = null
        var serviceEndpoint: NavigationEndpoint? = null

        // The outer loop body returns on its first pass; only the inner loop repeats, once per
        // key, until decodeElementIndex reports -1.
        loop@ while (true) {
            while (index != -1) {
                index = structureDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                    }
                    0 -> {
                        // The earlier text value is passed as the previous value; if the key
                        // repeats, text takes whatever the later decode returns.
                        text = structureDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            RunsSerializer,
                            text
                        )
                        composite = composite or 1
                    }
                    1 -> {
                        icon = structureDecoder.decodeSerializableElement(
                            descriptor,
                            1,
                            IconSerializer,
                            icon
                        )
                        composite = composite or 2
                    }
                    2 -> {
                        serviceEndpoint = structureDecoder.decodeSerializableElement(
                            descriptor,
                            2,
                            NavigationEndpointSerializer,
                            serviceEndpoint
                        )
                        // With all three keys present, composite is 1 or 2 or 4 = 7; input holding
                        // only text and icon leaves it at 3, with serviceEndpoint null.
                        composite = composite or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            structureDecoder.endStructure(descriptor)
            // The mask goes first, followed by the values in the element order the descriptor
            // declares.
            return Menu.MenuRenderer.Item.MenuServiceItemRenderer(
                composite,
                text,
                icon,
                serviceEndpoint
            )
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // No entry is nullable, in line with the three non-nullable encode calls.
        return arrayOf(
            RunsSerializer,
            IconSerializer,
            NavigationEndpointSerializer
        )
    }
}
