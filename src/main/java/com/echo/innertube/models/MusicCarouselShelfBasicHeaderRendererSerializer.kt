/*
 * Reads and writes a carousel shelf header as four ordered elements: strapline, title, thumbnail
 * and moreContentButton. Only title is non-nullable and uses a plain decode and encode call. The
 * other three use nullable calls with RunsSerializer, ThumbnailRendererSerializer and
 * ButtonSerializer. deserialize fills one local and sets one bit for each key it sees, then hands
 * the mask and all locals to the header's constructor. serialize writes every element in index
 * order, including null ones.
 */
package com.echo.innertube.models

import com.echo.innertube.models.MusicCarouselShelfRenderer.Header.MusicCarouselShelfBasicHeaderRenderer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import innertube.serializers.RunsSerializer

@OptIn(InternalSerializationApi::class)
object MusicCarouselShelfBasicHeaderRendererSerializer : GeneratedSerializer<MusicCarouselShelfBasicHeaderRenderer> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.echo.innertube.models.MusicCarouselShelfRenderer.Header.MusicCarouselShelfBasicHeaderRenderer", this, 4).also {
            it.addElement("strapline", isOptional = false)
            it.addElement("title", isOptional = false)
            it.addElement("thumbnail", isOptional = false)
            it.addElement("moreContentButton", isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Positions mirror descriptor indices 0 to 3, and the descriptor takes its element descriptors
     * from here, so reordering one list without the other mislabels elements. Index 1 is the only
     * entry without .nullable, matching the non-null title.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RunsSerializer.nullable,
        RunsSerializer,
        ThumbnailRendererSerializer.nullable,
        ButtonSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): MusicCarouselShelfBasicHeaderRenderer {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var loopIndex = -1
        var bitMask0 = 0
        // Each local starts as null and stays null if its key never appears. Title's local is
        // nullable only so it can hold that unset state.
        var local0: Runs? = null
        var local1: Runs? = null
        var local2: ThumbnailRenderer? = null
        var local3: Button? = null
        // The loop ends when decodeElementIndex returns -1. Any index outside 0 to 3 throws
        // UnknownFieldException.
        do {
            loopIndex = input.decodeElementIndex(descriptor)
            when (loopIndex) {
                -1 -> break
                0 -> {
                    local0 = input.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        RunsSerializer,
                        local0
                    )
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    local1 = input.decodeSerializableElement(
                        descriptor,
                        1,
                        RunsSerializer,
                        local1
                    )
                    // Each key sets its own bit, so the mask is the set of indices seen. For input
                    // holding only title and thumbnail, it ends as 0b10 or 0b100 = 0b110 (6), with
                    // the strapline and moreContentButton bits clear.
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ThumbnailRendererSerializer,
                        local2
                    )
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        ButtonSerializer,
                        local3
                    )
                    bitMask0 = bitMask0 or 0b1000
                }
                else -> throw UnknownFieldException(loopIndex)
            }
        } while (true)
        input.endStructure(descriptor)
        // Arguments follow descriptor order, and the mask tells the constructor which of the four
        // keys the input actually had.
        return MusicCarouselShelfBasicHeaderRenderer(bitMask0, local0, local1, local2, local3)
    }

    override fun serialize(
        encoder: Encoder,
        value: MusicCarouselShelfBasicHeaderRenderer
    ) {
        val output = encoder.beginStructure(descriptor)
        // One serializer reference serves both the nullable strapline and the non-null title. The
        // nullable encode call handles null itself, so no .nullable wrapper is needed.
        val cached0 = RunsSerializer
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            cached0,
            value.strapline
        )
        output.encodeSerializableElement(
            descriptor,
            1,
            cached0,
            value.title
        )
        output.encodeNullableSerializableElement(
            descriptor,
            2,
            ThumbnailRendererSerializer,
            value.thumbnail
        )
        // No element is guarded by shouldEncodeElementDefault, so all four keys are always
        // written, nulls included.
        output.encodeNullableSerializableElement(
            descriptor,
            3,
            ButtonSerializer,
            value.moreContentButton
        )
        output.endStructure(descriptor)
    }
}
