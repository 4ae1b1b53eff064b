/*
 * Converts Context to and from a structured format with four keys, and only client must be
 * present. deserialize reads the keys in whatever order the decoder yields them and records each
 * one in a bit mask. It then rejects input that lacks client, and fills an absent request or user
 * with its no-argument instance. serialize always writes client. It skips any other value that
 * equals what deserialize would fill in for an absent key, unless the format asks for defaults, so
 * its output decodes back to an equal Context.
 */
package com.echo.innertube.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ContextSerializer : GeneratedSerializer<Context> {
    /**
     * The element indices 0 to 3 are the same ones the when branches in deserialize and the encode
     * calls in serialize use. The second argument marks a key as optional, so client is the only
     * mandatory key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.Context", this, 4).apply {
            addElement("client", false)
            addElement("thirdParty", true)
            addElement("request", true)
            addElement("user", true)
        }

    override fun deserialize(decoder: Decoder): Context {
        val r = decoder.beginStructure(descriptor)
        // Bit mask of the keys read so far: client sets 1, thirdParty 2, request 4 and user 8. For
        // example, reading client and user gives 9, and 9 and 1 is 1, so the required-key check
        // passes.
        var seen = 0
        var client: Context.Client? = null
        var thirdParty: Context.ThirdParty? = null
        var request: Context.Request? = null
        var user: Context.User? = null
        var reading = true
        while (reading) {
            // The decoder returns -1 once the structure has no more keys. A key that repeats is
            // decoded again and only sets its bit once more, so duplicates never trip the check.
            val index = r.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    client = r.decodeSerializableElement(descriptor, 0, ContextClientSerializer, client)
                    seen = seen or 1
                }
                1 -> {
                    thirdParty = r.decodeNullableSerializableElement(descriptor, 1, ContextThirdPartySerializer, thirdParty)
                    seen = seen or 2
                }
                2 -> {
                    request = r.decodeSerializableElement(descriptor, 2, ContextRequestSerializer, request)
                    seen = seen or 4
                }
                3 -> {
                    user = r.decodeSerializableElement(descriptor, 3, ContextUserSerializer, user)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        r.endStructure(descriptor)
        // Only "client" is required
        if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
        // client!! holds here because bit 1 is set only right after client receives a non-null
        // value. thirdParty stays null when it is absent.
        return Context(client = client!!, thirdParty = thirdParty, request = request ?: Context.Request(), user = user ?: Context.User())
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * The order must match the descriptor indices. thirdParty alone uses the nullable form,
     * matching its nullable decode and encode.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val thirdPartySerializer = ContextThirdPartySerializer.nullable
        return arrayOf(ContextClientSerializer, thirdPartySerializer,
            ContextRequestSerializer,
            ContextUserSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: Context) {
        val composite = encoder.beginStructure(descriptor)
        val clientSerializer = ContextClientSerializer
        val client = value.client
        val user = value.user
        val request = value.request
        val thirdParty = value.thirdParty
        composite.encodeSerializableElement(descriptor, 0, clientSerializer, client)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || thirdParty != null) composite.encodeNullableSerializableElement(descriptor, 1, ContextThirdPartySerializer, thirdParty)
        // request and user are compared by equality with freshly built defaults, so a value equal
        // to its default is left out just as an absent key would be.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || request != Context.Request()) composite.encodeSerializableElement(descriptor, 2, ContextRequestSerializer, request)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || user != Context.User()) composite.encodeSerializableElement(descriptor, 3, ContextUserSerializer, user)
        composite.endStructure(descriptor)
    }

}
