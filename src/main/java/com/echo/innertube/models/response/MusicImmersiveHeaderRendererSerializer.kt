/*
 * Converts a BrowseResponse immersive header between its object form and a kotlinx.serialization
 * encoder or decoder, using a seven-element descriptor. serialize writes all seven elements in
 * index order inside one structure. deserialize takes indices in whatever order the decoder yields
 * them, keeps each value in an untyped local and records the index in a bit mask. Once the
 * structure ends, the mask and the seven values, cast back to their types, go to the renderer's
 * constructor. Inner shapes come from the Runs, ThumbnailRenderer, Button, SubscriptionButton and
 * Menu serializers.
 */
package com.echo.innertube.models.response

import com.echo.innertube.models.Button
import com.echo.innertube.models.ButtonSerializer
import com.echo.innertube.models.Menu
import com.echo.innertube.models.MenuSerializer
import com.echo.innertube.models.Runs
import com.echo.innertube.models.SubscriptionButton
import com.echo.innertube.models.SubscriptionButtonSerializer
import com.echo.innertube.models.ThumbnailRenderer
import com.echo.innertube.models.ThumbnailRendererSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import innertube.serializers.RunsSerializer

/**
 * Field indices 0 to 6 follow the order the names are registered here. Encode, decode, the
 * constructor arguments and childSerializers() all depend on that same order.
 */
object MusicImmersiveHeaderRendererSerializer : GeneratedSerializer<BrowseResponse.Header.MusicImmersiveHeaderRenderer> {
    /**
     * Element names are the keys a format reads and writes, and each is registered with false as
     * its optional flag.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.echo.innertube.models.response.BrowseResponse.Header.MusicImmersiveHeaderRenderer", this, 7).apply {
        addElement("title", false)
        addElement("description", false)
        addElement("thumbnail", false)
        addElement("playButton", false)
        addElement("startRadioButton", false)
        addElement("subscriptionButton", false)
        addElement("menu", false)
    }

    override fun serialize(encoder: Encoder, value: BrowseResponse.Header.MusicImmersiveHeaderRenderer) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // title and menu use the non-null encode call and the other five use the nullable one, so
        // a null description, thumbnail or button reaches the encoder as null.
        compositeEncoder.encodeSerializableElement(descriptor, 0, RunsSerializer, value.title)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, RunsSerializer, value.description)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ThumbnailRendererSerializer, value.thumbnail)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ButtonSerializer, value.playButton)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, ButtonSerializer, value.startRadioButton)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, SubscriptionButtonSerializer, value.subscriptionButton)
        compositeEncoder.encodeSerializableElement(descriptor, 6, MenuSerializer, value.menu)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BrowseResponse.Header.MusicImmersiveHeaderRenderer {
        // The locals are typed Any? and start as null, so an element the input never contains
        // reaches the constructor as null.
        var index: Int
        var title: Any? = null
        var description: Any? = null
        var thumbnail: Any? = null
        var playButton: Any? = null
        var startRadioButton: Any? = null
        var subscriptionButton: Any? = null
        var menu: Any? = null
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set when index n is read: an input with only title and menu gives 1 or 0x40,
        // which is 0x41.
        var seenMask = 0
        var reading = true
        while (reading) {
            // -1 is the decoder's signal that no elements remain; any index above 6 is rejected
            // with UnknownFieldException.
            index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    // The value read so far is passed back in, so a repeated key reaches the
                    // decoder with the earlier result rather than starting blank.
                    title = compositeDecoder.decodeSerializableElement(descriptor, 0, RunsSerializer, title)
                    seenMask = seenMask or 1
                }
                1 -> {
                    description = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, RunsSerializer, description)
                    seenMask = seenMask or 2
                }
                2 -> {
                    thumbnail = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ThumbnailRendererSerializer, thumbnail)
                    seenMask = seenMask or 4
                }
                3 -> {
                    playButton = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ButtonSerializer, playButton)
                    seenMask = seenMask or 8
                }
                4 -> {
                    startRadioButton = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ButtonSerializer, startRadioButton)
                    seenMask = seenMask or 0x10
                }
                5 -> {
                    subscriptionButton = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, SubscriptionButtonSerializer, subscriptionButton)
                    seenMask = seenMask or 0x20
                }
                6 -> {
                    menu = compositeDecoder.decodeSerializableElement(descriptor, 6, MenuSerializer, menu)
                    seenMask = seenMask or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure has to run after the loop and before the object is built, pairing with the
        // beginStructure call above.
        compositeDecoder.endStructure(descriptor)
        // seenMask comes first, then the seven values in descriptor order; the casts accept null,
        // so a missing element does not fail at this line.
        return BrowseResponse.Header.MusicImmersiveHeaderRenderer(seenMask, title as Runs?, description as Runs?, thumbnail as ThumbnailRenderer?, playButton as Button?, startRadioButton as Button?, subscriptionButton as SubscriptionButton?, menu as Menu?)
    }

    /**
     * Same order and nullability as the encode and decode calls, with only slots 0 and 6 left
     * unwrapped.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RunsSerializer, RunsSerializer.nullable, ThumbnailRendererSerializer.nullable, ButtonSerializer.nullable, ButtonSerializer.nullable, SubscriptionButtonSerializer.nullable, MenuSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
