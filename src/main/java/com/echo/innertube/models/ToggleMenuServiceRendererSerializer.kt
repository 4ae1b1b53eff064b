/*
 * Converts a toggle menu service item to and from three required elements: defaultIcon via
 * IconSerializer, defaultServiceEndpoint via DefaultServiceEndpointSerializer, and a nullable
 * toggledServiceEndpoint via ToggledServiceEndpointSerializer. serialize writes every element, the
 * last through the nullable call, so a null endpoint still appears as an explicit null.
 * deserialize gathers elements in any order and sets one mask bit per index seen. After ending the
 * structure it passes the mask and the values to the model constructor.
 */
package com.echo.innertube.models

import innertube.serializers.IconSerializer
import innertube.serializers.ToggledServiceEndpointSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ToggleMenuServiceRendererSerializer :
    GeneratedSerializer<Menu.MenuRenderer.Item.ToggleMenuServiceRenderer> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.echo.innertube.models.Menu.MenuRenderer.Item.ToggleMenuServiceRenderer",
        this,
        3
    ).apply {
        // All three elements are non-optional, so shouldEncodeElementDefault guards none of them;
        // indices 0, 1 and 2 follow this order.
        addElement("defaultIcon", isOptional = false)
        addElement("defaultServiceEndpoint", isOptional = false)
        addElement("toggledServiceEndpoint", isOptional = false)
    }

    override fun serialize(
        encoder: Encoder,
        value: Menu.MenuRenderer.Item.ToggleMenuServiceRenderer
    ) {
        val structureDecoder = encoder.beginStructure(descriptor)
        structureDecoder.encodeSerializableElement(
            descriptor,
            0,
            IconSerializer,
            value.defaultIcon
        )
        structureDecoder.encodeSerializableElement(
            descriptor,
            1,
            DefaultServiceEndpointSerializer,
            value.defaultServiceEndpoint
        )
        // Only this element may be null; with Json, toggledServiceEndpoint = null encodes as
        // "toggledServiceEndpoint":null rather than being left out.
        structureDecoder.encodeNullableSerializableElement(
            descriptor,
            2,
            ToggledServiceEndpointSerializer,
            value.toggledServiceEndpoint
        )
        structureDecoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Menu.MenuRenderer.Item.ToggleMenuServiceRenderer {
        val structureDecoder = decoder.beginStructure(descriptor)
        var index = 0
        var composite = 0
        var defaultIcon: Icon? = null
        var defaultServiceEndpoint: DefaultServiceEndpoint? = null
        var toggledServiceEndpoint: ToggledServiceEndpoint? = null

        // The outer loop only holds the inner one, which repeats until decodeElementIndex returns
        // -1 and then falls through to endStructure and the return.
        loop@ while (true) {
            while (index != -1) {
                index = structureDecoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> {
                    }
                    0 -> {
                        defaultIcon = structureDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            IconSerializer,
                            defaultIcon
                        )
                        composite = composite or 1
                    }
                    1 -> {
                        defaultServiceEndpoint = structureDecoder.decodeSerializableElement(
                            descriptor,
                            1,
                            DefaultServiceEndpointSerializer,
                            defaultServiceEndpoint
                        )
                        composite = composite or 2
                    }
                    2 -> {
                        // A JSON null here still sets bit 2, so composite reflects whether the key
                        // was present, not whether it had a value.
                        toggledServiceEndpoint = structureDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            ToggledServiceEndpointSerializer,
                            toggledServiceEndpoint
                        )
                        // With all three keys present composite is 7; if defaultServiceEndpoint is
                        // missing it is 5, and that local stays null.
                        composite = composite or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            structureDecoder.endStructure(descriptor)
            return Menu.MenuRenderer.Item.ToggleMenuServiceRenderer(
                composite,
                defaultIcon,
                defaultServiceEndpoint,
                toggledServiceEndpoint
            )
        }
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Order and nullability mirror the element declarations, so only the third entry is
        // wrapped as nullable.
        return arrayOf(
            IconSerializer,
            DefaultServiceEndpointSerializer,
            ToggledServiceEndpointSerializer.nullable
        )
    }
}
