/*
 * Maps BrowseEndpoint to and from a three-element structure: a required string browseId, an
 * optional nullable string params, and optional nullable context configs handled by
 * BrowseEndpointConfigsSerializer. serialize always writes browseId and writes the other two only
 * when they are non-null or when the format encodes defaults. deserialize fills locals as keys
 * arrive and sets bit 1 shl index for each one. After endStructure it passes the mask and the
 * values to the BrowseEndpoint constructor.
 */
package com.echo.innertube.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BrowseEndpointSerializer : GeneratedSerializer<BrowseEndpoint> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.echo.innertube.models.BrowseEndpoint",
        this,
        3
    ).apply {
        // Only browseId is non-optional; its index 0 lines up with bit 1 in deserialize and with
        // the first childSerializers entry.
        addElement("browseId", isOptional = false)
        addElement("params", isOptional = true)
        addElement("browseEndpointContextSupportedConfigs", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: BrowseEndpoint) {
        val structureDecoder = encoder.beginStructure(descriptor)
        // browseId is written unconditionally as a plain string element, since it is not optional.
        structureDecoder.encodeStringElement(descriptor, 0, value.browseId)
        // Under Json with encodeDefaults off, BrowseEndpoint(browseId = "a", params = null,
        // configs = null) encodes as {"browseId":"a"}; setting params adds the params key.
        if (structureDecoder.shouldEncodeElementDefault(descriptor, 1) || value.params !== null) {
            structureDecoder.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.params
            )
        }
        if (structureDecoder.shouldEncodeElementDefault(descriptor, 2) || value.browseEndpointContextSupportedConfigs !== null) {
            structureDecoder.encodeNullableSerializableElement(
                descriptor,
                2,
                BrowseEndpointConfigsSerializer,
                value.browseEndpointContextSupportedConfigs
            )
        }
        structureDecoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BrowseEndpoint {
        val structureDecoder = decoder.beginStructure(descriptor)
        var index = 0
        var browseId: String? = null
        var composite = 0
        var params: String? = null
        var configs: BrowseEndpoint.BrowseEndpointContextSupportedConfigs? = null

        // Unlike the other serializers here, this loop breaks out on -1 directly, so it needs no
        // outer wrapper; the while condition is a second guard.
        loop@ while (index != -1) {
            index = structureDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break@loop
                0 -> {
                    browseId = structureDecoder.decodeStringElement(descriptor, 0)
                    // Decoding {"browseId":"a","params":"p"} sets bits 1 and 2, giving composite 3
                    // with configs still null.
                    composite = composite or 1
                }
                1 -> {
                    params = structureDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), params)
                    composite = composite or 2
                }
                2 -> {
                    configs = structureDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        BrowseEndpointConfigsSerializer,
                        configs
                    )
                    composite = composite or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must run before construction so the decoder finishes the object. browseId
        // is passed as String? and stays null if its key never appeared, in which case bit 0 of
        // composite is clear.
        structureDecoder.endStructure(descriptor)
        return BrowseEndpoint(
            composite,
            browseId,
            params,
            configs
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * The order matches element indices 0 to 2, and the one string serializer serves both the
     * plain and the nullable entry.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer.nullable,
            BrowseEndpointConfigsSerializer.nullable
        )
    }
}
